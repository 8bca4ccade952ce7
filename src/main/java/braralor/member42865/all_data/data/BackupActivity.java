/*
 * Lets the user save a database backup under a chosen name. backUp starts BackupTask, which shows
 * the spinner dialog, writes the copy through DBConnectionForBackup on a background thread, and
 * reports the path or a failure in the status text. The dialog is built once in onCreate and
 * reused by every run.
 */
package braralor.member42865.all_data.data;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.db.DBConnectionForBackup;

@SuppressLint("SimpleDateFormat")
public class BackupActivity extends BaseActivity {

	ArrayAdapter<String> adapter;
	private TextView backupAnalysis;
	private EditText backupName;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_backup);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("backup"), R.layout.titleview);

		backupName = (EditText) findViewById(R.id.backupName);
		backupAnalysis = (TextView) findViewById(R.id.txtStatus);
		
		 mProgressDialog = new ProgressDialog(this);
	     mProgressDialog.setMessage("Wait ...");
	     mProgressDialog.setIndeterminate(true);
	     mProgressDialog.setMax(100);
	     mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	}

	public void backUp(final View view) {
		// The typed name gets a "Backup_" prefix. An empty field still works and gives "Backup__"
		// followed by the timestamp.
		new BackupTask().execute("Backup_" + backupName.getText().toString());
	}
	
	private class BackupTask extends AsyncTask<String, Void, String>
    {
		private String bname;
		private String homedir;

        @Override
        protected String doInBackground(String... backupName)
        {
            try
            {
                DBConnectionForBackup con = new DBConnectionForBackup(
                        getApplicationContext());
                Format formatter = new SimpleDateFormat(
                        "E_dd_MM_yyyy_hh_mm_ss_a");
                Calendar now = Calendar.getInstance();
                // Appends the day name, day, month, year and 12-hour time with an AM/PM marker,
                // all joined by underscores, so repeated backups under one name get distinct files
                // down to the second.
                bname = backupName[0]+"_"+formatter.format(now.getTime());
                homedir = Environment.getExternalStorageDirectory()
                                + "/election/backup";
                // Creates the election/backup folders on external storage when they are missing,
                // before the backup is written into them.
                new File(homedir).mkdirs();
                con.backup(homedir + "/" + bname);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
			// The full path is returned only when the try block finished, and onPostExecute reads
			// a null result as failure.
			return homedir + "/" + bname;
        }

        @Override
        protected void onPreExecute()
        {
        	// A missing or read-only storage state is only logged here; the task still runs.
        	if(!isExternalStorageAvailable() || isExternalStorageReadOnly()){
            	Log.e("","Storage not available or read only");
            }
        	mProgressDialog.show();
        }

        @Override
        protected void onPostExecute(String result)
        {
        	mProgressDialog.dismiss();
        	backupAnalysis.setText(result == null ? "Backup Failed" : "Backup Completed Successfully\nLocation : "+result);
        }
    }
	
	/**
	 * True only for the mounted read-only state. Both helpers compare the Environment state string
	 * against a single constant.
	 */
	public static boolean isExternalStorageReadOnly() {
	    String extStorageState = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
	        return true;
	    }
	    return false;
	}
	
	public static boolean isExternalStorageAvailable() {
	    String extStorageState = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
	        return true;
	    }
	    return false;
	}
	
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
