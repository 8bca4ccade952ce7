// Stand-in for achartengine (not the real library): only what this app calls; its views plainly show the data they are given.
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A titled list of (category, value) items, in the order they were added. */
public class CategorySeries implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String title;
	private final List<String> categories = new ArrayList<String>();
	private final List<Double> values = new ArrayList<Double>();

	public CategorySeries(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	/** Adds a value whose category is its 1-based position, e.g. "3" for the third item. */
	public void add(double value) {
		add(String.valueOf(categories.size() + 1), value);
	}

	public void add(String category, double value) {
		categories.add(category);
		values.add(value);
	}

	public int getItemCount() {
		return values.size();
	}

	public String getCategory(int index) {
		return categories.get(index);
	}

	public double getValue(int index) {
		return values.get(index);
	}

	/** The same values as points with x = 1..n. */
	public XYSeries toXYSeries() {
		XYSeries series = new XYSeries(title);
		for (int i = 0; i < values.size(); i++) {
			series.add(i + 1, values.get(i));
		}
		return series;
	}
}
