// Stand-in for achartengine (not the real library): only what this app calls; its views plainly show the data they are given.
package org.achartengine.renderer;

import java.io.Serializable;

import android.graphics.Color;

/** Holds how one series is drawn. */
public class SimpleSeriesRenderer implements Serializable {

	private static final long serialVersionUID = 1L;

	private int color = Color.BLUE;
	private boolean displayChartValues;

	public SimpleSeriesRenderer() {
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setDisplayChartValues(boolean display) {
		this.displayChartValues = display;
	}
}
