// Stand-in for achartengine (not the real library): only what this app calls; its views plainly show the data they are given.
package org.achartengine;

import android.content.Context;
import android.content.Intent;

import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/** Builds the chart views and the intent that opens a bar chart in GraphicalActivity. */
public class ChartFactory {

	static final String EXTRA_DATASET = "org.achartengine.dataset";
	static final String EXTRA_RENDERER = "org.achartengine.renderer";
	static final String EXTRA_TYPE = "org.achartengine.type";

	private ChartFactory() {
	}

	/** An intent for GraphicalActivity carrying the bar chart as Serializable extras. */
	public static Intent getBarChartIntent(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, BarChart.Type type) {
		Intent intent = new Intent(context, GraphicalActivity.class);
		intent.putExtra(EXTRA_DATASET, dataset);
		intent.putExtra(EXTRA_RENDERER, renderer);
		intent.putExtra(EXTRA_TYPE, type);
		return intent;
	}

	/** Lists the title, then "<category> : <value>" per item. */
	public static GraphicalView getPieChartView(Context context, CategorySeries series, DefaultRenderer renderer) {
		StringBuilder text = new StringBuilder();
		appendTitle(text, renderer);
		for (int i = 0; i < series.getItemCount(); i++) {
			appendLine(text, series.getCategory(i) + " : " + format(series.getValue(i)));
		}
		return new GraphicalView(context, text.toString());
	}

	/** Lists the title, then per series its title and "<x text label or x> : <y>" per point. */
	public static GraphicalView getBarChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, BarChart.Type type) {
		StringBuilder text = new StringBuilder();
		appendTitle(text, renderer);
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			appendLine(text, series.getTitle() == null ? "" : series.getTitle());
			for (int i = 0; i < series.getItemCount(); i++) {
				double x = series.getX(i);
				String label = renderer == null ? null : renderer.getXTextLabel(x);
				appendLine(text, (label != null ? label : format(x)) + " : " + format(series.getY(i)));
			}
		}
		return new GraphicalView(context, text.toString());
	}

	private static void appendTitle(StringBuilder text, DefaultRenderer renderer) {
		String title = renderer == null ? null : renderer.getChartTitle();
		if (title != null && title.length() > 0) {
			appendLine(text, title);
		}
	}

	private static void appendLine(StringBuilder text, String line) {
		if (text.length() > 0) {
			text.append('\n');
		}
		text.append(line);
	}

	/** Whole numbers without a trailing ".0", e.g. 3 rather than 3.0. */
	static String format(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15) {
			return String.valueOf((long) value);
		}
		return String.valueOf(value);
	}
}
