/*
 * Fetches app info from the panel server in a background task, stores it, and builds the list of
 * parts that the customer's assemblies allow. A tapped row starts a second task that downloads and
 * saves that part's voters. The two tasks share appInfoFromServer: PartsTask sets it and
 * DownloadTask reads it. This works because rows only appear after PartsTask has succeeded. The
 * static getAppInfo and download are also used by UpdateMasterDataActivityOnline.
 */
package braralor.member42865.all_data.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.adapters.ListsArrayAdapter;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.VoterBean;
import braralor.member42865.all_data.net.AppInfoFromServer;
import braralor.member42865.all_data.net.AssemblyPartFromServer;
import braralor.member42865.all_data.net.CustomerAssemblyFromServer;
import braralor.member42865.all_data.net.NetworkUtil;
import braralor.member42865.all_data.util.MyUtility;
import braralor.member42865.all_data.util.StringUtil;

/**
 * Lists the assembly parts the customer may take, from the panel server. Tapping one downloads its
 * voters.
 */
public class MasterDataImportActivityOnline extends BaseActivity {
	private ListView listsListView;
	private AppInfoFromServer appInfoFromServer;
	/**
	 * parts and names run in step: names.get(i) is the row text for parts.get(i), so a list
	 * position maps straight to its part.
	 */
	private ArrayList<AssemblyPartFromServer> parts = new ArrayList<AssemblyPartFromServer>();
	private ArrayList<String> names = new ArrayList<String>();
	VoterDao voterDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		voterDao = new VoterDao(getApplicationContext());
		// appInfo must be loaded before PartsTask runs, because getAppInfo reads its app id.
		appInfo = voterDao.getApplicationInformation();
		setActionBarTitle(braralorLabels.get("download_list"), R.layout.titleview);
		listsListView = (ListView) findViewById(R.id.listsListView);
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				new DownloadTask().execute(parts.get(position));
			}
		});
		new PartsTask().execute();
	}

	/**
	 * The server's app info for this app and device, or null when it cannot be had.
	 */
	static AppInfoFromServer getAppInfo(Context context) {
		// The device id, the app id and whether the APK is blank are all sent to the server.
		String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		return new NetworkUtil().getAppInfoFromServer(appInfo.getAppId(), imei, MyUtility.isBlankApk(context));
	}

	/**
	 * Replaces the part's voters with those on the data server, and returns the text to show.
	 */
	static String download(VoterDao voterDao, AppInfoFromServer appInfoFromServer, AssemblyPartFromServer part) {
		VoterBean[] voters = new NetworkUtil().getVotersFromServer(appInfoFromServer.customer_info.data_server_url, part.assembly_no, part.part_no);
		// A failed download leaves the stored voters untouched and returns, for example, "12/3 : "
		// plus the failed label. On success it returns "12/3 : " plus the total label and the
		// voter count, such as 850.
		if (voters == null)
			return part.assembly_no + "/" + part.part_no + " : " + braralorLabels.get("failed");
		voterDao.saveVoters(part, Arrays.asList(voters));
		return part.assembly_no + "/" + part.part_no + " : " + braralorLabels.get("total") + " " + voters.length;
	}

	private class PartsTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected Boolean doInBackground(String... arg0) {
			appInfoFromServer = getAppInfo(getApplicationContext());
			if (appInfoFromServer == null)
				return false;
			// updateKey is true, so the server's activation key is stored as well.
			voterDao.updateAppInfo(appInfoFromServer, appInfo, true);
			// A customer assembly's parts string such as "1-2" names the parts it may take.
			for (CustomerAssemblyFromServer assembly : appInfoFromServer.customer_assembly)
				for (int partNo : StringUtil.GetPartsListFromPartsString(assembly.parts))
					for (AssemblyPartFromServer part : appInfoFromServer.assemblly_parts)
						if (part.assembly_no == Integer.parseInt(assembly.assembly_no) && part.part_no == partNo) {
							// Rows follow the customer's assembly order, then the order of the
							// part numbers parsed from its parts string, not the server's part
							// order.
							parts.add(part);
							// The row text is assembly/part, then the English description when
							// LANG_PREF is "e" and the local one otherwise.
							names.add(part.assembly_no + "/" + part.part_no + " " + ("e".equals(LANG_PREF) ? part.e_list_description : part.l_list_description));
						}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result)
				listsListView.setAdapter(new ListsArrayAdapter(getApplicationContext(), R.layout.lists_view, names));
			else
				showToast(braralorLabels.get("failed"));
		}
	}

	private class DownloadTask extends AsyncTask<AssemblyPartFromServer, Void, String> {
		@Override
		protected String doInBackground(AssemblyPartFromServer... part) {
			return download(voterDao, appInfoFromServer, part[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			showToast(result);
		}
	}
}
