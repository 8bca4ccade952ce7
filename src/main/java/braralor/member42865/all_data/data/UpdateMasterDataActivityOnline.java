/*
 * On open, a background task fetches app info from the server. For each part stored on the phone,
 * it finds the server part with the same assembly and part number. If that part's data version is
 * higher, the part is downloaded again through MasterDataImportActivityOnline.download. The result
 * lines then fill the list.
 */
package braralor.member42865.all_data.data;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.adapters.ListsArrayAdapter;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.AssemblyPartBean;
import braralor.member42865.all_data.net.AppInfoFromServer;
import braralor.member42865.all_data.net.AssemblyPartFromServer;

/**
 * Downloads again each downloaded part whose data version on the server is higher, and lists what
 * it did.
 */
public class UpdateMasterDataActivityOnline extends BaseActivity {
	private ListView listsListView;
	VoterDao voterDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		voterDao = new VoterDao(getApplicationContext());
		// appInfo must be set before getAppInfo runs, because getAppInfo reads its app id.
		appInfo = voterDao.getApplicationInformation();
		setActionBarTitle(braralorLabels.get("update_list"), R.layout.titleview);
		listsListView = (ListView) findViewById(R.id.listsListView);
		new UpdateTask().execute();
	}

	private class UpdateTask extends AsyncTask<String, Void, ArrayList<String>> {
		@Override
		protected ArrayList<String> doInBackground(String... arg0) {
			ArrayList<String> done = new ArrayList<String>();
			// Unlike the import screen, this screen does not store the server's app info; it uses
			// only the parts and the data server URL.
			AppInfoFromServer appInfoFromServer = MasterDataImportActivityOnline.getAppInfo(getApplicationContext());
			if (appInfoFromServer == null) {
				done.add(braralorLabels.get("failed"));
				return done;
			}
			// Example: part 12/3 stored with version 2 is fetched again when the server has
			// version 3, and skipped when the server has version 2.
			for (AssemblyPartBean downloaded : voterDao.getDownloadedAssemblyParts())
				for (AssemblyPartFromServer part : appInfoFromServer.assemblly_parts)
					if (part.assembly_no == downloaded.getAssemblyno() && part.part_no == downloaded.getPartno() && part.dataversion > downloaded.getDataversion())
						done.add(MasterDataImportActivityOnline.download(voterDao, appInfoFromServer, part));
			if (done.isEmpty())
				done.add(braralorLabels.get("up_to_date"));
			return done;
		}

		@Override
		protected void onPostExecute(ArrayList<String> done) {
			listsListView.setAdapter(new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, done));
		}
	}
}
