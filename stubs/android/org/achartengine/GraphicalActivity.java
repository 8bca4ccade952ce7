// Stand-in for achartengine (not the real library): only what this app calls; its views plainly show the data they are given.
package org.achartengine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/** Shows, in a ScrollView, the bar chart handed over by ChartFactory.getBarChartIntent. */
public class GraphicalActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XYMultipleSeriesDataset dataset = null;
		XYMultipleSeriesRenderer renderer = null;
		BarChart.Type type = BarChart.Type.DEFAULT;
		if (getIntent() != null) {
			dataset = (XYMultipleSeriesDataset) getIntent().getSerializableExtra(ChartFactory.EXTRA_DATASET);
			renderer = (XYMultipleSeriesRenderer) getIntent().getSerializableExtra(ChartFactory.EXTRA_RENDERER);
			BarChart.Type given = (BarChart.Type) getIntent().getSerializableExtra(ChartFactory.EXTRA_TYPE);
			if (given != null) {
				type = given;
			}
		}
		if (dataset == null) {
			dataset = new XYMultipleSeriesDataset();
		}
		if (renderer == null) {
			renderer = new XYMultipleSeriesRenderer();
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(ChartFactory.getBarChartView(this, dataset, renderer, type));
		setContentView(scroll);
	}
}
