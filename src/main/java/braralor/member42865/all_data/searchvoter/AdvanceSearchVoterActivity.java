/*
 * Reads five text fields, passes them in a fixed order to the DAO's advanceSearch, and shows the
 * matches through SearchVoterActivity.showVoters. onCreate must run first because it loads
 * appInfo, which showVoters reads for the photo folder.
 */
package braralor.member42865.all_data.searchvoter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.db.VoterDao;

/**
 * Voters found by last, first and middle name, village and part number, each field narrowing the
 * search.
 */
public class AdvanceSearchVoterActivity extends BaseActivity {
	/**
	 * FIELDS and LABELS pair up by index. The values are passed in FIELDS order (last, first,
	 * middle, village, part), so both arrays and the advanceSearch call must change together.
	 */
	private static final int[] FIELDS = { R.id.lastName, R.id.firstName, R.id.middleName, R.id.village, R.id.partNo };
	private static final String[] LABELS = { "last_name", "first_name", "middle_name", "village", "part_no" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advance_search);
		setTypeFace();
		appInfo = new VoterDao(getApplicationContext()).getApplicationInformation();
		setActionBarTitle(braralorLabels.get("advance_search"), R.layout.titleview);
		for (int i = 0; i < FIELDS.length; i++)
			((EditText) findViewById(FIELDS[i])).setHint(braralorLabels.get(LABELS[i]));
	}

	public void advanceSearch(View view) {
		String[] values = new String[FIELDS.length];
		for (int i = 0; i < FIELDS.length; i++)
			values[i] = ((EditText) findViewById(FIELDS[i])).getText().toString();
		// The results go into this layout's voterListView, so activity_advance_search must contain
		// a ListView with that id.
		SearchVoterActivity.showVoters(this, new VoterDao(getApplicationContext()).advanceSearch(values[0], values[1], values[2], values[3], values[4]));
	}
}
