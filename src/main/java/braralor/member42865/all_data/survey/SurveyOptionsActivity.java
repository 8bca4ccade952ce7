/*
 * Builds a five-row menu from translated labels and routes a tap by comparing the row's text with
 * each label in turn. The survey row opens SearchVoterActivity in survey mode. The new voters row
 * moves between a list dialog and an add dialog. Send location and survey files run network calls
 * on AsyncTasks and report back on the main thread. appInfo is loaded in onCreate because both
 * tasks read the app id from it, and the survey files task also reads the server base.
 */
package braralor.member42865.all_data.survey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.adapters.ListsArrayAdapter;
import braralor.member42865.all_data.adapters.NewVotersArrayAdapter;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.NewVoter;
import braralor.member42865.all_data.net.NetworkUtil;
import braralor.member42865.all_data.net.SurveyFiles;
import braralor.member42865.all_data.searchvoter.SearchVoterActivity;

/**
 * Survey menu: survey a voter, new voters, send my location, location history and survey files.
 * Rows are routed by their label text.
 */
public class SurveyOptionsActivity extends BaseActivity {
	VoterDao voterDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		voterDao = new VoterDao(getApplicationContext());
		appInfo = voterDao.getApplicationInformation();
		setActionBarTitle(braralorLabels.get("survey"), R.layout.titleview);

		final ArrayList<String> list = new ArrayList<String>();
		list.add(braralorLabels.get("survey"));
		list.add(braralorLabels.get("new_voters"));
		list.add(braralorLabels.get("send_location"));
		list.add(braralorLabels.get("location_history"));
		list.add(braralorLabels.get("survey_files"));
		ListView listsListView = (ListView) findViewById(R.id.listsListView);
		listsListView.setAdapter(new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, list));
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				// Matching is by text, so if two keys translate to the same label, the earlier
				// branch handles both rows.
				if (list.get(position).equals(braralorLabels.get("survey"))) {
					Intent i = new Intent(getApplicationContext(), SearchVoterActivity.class);
					i.putExtra("listType", braralorLabels.get("survey"));
					i.putExtra("SurveyFlag", "true");
					startActivity(i);
					// Called right after startActivity so the slide animation applies to that
					// transition.
					overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
				} else if (list.get(position).equals(braralorLabels.get("new_voters"))) {
					showNewVoters();
				} else if (list.get(position).equals(braralorLabels.get("send_location"))) {
					// Needs the location permission, asked for at start.
					Location location = ((LocationManager) getSystemService(Context.LOCATION_SERVICE))
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					// getLastKnownLocation returns a cached GPS fix, or null when the provider has
					// none. No new fix is requested here, so a missing fix only shows a toast.
					if (location == null)
						showToast(braralorLabels.get("Location not found"));
					else
						new SendLocationTask().execute(location);
				} else if (list.get(position).equals(braralorLabels.get("location_history"))) {
					startActivity(new Intent(getApplicationContext(), ViewLocationHistoryActivity.class));
				} else if (list.get(position).equals(braralorLabels.get("survey_files"))) {
					new SurveyFilesTask().execute();
				}
			}
		});
	}

	/**
	 * Reads the phone's device id from TelephonyManager. Both tasks send it along with the app id
	 * and call it from their background thread.
	 */
	private String deviceId() {
		return ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
	}

	/**
	 * The new voters saved on this phone; the add button asks for a new one.
	 */
	protected void showNewVoters() {
		// The list is read from the DAO each time, so it includes voters added since it was last
		// shown. Rows have no click action; only the Add button leads on.
		new AlertDialog.Builder(this).setTitle(braralorLabels.get("new_voters"))
				.setAdapter(new NewVotersArrayAdapter(this, R.layout.new_voter_view, voterDao.getNewVoters()), null)
				.setPositiveButton(braralorLabels.get("add"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						addNewVoter();
					}
				}).show();
	}

	/**
	 * Name, village and mobile number; saved, then the list is shown again.
	 */
	protected void addNewVoter() {
		final EditText name = new EditText(this);
		final EditText village = new EditText(this);
		final EditText mobile = new EditText(this);
		name.setHint(braralorLabels.get("name"));
		village.setHint(braralorLabels.get("village"));
		mobile.setHint(braralorLabels.get("mobile"));
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.addView(name);
		ll.addView(village);
		ll.addView(mobile);
		new AlertDialog.Builder(this).setTitle(braralorLabels.get("new_voters")).setView(ll)
				.setPositiveButton(braralorLabels.get("save"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						NewVoter newVoter = new NewVoter();
						newVoter.setName(name.getText().toString());
						newVoter.setVillage(village.getText().toString());
						newVoter.setMobile_no(mobile.getText().toString());
						// Fields are stored as typed, and showNewVoters then reopens the list so
						// the new entry appears.
						voterDao.addNewVoter(newVoter);
						showNewVoters();
					}
				}).show();
	}

	/**
	 * Sends the location with this app id and device id; the server's reply is shown.
	 */
	private class SendLocationTask extends AsyncTask<Location, Void, String> {
		@Override
		protected String doInBackground(Location... location) {
			return new NetworkUtil().sendSurveyLocationToServer(appInfo.getAppId(), deviceId(),
					location[0].getLatitude(), location[0].getLongitude());
		}

		@Override
		protected void onPostExecute(String reply) {
			// An empty reply is treated as a network failure; any other reply is the server's own
			// text and is shown as is.
			showToast(reply.isEmpty() ? braralorLabels.get("Please Check Your Internet") : reply);
		}
	}

	/**
	 * Lists the names of the files on the survey server; a tapped file opens from its URL.
	 */
	private class SurveyFilesTask extends AsyncTask<Void, Void, SurveyFiles[]> {
		@Override
		protected SurveyFiles[] doInBackground(Void... v) {
			return new NetworkUtil().getSurveyFilesFromServer(appInfo.getAppId(), deviceId(), appInfo.getSurveyServerUrl());
		}

		@Override
		protected void onPostExecute(final SurveyFiles[] files) {
			// null means the request failed; an empty array still opens the dialog, with no items.
			if (files == null) {
				showToast(braralorLabels.get("Please Check Your Internet"));
				return;
			}
			// names is built index for index from files, so the tapped position picks the matching
			// file_url.
			String[] names = new String[files.length];
			for (int i = 0; i < files.length; i++)
				names[i] = files[i].file_name;
			new AlertDialog.Builder(SurveyOptionsActivity.this).setTitle(braralorLabels.get("survey_files"))
					.setItems(names, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// ACTION_VIEW hands the URL to whichever installed app handles it,
							// such as a browser.
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(files[which].file_url)));
						}
					}).show();
		}
	}
}
