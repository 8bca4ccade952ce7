/*
 * Shows SMS content options as a multiple-choice list and keeps each option's ticked state as a
 * stored boolean setting. The keys in settigs_label and the display texts built in onCreate are
 * parallel arrays, so index i of one pairs with index i of the other. onCreate fills the list,
 * wires the click handler that saves, and then calls loadSettings to restore the ticks.
 */
package braralor.member42865.all_data.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;

public class SMSSettingsActivity extends BaseActivity {

	private ListView settingsListView;
	ArrayAdapter<String> adapter;
	/**
	 * Keys passed to saveSetting and settings.getBoolean; their order must match settingValues and
	 * the indexes 6 and 7 tested in loadSettings.
	 */
	String[] settigs_label = { "sms_description", "sms_middle_name",
			"sms_voting_Center", "sms_Nishani", "sms_Party",
			"sms_Candidate_Name", "sms_assembly_name", "split_sms" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_settings);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("sms_settings"), R.layout.titleview);
		settingsListView = (ListView) findViewById(R.id.settings_ListView);
		String settingValues[] = { "Description",
				braralorLabels.get("middle_name"),
				braralorLabels.get("boothaddress"), braralorLabels.get("symbol"),
				braralorLabels.get("party_name"),
				braralorLabels.get("candidate_info"),
				braralorLabels.get("assembly") + " " + braralorLabels.get("name"),
				"split sms if more than 3 pages" };
		// The multiple-choice row layout together with CHOICE_MODE_MULTIPLE gives each row a
		// checkbox whose state the ListView itself tracks.
		adapter = new ArrayAdapter<String>(SMSSettingsActivity.this,
				android.R.layout.simple_list_item_multiple_choice,
				settingValues);
		settingsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		settingsListView.setAdapter(adapter);

		settingsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				SparseBooleanArray checked = settingsListView
						.getCheckedItemPositions();
				// Stores, under the key at the tapped index, the value found at that same index of
				// the checked-position array.
				saveSetting(settigs_label[position],
						checked.valueAt(position));
			}
		});
		loadSettings();
	}

	private void loadSettings() {
		for (int i = 0; i < settigs_label.length; i++) {
			// Indexes 6 (assembly name) and 7 (split sms) start unchecked when never saved; every
			// other option starts checked.
			if (i != 6 && i != 7)
				settingsListView.setItemChecked(i,
						settings.getBoolean(settigs_label[i], true));
			else
				settingsListView.setItemChecked(i,
						settings.getBoolean(settigs_label[i], false));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
