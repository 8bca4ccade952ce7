/*
 * Builds an achartengine intent for a horizontal bar chart of voter counts. execute asks VoterDao
 * for counts grouped by the chartby column, turns each returned row into one labelled bar, and
 * returns the intent from ChartFactory for the caller to start. The renderer comes from
 * buildBarRenderer in the parent class and is tuned here to pan and zoom along the X axis only.
 */
package braralor.member42865.all_data.chart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import braralor.member42865.all_data.R;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.CountByBean;

/**
 * Horizontal bar chart of voter counts grouped by a column.
 */
public class BarChart extends AbstractDemoChart {
	
	private String chartby;
	private String chartType;
	
	public BarChart(String chartby, String chartType) {
		this.chartby = chartby;
		this.chartType = chartType;
	}
	
	/**
	 * Returns the chart name.
	 * 
	 * @return the chart name
	 */
	public String getName() {
		return "Sales horizontal bar chart";
	}

	/**
	 * Returns the chart description.
	 * 
	 * @return the chart description
	 */
	public String getDesc() {
		return "The monthly sales for the last 2 years (horizontal bar chart)";
	}

	/**
	 * Executes the chart demo.
	 * 
	 * @param context
	 *            the context
	 * @return the built intent
	 */

	public Intent execute(Context context) {
		String[] titles = new String[] { context.getResources().getString(R.string.label_chart_surname) };
		VoterDao dao = new VoterDao(context);
		// chartby names the grouping column, e.g. "last_name" when the chart menu asks for counts
		// by surname.
		ArrayList<CountByBean> data = dao.getCountBy(this.chartby, "", false, true);

		List<double[]> values = new ArrayList<double[]>();
		int[] colors = new int[] { Color.CYAN };
		XYMultipleSeriesRenderer renderer = buildBarRenderer(colors);
		renderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
		// Passes 0.5 to 12.5 as the category range, which spans label positions 1 to 12. The value
		// bound is the first row's count plus 10%, e.g. 200 gives 220, or 1000 when no rows came
		// back.
		setChartSettings(renderer, "", "", "", 0.5, 12.5, 0, data.size() > 0 ? data.get(0).getVoterCount()+data.get(0).getVoterCount()*.1 : 1000, Color.WHITE, Color.WHITE);
		renderer.setXLabels(1);
		renderer.setBarSpacing(0.5);
		renderer.setPanEnabled(true, false);
		renderer.setZoomEnabled(true, false);
		renderer.setZoomButtonsVisible(true);
		renderer.setApplyBackgroundColor(true);
		renderer.setBackgroundColor(Color.BLACK);
		renderer.setYLabelsAlign(Paint.Align.LEFT);
		renderer.setYLabels(10);
		double [] d = new double[data.size()];
		for (int i = 0; i < data.size(); i++) {
			// Labels are placed at positions 1 to n to fit inside the 0.5-offset range, and the
			// counts fill the single series added to values.
			renderer.addXTextLabel(i+1, data.get(i).getDisplayValue());
			d[i] = data.get(i).getVoterCount();
		}
		values.add(d);

		int length = renderer.getSeriesRendererCount();
		for (int i = 0; i < length; i++) {
			SimpleSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(i);
			seriesRenderer.setDisplayChartValues(true);
		}
		
		context.setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
		
		return ChartFactory.getBarChartIntent(context, buildBarDataset(titles,
				values), renderer, org.achartengine.chart.BarChart.Type.DEFAULT);
	}
}
