// Stand-in for achartengine (not the real library): only what this app calls; its views plainly show the data they are given.
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Holds the chart-wide settings and the series renderers. */
public class DefaultRenderer implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<SimpleSeriesRenderer> seriesRenderers = new ArrayList<SimpleSeriesRenderer>();
	private String chartTitle = "";
	/**
	 * These settings are only stored here: this stub has no getters for them and draws nothing,
	 * unlike achartengine, whose renderer returns them through getters and uses them when it draws
	 * the chart.
	 */
	private int labelsColor;
	private boolean applyBackgroundColor;
	private int backgroundColor;
	private boolean zoomButtonsVisible;
	private boolean zoomEnabled = true;
	private boolean panEnabled = true;
	private float chartTitleTextSize;
	private float labelsTextSize;
	private float legendTextSize;
	private int axesColor;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return seriesRenderers.size();
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return seriesRenderers.get(index);
	}

	public void setChartTitle(String title) {
		this.chartTitle = title;
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setLabelsColor(int color) {
		this.labelsColor = color;
	}

	public void setApplyBackgroundColor(boolean apply) {
		this.applyBackgroundColor = apply;
	}

	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
	}

	public void setZoomButtonsVisible(boolean visible) {
		this.zoomButtonsVisible = visible;
	}

	public void setZoomEnabled(boolean enabled) {
		this.zoomEnabled = enabled;
	}

	public void setPanEnabled(boolean enabled) {
		this.panEnabled = enabled;
	}

	public void setChartTitleTextSize(float size) {
		this.chartTitleTextSize = size;
	}

	public void setLabelsTextSize(float size) {
		this.labelsTextSize = size;
	}

	public void setLegendTextSize(float size) {
		this.legendTextSize = size;
	}

	public void setAxesColor(int color) {
		this.axesColor = color;
	}
}
