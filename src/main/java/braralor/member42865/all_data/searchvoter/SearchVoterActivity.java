/*
 * Fills the voterListView in one of two ways. With a groupColumn extra, the search box is hidden
 * and the list is loaded once from getVotersBy. Otherwise every edit of the box reruns
 * searchVoters on the trimmed text, starting with an empty query. Both paths end in showVoters,
 * which AdvanceSearchVoterActivity also uses and which needs the shared appInfo loaded first. In
 * survey mode, a tap opens a dialog whose Save writes the answers into the tapped voter object and
 * also through saveSurvey.
 */
package braralor.member42865.all_data.searchvoter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.adapters.VoterArrayAdapter;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.BaseVoterBean;
import braralor.member42865.all_data.model.ProfesionBean;
import braralor.member42865.all_data.model.VoterBean;

/**
 * Voters found by name as it is typed, or the voters of one group of a list (extras groupColumn
 * and groupValue). With SurveyFlag "true" a tapped voter opens the survey form.
 */
public class SearchVoterActivity extends BaseActivity {
	private VoterDao voterDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_voter);
		setTypeFace();
		voterDao = new VoterDao(getApplicationContext());
		// Loaded before any showVoters call, because that static method reads appInfo for the
		// photo folder and passes it to the adapter.
		appInfo = voterDao.getApplicationInformation();
		setActionBarTitle(getIntent().getStringExtra("listType"), R.layout.titleview);
		final ListView voterListView = (ListView) findViewById(R.id.voterListView);
		// Only the exact text "true" turns survey mode on; a missing extra or "false" leaves taps
		// with no listener.
		if ("true".equals(getIntent().getStringExtra("SurveyFlag"))) {
			voterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The cast requires the list to hold VoterBean objects whenever survey mode is
					// on.
					survey((VoterBean) voterListView.getItemAtPosition(position));
				}
			});
		}
		EditText searchText = (EditText) findViewById(R.id.searchText);
		String groupColumn = getIntent().getStringExtra("groupColumn");
		if (groupColumn != null) {
			searchText.setVisibility(View.GONE);
			showVoters(this, voterDao.getVotersBy(groupColumn, getIntent().getStringExtra("groupValue")));
			// Returning here skips the text watcher, so in group mode the list never changes after
			// this load.
			return;
		}
		searchText.setHint(braralorLabels.get("name"));
		searchText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit rebuilds the adapter from a fresh query, and surrounding spaces are
				// trimmed, so "  ab " searches for "ab".
				showVoters(SearchVoterActivity.this, voterDao.searchVoters(s.toString().trim()));
			}
		});
		showVoters(this, voterDao.searchVoters(""));
	}

	/**
	 * Shows the voters in the screen's voterListView, with their photos from the app's photos folder.
	 */
	static void showVoters(BaseActivity activity, ArrayList<BaseVoterBean> voters) {
		// With app id "7" this gives <external storage>/election/.7/photos, with no trailing
		// slash.
		String photosHome = Environment.getExternalStorageDirectory() + "/election/." + appInfo.getAppId() + "/photos";
		((ListView) activity.findViewById(R.id.voterListView)).setAdapter(
				new VoterArrayAdapter(activity, R.layout.voter_view, voters, photosHome, appInfo));
	}

	/**
	 * The survey form of a voter, filled with what was saved before; Save stores it and keeps it in
	 * the voter shown.
	 */
	private void survey(final VoterBean voter) {
		View form = getLayoutInflater().inflate(R.layout.survey_form, null);
		final EditText mobile = (EditText) form.findViewById(R.id.mobile);
		final Spinner profession = (Spinner) form.findViewById(R.id.profession);
		final EditText demands = (EditText) form.findViewById(R.id.demands);
		ArrayList<ProfesionBean> professions = voterDao.getProfessions();
		profession.setAdapter(new ArrayAdapter<ProfesionBean>(this, android.R.layout.simple_spinner_dropdown_item, professions));
		// The loop has no break, so if several professions match, the last one is selected. If
		// none matches, the spinner keeps its default first item.
		for (int i = 0; i < professions.size(); i++) {
			if (professions.get(i).toString().equals(voter.getProfessionName()))
				profession.setSelection(i);
		}
		mobile.setText(voter.getMobno1());
		demands.setText(voter.getDemands());
		new AlertDialog.Builder(this)
				.setTitle(voter.getLastName() + " " + voter.getFirstName() + " " + voter.getMiddleName())
				.setView(form)
				.setPositiveButton(braralorLabels.get("save"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The voter object is updated before saving, so reopening the form for the
						// same row shows the new answers.
						voter.setMobno1(mobile.getText().toString());
						voter.setProfessionName(profession.getSelectedItem().toString());
						voter.setDemands(demands.getText().toString());
						voterDao.saveSurvey(voter, voter.getMobno1(), voter.getProfessionName(), voter.getDemands());
					}
				}).show();
	}
}
