/*
 * Starts a background task on open that gets the photo list from the DAO and downloads each photo
 * from the photo server into a folder per part. It reports "done/total" after every file. appInfo
 * is loaded before the task starts because the task reads the app id and the server base from it.
 */
package braralor.member42865.all_data.settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.PhotoDownloadBean;
import braralor.member42865.all_data.net.NetworkUtil;

/**
 * Downloads the photos of the voters of the downloaded parts into the photos folder, showing how
 * many have come.
 */
public class PhotosActivity extends BaseActivity {
	private TextView photoStatus;
	VoterDao voterDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photos);
		setTypeFace();
		voterDao = new VoterDao(getApplicationContext());
		appInfo = voterDao.getApplicationInformation();
		setActionBarTitle(braralorLabels.get("photo"), R.layout.titleview);
		photoStatus = (TextView) findViewById(R.id.photoStatus);
		new PhotoTask().execute();
	}

	private class PhotoTask extends AsyncTask<String, Integer, Integer> {
		private ArrayList<PhotoDownloadBean> photos;

		@Override
		protected Integer doInBackground(String... arg0) {
			// Set before any progress is published, so onProgressUpdate can read the total.
			photos = voterDao.getPhotoDownloads();
			String photosHome = Environment.getExternalStorageDirectory() + "/election/." + appInfo.getAppId() + "/photos/";
			int done = 0;
			for (PhotoDownloadBean photo : photos) {
				// The names VoterArrayAdapter reads: <assembly>_<part>/v_<vcardid, else assembly mapping>.jpg
				String id = photo.getVcardid().isEmpty() ? photo.getAssemblyMapping() : photo.getVcardid();
				// Slashes in the id become underscores so they add no folder level: assembly 12,
				// part 3, id "AB/45" gives "12_3/v_AB_45.jpg", which is used for both the file and
				// the URL.
				String name = photo.getAssemblyNo() + "_" + photo.getPartNo() + "/v_" + id.replace('/', '_') + ".jpg";
				File file = new File(photosHome + name);
				// Creates the part folder so the download has a directory to write into.
				file.getParentFile().mkdirs();
				if (new NetworkUtil().downloadFile(appInfo.getPhotoServerUrl() + "/" + name, file))
					done++;
				publishProgress(done);
			}
			return done;
		}

		@Override
		protected void onProgressUpdate(Integer... done) {
			photoStatus.setText(braralorLabels.get("photo") + " " + done[0] + "/" + photos.size());
		}

		@Override
		protected void onPostExecute(Integer done) {
			onProgressUpdate(done);
		}
	}
}
