/*
 * Runs a background check each time the service is started. It reports pending activation details,
 * fetches the app's server record, stores the import flag and app info locally, checks whether any
 * downloaded assembly part has a newer data version on the server, and refreshes the splash image.
 * onStartCommand must fill voterDao, appInfo, splashImageHome and is_blank_apk before
 * UpdateCheckTask runs, because the task and helper methods read those fields. appInfoFromServer
 * is written in doInBackground and read later by onPostExecute and the helpers.
 */
package braralor.member42865.all_data.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import braralor.member42865.all_data.crashreport.ExceptionHandler;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.ActivationDetails;
import braralor.member42865.all_data.model.AppInfoBean;
import braralor.member42865.all_data.model.AssemblyPartBean;
import braralor.member42865.all_data.net.AppInfoFromServer;
import braralor.member42865.all_data.net.AssemblyPartFromServer;
import braralor.member42865.all_data.net.NetworkUtil;
import braralor.member42865.all_data.util.MyUtility;

public class DataUpdateCheckService extends Service {
    int mStartMode;       // indicates how to behave if the service is killed
    IBinder mBinder;      // interface for clients that bind
    boolean mAllowRebind; // indicates whether onRebind should be used
    private VoterDao voterDao;
    private AppInfoBean appInfo;
	public int listType;
	public String updateType;
	private AppInfoFromServer appInfoFromServer;
	private String splashImageHome;
	boolean is_blank_apk;

	@Override
    public void onCreate() {
		// Installs ExceptionHandler as the process-wide handler for uncaught exceptions on threads
		// that have no handler of their own.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }
	
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
        	voterDao = new VoterDao(getApplicationContext());
			appInfo = voterDao.getApplicationInformation();
			splashImageHome = Environment.getExternalStorageDirectory()+"/election/."+appInfo.getAppId();
			is_blank_apk = MyUtility.isBlankApk(getApplicationContext());
			// Each start command launches a new task. A failure while reading app info skips the
			// check for that start.
			new UpdateCheckTask().execute();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
        return mStartMode;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return mAllowRebind;
    }


    @Override
    public void onRebind(Intent intent) {

    }

    @Override
    public void onDestroy() {
    }
    
    private class UpdateCheckTask extends AsyncTask<String, Void, Boolean> {
    	@Override
		protected Boolean doInBackground(String... arg0) {
    		boolean updateAvailable = false;
    		try {
    			ActivationDetails activationDetails = voterDao.getActivationDetails();
    			// Sends activation details only while they are not marked updated, and marks them
    			// sent only when the server replies "true". Any failure here is ignored so the
    			// update check below still runs.
    			if (!activationDetails.isUpdated() &&
    					new NetworkUtil().sendActivationDetails(activationDetails, appInfo.getAppId(), is_blank_apk).equals(
							"true")) {
    				voterDao.activationDetailsSent();
    			}
    		} catch (Exception e) {
    		}
    		
    		try{
    			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    			String imei = telephonyManager.getDeviceId();
    			appInfoFromServer = new NetworkUtil().getAppInfoFromServer(appInfo.getAppId(), imei, is_blank_apk);
    			if(appInfoFromServer != null){
    				try{
	    				SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
	    				SharedPreferences.Editor e = settings.edit();
	    				// Saves the server's import permission in the "settings" preferences. A
	    				// failure here is logged and does not stop the version check.
	    				e.putBoolean("is_import_from_server", appInfoFromServer.customer_info.is_import_from_server);
	    				e.commit();
    				}catch(Exception ex2){
    					ex2.printStackTrace();
    				}
    				voterDao.updateAppInfo(appInfoFromServer, appInfo, false);
        			ArrayList<AssemblyPartBean> assemblyPartsFromDb = voterDao.getDownloadedAssemblyParts();
        			for(AssemblyPartBean assemblyPartBeanFromDb: assemblyPartsFromDb){
        				AssemblyPartFromServer assemblyPartFromServer = getAssemblyPartFromServer(assemblyPartBeanFromDb);
        				// Stops at the first downloaded part whose stored data version is below
        				// the server's, e.g. 3 locally and 4 on the server. Parts the server no
        				// longer lists come back null and are skipped.
        				if(assemblyPartFromServer != null && assemblyPartBeanFromDb.getDataversion() < assemblyPartFromServer.dataversion){
        					updateAvailable = true;
        					break;
        				}
        			}
        			// Splash handling runs whether or not an update was found.
        			processSplashFile(appInfoFromServer);
    			}
    		}catch(Exception ex){
    			ex.printStackTrace();
    		}
    		
    		return updateAvailable;
    	}
    	
