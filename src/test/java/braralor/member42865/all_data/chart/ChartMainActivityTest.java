/*
 * Checks the charts menu over the five voters saved by SearchVoterActivityTest. There are three
 * options, and each opens a chart screen whose text lists counts. chart clicks an option, builds
 * the started chart activity from its intent, and walks first children down from the content view
 * to the first TextView. It therefore relies on the chart text being the first leaf of that
 * layout.
 */
package braralor.member42865.all_data.chart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.achartengine.GraphicalActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braralor.member42865.all_data.R;
import braralor.member42865.all_data.searchvoter.SearchVoterActivityTest;

@RunWith(RobolectricTestRunner.class)
public class ChartMainActivityTest {

	private static String chart(Activity charts, int position, Class<? extends Activity> screen) {
		GridView grid = (GridView) charts.findViewById(R.id.gridView1);
		// The real cell view is passed so that a listener reading the clicked view gets one.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
		Intent next = shadowOf(charts).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		View view = Robolectric.buildActivity(screen, next).setup().get().findViewById(android.R.id.content);
		while (!(view instanceof TextView))
			view = ((ViewGroup) view).getChildAt(0);
		return ((TextView) view).getText().toString();
	}

	@Test
	public void optionsOpenSurnameBarsAndColourAndSexPies() throws Exception {
		SearchVoterActivityTest.saveVoters();
		Activity charts = Robolectric.buildActivity(ChartMainActivity.class).setup().get();
		GridView grid = (GridView) charts.findViewById(R.id.gridView1);
		String options = "";
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			options += SearchVoterActivityTest.text(grid.getAdapter().getView(i, null, grid), R.id.grid_item_label) + ";";
		assertEquals("By Surname;By Colour;Gender;", options);
		// The counts follow VOTERS: three Patil and one each of Jadhav and Kulkarni; green twice
		// and one each of blue, red and yellow; three M and two F.
		assertEquals("Voters by surname\nPatil : 3\nJadhav : 1\nKulkarni : 1", chart(charts, 0, GraphicalActivity.class));
		assertEquals("green : 2\nblue : 1\nred : 1\nyellow : 1", chart(charts, 1, PieChartBuilder.class));
		assertEquals("M : 3\nF : 2", chart(charts, 2, PieChartBuilder.class));
	}
}
