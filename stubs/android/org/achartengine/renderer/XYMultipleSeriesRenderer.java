// Stand-in for achartengine (not the real library): only what this app calls; its views plainly show the data they are given.
package org.achartengine.renderer;

import java.util.HashMap;

import android.graphics.Paint;

/** Settings for an XY (bar) chart, including the text labels placed at x values. */
public class XYMultipleSeriesRenderer extends DefaultRenderer {

	private static final long serialVersionUID = 1L;

	public enum Orientation {
		HORIZONTAL, VERTICAL
	}

	private Orientation orientation = Orientation.HORIZONTAL;
	private String xTitle = "";
	private String yTitle = "";
	private double xAxisMin;
	private double xAxisMax;
	private double yAxisMin;
	private double yAxisMax;
	private int xLabels;
	private int yLabels;
	private double barSpacing;
	private boolean panXEnabled = true;
	private boolean panYEnabled = true;
	private boolean zoomXEnabled = true;
	private boolean zoomYEnabled = true;
	private Paint.Align yLabelsAlign = Paint.Align.CENTER;
	private final HashMap<Double, String> xTextLabels = new HashMap<Double, String>();

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	public void setXTitle(String title) {
		this.xTitle = title;
	}

	public void setYTitle(String title) {
		this.yTitle = title;
	}

	public void setXAxisMin(double min) {
		this.xAxisMin = min;
	}

	public void setXAxisMax(double max) {
		this.xAxisMax = max;
	}

	public void setYAxisMin(double min) {
		this.yAxisMin = min;
	}

	public void setYAxisMax(double max) {
		this.yAxisMax = max;
	}

	public void setXLabels(int count) {
		this.xLabels = count;
	}

	public void setYLabels(int count) {
		this.yLabels = count;
	}

	public void setBarSpacing(double spacing) {
		this.barSpacing = spacing;
	}

	public void setPanEnabled(boolean x, boolean y) {
		this.panXEnabled = x;
		this.panYEnabled = y;
	}

	public void setZoomEnabled(boolean x, boolean y) {
		this.zoomXEnabled = x;
		this.zoomYEnabled = y;
	}

	public void setYLabelsAlign(Paint.Align align) {
		this.yLabelsAlign = align;
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x + 0.0, text);
	}

	/** Returns the text label placed at x, or null when there is none. */
	public String getXTextLabel(Double x) {
		return x == null ? null : xTextLabels.get(x + 0.0);
	}
}
