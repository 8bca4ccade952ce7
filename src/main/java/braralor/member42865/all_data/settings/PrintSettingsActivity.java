/*
 * Rows are built from keys by index, so the keys array fixes both the row order and the stored
 * names. An option that was never saved shows as checked because the default read is true.
 */
package braralor.member42865.all_data.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;

/**
 * Check list of what a printed voter slip shows; each check mark is saved under print_<label key>.
 */
public class PrintSettingsActivity extends BaseActivity {
	private ListView settingsListView;
	String[] keys = { "name", "middle_name", "village", "part_no", "boothaddress", "symbol", "party_name",
			"candidate_info" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_settings);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("print_setting"), R.layout.titleview);
		settingsListView = (ListView) findViewById(R.id.settings_ListView);
		String[] settingValues = new String[keys.length];
		for (int i = 0; i < keys.length; i++)
			settingValues[i] = braralorLabels.get(keys[i]);
		settingsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		settingsListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice,
				settingValues));
		settingsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// In multiple-choice mode the list flips the check before it calls this listener,
				// so isItemChecked gives the new state; tapping the village row stores
				// print_village.
				saveSetting("print_" + keys[position], settingsListView.isItemChecked(position));
			}
		});
		// Checks are restored after the adapter is set. setItemChecked does not call the click
		// listener, so opening the screen saves nothing.
		for (int i = 0; i < keys.length; i++)
			settingsListView.setItemChecked(i, settings.getBoolean("print_" + keys[i], true));
	}
}
