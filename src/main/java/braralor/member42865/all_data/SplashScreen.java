/*
 * Startup screen that shows an optional custom splash image and asks for six runtime permissions
 * one at a time. Once at least two seconds have passed and every permission is granted, it creates
 * the database, loads language and labels, and opens the Activation screen. Requests chain through
 * onRequestPermissionsResult: each grant asks for the next missing permission, and a denial ends
 * the process. Meanwhile a background task polls isPermissionsGranted every 100 ms, so moving on
 * waits for the last grant.
 */
package braralor.member42865.all_data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import braralor.member42865.all_data.activation.Activation;
import braralor.member42865.all_data.crashreport.ExceptionHandler;
import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.db.VoterDao;

public class SplashScreen extends Activity {
	
	/**
	 * Milliseconds the background task sleeps before it starts polling permissions.
	 */
	private static int SPLASH_TIME_OUT = 2000;
	private LinearLayout splashlayout;
	
    DBConnection con ;
	VoterDao voterDao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		
		splashlayout= (LinearLayout)findViewById(R.id.splashlayout);
		try {
			voterDao =  new VoterDao(getApplicationContext());
			// The path uses the app id from the database: <external
			// storage>/election/.<appId>/splash.png. Any failure keeps the layout's own
			// background.
			File splashImage = new File(Environment.getExternalStorageDirectory() + "/election/." + voterDao.getApplicationInformation().getAppId() + "/splash.png");
			if(splashImage.exists()){
				FileInputStream in = new FileInputStream(splashImage);
				Drawable d = Drawable.createFromStream(in,null);
				in.close();
				splashlayout.setBackground(d);
			}
		}catch (Exception e){
			//Do nothing and use existing splash screen
		}
		
		requestPermissions();

		new AsyncTaskRunner().execute("");
        
	}
	
	/**
	 * Returns false at the first missing permission. If an exception is thrown, the result stays
	 * true.
	 */
	protected boolean isPermissionsGranted () {		
		boolean permissionsGranted =true;
		try{
			for (String per : permisionsRequired){
				if( ContextCompat.checkSelfPermission(getApplicationContext(), per) != PackageManager.PERMISSION_GRANTED ){
					return false;
					}
				}
		}catch (Exception ex){
			ex.printStackTrace();
		}
		return permissionsGranted;
	}
	String [] permisionsRequired = new String[]{
            Manifest.permission.READ_CONTACTS, 
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE, 
            Manifest.permission.WRITE_EXTERNAL_STORAGE, 
            Manifest.permission.READ_PHONE_STATE,           
            Manifest.permission.ACCESS_FINE_LOCATION
           };
	
	protected void requestPermissions () {		

		try{
			for (String per : permisionsRequired){
				if( ContextCompat.checkSelfPermission(getApplicationContext(), per) != PackageManager.PERMISSION_GRANTED ){
					// Asks for only the first missing permission under request code 1; the result
					// callback calls this again for the next one.
					ActivityCompat.requestPermissions(this, new String[] {per},MY_PERMISSIONS_REQUEST );
					return;
					}
				}
		}catch (Exception ex){
			ex.printStackTrace();
		}
		return ;

	}	
	private static final int MY_PERMISSIONS_REQUEST = 1;
	@SuppressLint("Override")
	public void onRequestPermissionsResult(int requestCode,
	        String permissions[], int[] grantResults) {
	    switch (requestCode) {
	        case MY_PERMISSIONS_REQUEST: {
	        	try{
	        	// Only the first result is checked, because each request carries exactly one
	        	// permission.
	        	if (grantResults[0] == PackageManager.PERMISSION_DENIED){
	        		finish();
	        		// Ends the whole process, so the polling task never reaches onPostExecute.
	        		System.exit(0);
	        	}
	        	requestPermissions();
	        	}catch (Exception ex){
	        		ex.printStackTrace();
	        	}
	        }
	            return;
	    }
	}

	
	private class AsyncTaskRunner extends AsyncTask<String , String , String>{
	    private String resp;
	    @Override
	    protected void onPreExecute() {
	    }
	    @Override
	    protected String doInBackground(String... params) {
	        try {
        	// An interrupt during either sleep is caught and printed, and the task then returns
        	// without waiting for the remaining grants.
        	Thread.sleep(SPLASH_TIME_OUT);
        	while (!isPermissionsGranted()){
        		System.out.println("Not Granted : Sleeping....");
        		Thread.sleep(100);
        	}
	        }catch (Exception e){
	        	e.printStackTrace();
	        }
	        return resp;
	    }
	   
	    @Override
	    protected void onPostExecute(String result) {
	        try{        	
	        // The database is created before VoterDao initializes language and labels from it. An
	        // IOException inside setupDB is only printed, and the flow continues.
	        setupDB();
	        voterDao = new VoterDao(getApplicationContext());
	        voterDao.initializeLanguageAndLable();
	            Intent i = new Intent(SplashScreen.this, Activation.class);	            
	            startActivity(i);
	            // close this activity
	            finish();
	        }catch (Exception  ex){
	        	ex.printStackTrace();
	        }
	    }
	}
	
	private void setupDB(){
		try{
			con = new DBConnection(getApplicationContext());
			con.createDataBase();
		}catch (IOException e){
			e.printStackTrace();
		}
	}
    @Override
    public void onBackPressed() {
    	System.out.println("Back Pressed");
    	// Back is ignored so the user cannot leave the splash screen
    	
    }
}
