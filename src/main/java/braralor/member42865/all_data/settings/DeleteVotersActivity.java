/*
 * Lists the downloaded parts as text rows and keeps the beans in parts in the same order, so a row
 * position also indexes its bean. Confirming the dialog deletes that part's voters through the DAO
 * and then reloads both the beans and the rows.
 */
package braralor.member42865.all_data.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.adapters.ListsArrayAdapter;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.AssemblyPartBean;

/**
 * Lists the downloaded parts; a tapped part, once confirmed, is deleted with its voters.
 */
public class DeleteVotersActivity extends BaseActivity {
	private ListView listsListView;
	private ArrayList<AssemblyPartBean> parts;
	VoterDao voterDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("Delete Voters"), R.layout.titleview);
		voterDao = new VoterDao(getApplicationContext());
		listsListView = (ListView) findViewById(R.id.listsListView);
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, final int position, long id) {
				new AlertDialog.Builder(DeleteVotersActivity.this)
						.setTitle(braralorLabels.get("Delete Voters"))
						.setMessage((String) adapter.getItemAtPosition(position))
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								voterDao.deleteVoters(parts.get(position));
								// Reloading right after the delete keeps parts and the shown rows
								// aligned; with a stale parts list, a later tap would point at a
								// different part.
								showParts();
							}
						}).setNegativeButton("Cancel", null).show();
			}
		});
		showParts();
	}

	private void showParts() {
		parts = voterDao.getDownloadedAssemblyParts();
		ArrayList<String> list = new ArrayList<String>();
		for (AssemblyPartBean part : parts)
			list.add(part.getAssemblyName() + " - " + part.getPartno() + " " + part.getVillage());
		listsListView.setAdapter(new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, list));
	}
}
