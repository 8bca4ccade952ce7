/*
 * Base activity that keeps app-wide state in static fields (app info, labels, typefaces and the
 * "settings" preferences), so every subclass reads the same values. A subclass calls setTypeFace
 * and then setActionBarTitle early in onCreate. The first loads the fonts that the static getters
 * return. The second installs a custom action bar view and opens the preferences editor that both
 * saveSetting overloads write through. Any options item finishes the activity, so the home-up
 * arrow acts as back.
 */
package braralor.member42865.all_data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import braralor.member42865.all_data.model.AppInfoBean;
import braralor.member42865.all_data.model.BraralorLabels;
import braralor.member42865.all_data.views.KTBTextView;

public class BaseActivity extends ActionBarActivity {
	/**
	 * Static, so one value is shared by every activity; MainActivity fills it from the database on
	 * create.
	 */
	public static AppInfoBean appInfo;
	public static BraralorLabels braralorLabels = new BraralorLabels(); 
	public static SharedPreferences settings;
	public SharedPreferences.Editor e;
	static Typeface tf;
	static Typeface tf_braralor;
	public static String LANG_PREF = "l";
	/**
	 * Read only by setTypeFace, which compares it to "local" to pick between the two Roboto font
	 * files.
	 */
	public static String LANG_NAME = "local";

	
	public static AppInfoBean getAppInfo() {
		return appInfo;
	}


	public static void setAppInfo(AppInfoBean appInfo) {
		BaseActivity.appInfo = appInfo;
	}


	public void setBraralorLabels(BraralorLabels braralorLabels) {
		this.braralorLabels = braralorLabels;
	}



	/**
	 * Must run before getTypeface or getBraralorTypeface is used, because both return null until
	 * this has run. Only the exact LANG_NAME value "local" picks robotoregular.ttf; any other
	 * value picks Roboto-Regular.ttf.
	 */
	public void setTypeFace() {
		if(LANG_NAME.equals("local"))
			BaseActivity.tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/robotoregular.ttf");
		else
			BaseActivity.tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Roboto-Regular.ttf");
		BaseActivity.tf_braralor = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/braralor.ttf");

	}
	
	public static Typeface getTypeface() {
		return tf ;
	}
	
	public static Typeface getBraralorTypeface() {
		return tf_braralor ;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item, including the home-up arrow that setActionBarTitle enables, closes this
		// activity and reports the event as handled.
		finish();
		return true;
	}	
	
	public void setActionBarTitle(String title, int titleviewWithSms) {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);		
		
		// The layout passed in must contain a TextView with id titleview, or the next line throws.
		// Inflating with a null parent means the root view's own layout params are not applied.
		View v = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(titleviewWithSms, null);
		((TextView)v.findViewById(R.id.titleview)).setText(title);		
		// Only a subclass whose class name ends in SearchVoterActivity gets a tappable title,
		// which opens showTitle with the title view.
		if(this.getClass().getName().endsWith("SearchVoterActivity")) {
			((TextView)v.findViewById(R.id.titleview)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					showTitle(view);
				}
			});
			
		}
		getSupportActionBar().setCustomView(v);
		// The editor e is created only here, so saveSetting fails with a null editor if it runs
		// before setActionBarTitle.
		BaseActivity.settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
		e= BaseActivity.settings.edit();		
	}
	
	/**
	 * The view passed in must be a KTBTextView, or the cast below throws ClassCastException. Its
	 * text is copied into a multi-line view inside a dialog.
	 */
	public void showTitle(View view) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		KTBTextView tv = new KTBTextView(getApplicationContext()); 
		tv.setText(((KTBTextView)view).getText().toString());
		tv.setSingleLine(false);
		ll.addView(tv);
		// The listener is empty; pressing the positive button dismisses the dialog on its own.
		alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog,int whichButton) {                             
			}  
		});		
		final AlertDialog alertDialog = alertDialogBuilder.create();       
		alertDialog.setView(ll);
		alertDialog.show();		
	}
	
	protected void saveSetting(String name,boolean value) {
		e.putBoolean(name, value);
		// commit writes to disk synchronously on the calling thread, and its success result is
		// ignored.
		e.commit();
	}
		
	protected void saveSetting(String name,String value) {
		e.putString(name, value);
		e.commit();
	}	

	protected void print(String str) {		
			System.out.println(str);
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	public void showToast(String msg) {
		Toast toast=Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);  
		// Centers the toast on both axes with no offset.
		toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);  
		 toast.show(); 
		
	}
}
