/*
 * Lists the files in the backup folder on external storage, sorted by name. On a confirmed tap it
 * copies the chosen file over the database file in a background task, then shows a toast saying
 * whether the copy threw.
 */
package braralor.member42865.all_data.data;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.adapters.ListsArrayAdapter;
import braralor.member42865.all_data.db.DBConnectionForBackup;

/**
 * Lists the backups made by BackupActivity; a tapped one, once confirmed, becomes the database.
 */
public class RestoreActivity extends BaseActivity {
	private File homedir;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("restore"), R.layout.titleview);
		homedir = new File(Environment.getExternalStorageDirectory() + "/election/backup");
		// Making the folder first keeps list() from returning null when no backup was ever made;
		// an empty folder gives an empty list.
		homedir.mkdirs();
		String[] names = homedir.list();
		// Names sort as strings, so "b10" comes before "b9".
		Arrays.sort(names);
		ListView listsListView = (ListView) findViewById(R.id.listsListView);
		listsListView.setAdapter(new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, Arrays.asList(names)));
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				// name is final so that the dialog's click listener can still use it after this
				// method returns.
				final String name = (String) adapter.getItemAtPosition(position);
				new AlertDialog.Builder(RestoreActivity.this).setTitle(braralorLabels.get("restore")).setMessage(name)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								// The full path is built from the folder and the row text, which
								// is the file name.
								new RestoreTask().execute(new File(homedir, name).getPath());
							}
						}).setNegativeButton("Cancel", null).show();
			}
		});
	}

	private class RestoreTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... path) {
			// Any exception, such as a missing file, is caught and turned into the failure
			// message.
			try {
				new DBConnectionForBackup(getApplicationContext()).restore(path[0]);
				return "Restore Completed Successfully";
			} catch (Exception e) {
				e.printStackTrace();
				return "Restore Failed";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			showToast(result);
		}
	}
}
