/*
 * Draws a pie of voter counts from VoterDao.getCountBy, where the empty prefix takes every group
 * and the groups are sorted largest count first. Each group becomes one slice and gets its own
 * renderer, added in the same step so that slice and colour stay paired.
 */
package braralor.member42865.all_data.chart;

import android.graphics.Color;
import android.os.Bundle;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.CountByBean;

/**
 * Pie chart of voter counts grouped by the column named in the extra chartBy ("color" or "sex").
 */
public class PieChartBuilder extends BaseActivity {
	private static final int[] COLORS = { Color.BLUE, Color.GREEN, Color.MAGENTA, Color.YELLOW, Color.CYAN, Color.RED };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTypeFace();
		String chartBy = getIntent().getStringExtra("chartBy");
		// The chartBy key also picks the label used for both the title and the series name.
		setActionBarTitle(braralorLabels.get(chartBy), R.layout.titleview);
		CategorySeries series = new CategorySeries(braralorLabels.get(chartBy));
		DefaultRenderer renderer = new DefaultRenderer();
		for (CountByBean count : new VoterDao(getApplicationContext()).getCountBy(chartBy, "", false, true)) {
			SimpleSeriesRenderer slice = new SimpleSeriesRenderer();
			// The colour index is the slice count before this slice is added, so colours cycle:
			// slice one is blue, and slice seven (count 6, 6 % 6 = 0) is blue again.
			slice.setColor(COLORS[series.getItemCount() % COLORS.length]);
			renderer.addSeriesRenderer(slice);
			series.add(count.getDisplayValue(), count.getVoterCount());
		}
		setContentView(ChartFactory.getPieChartView(this, series, renderer));
	}
}