    	@Override
		protected void onPreExecute() {
    	}
    	
    	@Override
		protected void onPostExecute(Boolean updateAvailable) {
    		try{
	    		System.out.println("updateAvailable : "+updateAvailable);
	    		if(updateAvailable){
	    			Toast.makeText(getApplicationContext(), "Update Available" , Toast.LENGTH_SHORT).show();
	    			// The update screen opens only when the server allows updates.
	    			// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
	    			// service context.
	    			if(appInfoFromServer.customer_info.is_allowupdate){
	    				Intent intent = new Intent(getApplicationContext(), UpdateMasterDataActivityOnline.class);
	    	            intent. addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	            startActivity(intent);
	    			}
	    		}
    		}catch(Exception ex){
    			ex.printStackTrace();
    		}
    	}
    }
    
    /**
     * Linear search of the server's part list for the same assembly and part numbers. Returns null
     * when nothing matches or when reading the list throws.
     */
    public AssemblyPartFromServer getAssemblyPartFromServer(AssemblyPartBean assemblyPartBeanFromDb){
    	try{
    		for(AssemblyPartFromServer assemblyPartFromServer: appInfoFromServer.assemblly_parts){
    			if(assemblyPartFromServer.assembly_no == assemblyPartBeanFromDb.getAssemblyno() && assemblyPartFromServer.part_no == assemblyPartBeanFromDb.getPartno()){
    			    return assemblyPartFromServer;
    			}
    		}
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    	return null;
    }
    
    public void processSplashFile(AppInfoFromServer appInfoFromServer) {
        try {
            File splashFile = new File(splashImageHome + "/splash.png");
            // When the server gives no image path, a leftover splash.png is removed.
            if((appInfoFromServer.customer_info.splash_image_path == null || appInfoFromServer.customer_info.splash_image_path.isEmpty()) && splashFile.exists()){
                splashFile.delete();
            }

            if(!appInfoFromServer.customer_info.splash_image_path.isEmpty()) {
                // An empty marker file named after the server image tracks which image was
                // fetched; the image itself is always splash.png. A new server file name, e.g.
                // ".../s2.png", or a removed splash.png triggers a fresh download.
                File localFile = new File(splashImageHome + "/" + new File(appInfoFromServer.customer_info.splash_image_path).getName());
                if (!localFile.exists() || !splashFile.exists()) {
                    // The splash folder must exist before download_file opens splash.png for
                    // writing.
                    new File(splashImageHome).mkdirs();
                    boolean sucess = download_file(
                            appInfoFromServer.customer_info.splash_image_path,
                            splashFile);
                    if (sucess) {
                        // The previous image's marker goes, so switching back to it downloads again.
                        for (File old : new File(splashImageHome).listFiles())
                            if (old.isFile() && !old.equals(splashFile)) old.delete();
                        // The marker is written only after a successful download, so a failed
                        // download is retried on the next check.
                        localFile.createNewFile();
                    }
                }
            }
        }catch(Exception ex){

        }
    }


    /**
     * Fetches the URL with a GET and streams the body into save_to. Any exception, including one
     * raised by an HTTP error status, is logged and yields false.
     */
    public boolean download_file(String inputurl, File save_to)
            throws MalformedURLException {
        boolean success = true;
        try {


            URL url = new URL(inputurl);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setRequestMethod("GET");
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(save_to);
            copy(in, out, 1024 * 10);
            out.close();
            in.close();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Copies in chunks of bufferSize bytes (10240 from download_file) until read returns -1,
     * writing only the n bytes each read filled, then flushes. The caller closes both streams.
     */
    public void copy(InputStream input, OutputStream output, int bufferSize)
            throws IOException {
        byte[] buf = new byte[bufferSize];
        int n = input.read(buf);
        while (n >= 0) {
            output.write(buf, 0, n);
            n = input.read(buf);
        }
        output.flush();
    }
}
