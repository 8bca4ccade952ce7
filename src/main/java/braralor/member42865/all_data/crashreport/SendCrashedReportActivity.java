/*
 * Displays a crash report passed in the "Error" intent extra and lets the user send it by mail.
 * crashReport keeps the text between onCreate and the send action.
 */
package braralor.member42865.all_data.crashreport;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;

public class SendCrashedReportActivity extends BaseActivity {

		Context context;
		String crashReport;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_send_error_fragment);
	        setActionBarTitle("Crash Report", R.layout.titleview);
	        try {
	        	context = getApplicationContext();
	        	crashReport = getIntent().getStringExtra("Error");
	        	System.out.println(crashReport);
	        	TextView tv = (TextView) findViewById(R.id.textView2);
	        	tv.setText(crashReport);
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	    }

		public void onConfigurationChanged(Configuration newConfig) {
		
		    super.onConfigurationChanged(newConfig);
	
		}
		/**
		 * Opens a mail app through a mailto ACTION_VIEW intent with the report as the body, then
		 * closes this screen. If no app takes the intent, the exception is logged and the screen
		 * stays open because finish is skipped.
		 */
		public void emailCrashReport(View view){
			    try {
			        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@crashreports.example"));
			        intent.putExtra(Intent.EXTRA_SUBJECT, "App Crash Report");
			        intent.putExtra(Intent.EXTRA_TEXT, crashReport);
			        startActivity(intent);
			        finish();
			    }catch (Exception ex){
			        ex.printStackTrace();
			    }
		}
}
