/*
 * Walks the lists menu. The first list type opens another ListsTypesActivity showing surnames with
 * counts in alphabetical order, and picking a surname opens voter search filtered to it. open
 * clicks a row using a real row view and builds the next activity from the intent that click
 * started.
 */
package braralor.member42865.all_data.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static braralor.member42865.all_data.searchvoter.SearchVoterActivityTest.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braralor.member42865.all_data.R;
import braralor.member42865.all_data.searchvoter.SearchVoterActivity;
import braralor.member42865.all_data.searchvoter.SearchVoterActivityTest;

@RunWith(RobolectricTestRunner.class)
public class ListsTypesActivityTest {

	private static Activity open(Activity activity, int position, Class<? extends Activity> screen) {
		ListView list = (ListView) activity.findViewById(R.id.listsListView);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	@Test
	public void surnamesShowCountsAndOpenTheirVoters() throws Exception {
		SearchVoterActivityTest.saveVoters();
		Activity types = Robolectric.buildActivity(ListsTypesActivity.class).setup().get();
		Activity surnames = open(types, 0, ListsTypesActivity.class);
		ListView list = (ListView) surnames.findViewById(R.id.listsListView);
		String shown = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			shown += text(row, R.id.listByValue) + " " + text(row, R.id.listByCount) + ";";
		}
		// The list is sorted by surname, so Patil, with three voters, sits at position 2, which is
		// the row clicked next.
		assertEquals("Jadhav Total : 1;Kulkarni Total : 1;Patil Total : 3;", shown);
		Activity voters = open(surnames, 2, SearchVoterActivity.class);
		list = (ListView) voters.findViewById(R.id.voterListView);
		assertEquals(3, list.getAdapter().getCount());
		// The third Patil comes from part 2, so the filtered list spans both saved parts.
		assertEquals("Patil Vikas Ramesh", text(list.getAdapter().getView(2, null, list), R.id.voterName));
	}
}
