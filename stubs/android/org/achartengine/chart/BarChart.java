// Stand-in for achartengine (not the real library): only what this app calls; its views plainly show the data they are given.
package org.achartengine.chart;

/** Only holds the bar chart types. */
public final class BarChart {

	public enum Type {
		DEFAULT, STACKED
	}

	private BarChart() {
	}
}
