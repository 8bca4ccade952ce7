/*
 * Runs the activation screen. onCreate loads the stored activation record and app information from
 * VoterDao and starts DataUpdateCheckService. It then routes the user: a blocked record goes to
 * Blocked, an "smsblocked" flag closes the screen, and an activated record goes to MainActivity.
 * Otherwise activateApp checks the form in a fixed order, saves the device id and user details
 * through VoterDao and the "settings" preferences, and sends the details in the background. The
 * "settings" preferences are shared with MessageListener, which writes the "smsblocked" flag read
 * here.
 */
package braralor.member42865.all_data.activation;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.MainActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.crashreport.ExceptionHandler;
import braralor.member42865.all_data.data.DataUpdateCheckService;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.ActivationDetails;
import braralor.member42865.all_data.model.AppInfoBean;
import braralor.member42865.all_data.net.NetworkUtil;
import braralor.member42865.all_data.util.MyUtility;

public class Activation extends BaseActivity {

	/**
	 * Loaded once in onCreate; its key and activation type decide which checks activateApp
	 * applies.
	 */
	ActivationBean activationBean;
	AppInfoBean appInfo;
	Boolean clicked;
	EditText activationKey;
	EditText userName;
	private EditText contactNo;
	private EditText emailId;
	private EditText candidateName;
	TextView msg;
	private VoterDao voterDao;
	private Context context;
	private SharedPreferences preferences;
	private CheckBox checkBoxTerms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set before any other work, so from here on any uncaught exception on any thread is
		// passed to ExceptionHandler.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		setContentView(R.layout.activity_activation);
		context = getApplicationContext();
		voterDao = new VoterDao(context);
		activationBean = voterDao.getActivationInfo();
		// SendActivationTask reloads this field on its background thread before using the app id.
		appInfo = voterDao.getApplicationInformation();
		setActionBarTitle(appInfo.getMember1name(), R.layout.titleview);
		
		activationKey = (EditText) findViewById(R.id.activation_key);
		userName = (EditText) findViewById(R.id.username);
		contactNo = (EditText) findViewById(R.id.contact_no);
		emailId = (EditText) findViewById(R.id.email_id);
		candidateName = (EditText) findViewById(R.id.candidate_name);
		activationKey = (EditText) findViewById(R.id.activation_key);
		msg = (TextView) findViewById(R.id.msg);
		checkBoxTerms = (CheckBox) findViewById(R.id.checkBoxTerms);
		// Mode 0 is MODE_PRIVATE; this is the same "settings" file that MessageListener writes the
		// "smsblocked" flag into.
		preferences = getSharedPreferences("settings", 0);
		
		// If the service fails to start, the exception is only printed and the screen carries on.
		try {
			Intent intent = new Intent(getApplicationContext(), DataUpdateCheckService.class);
			startService(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// The checks run in priority order: blocked, then the SMS flag, then activated. A record
		// that is both blocked and activated therefore opens Blocked, not MainActivity.
		if (activationBean.isBlocked()) {
			startActivity(new Intent(getApplicationContext(), Blocked.class));
			finish();
		} 
		else if (preferences.getBoolean("smsblocked", false)) {
			Toast.makeText(getApplicationContext(), "Blocked By Owner !" , Toast.LENGTH_LONG).show();
			finish();
		}
		else if (activationBean.isActivated()) {
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			finish();
		}
		
		// Type 1 needs no key: the field is hidden but keeps its layout space, and activateApp
		// skips both key checks for this type.
		if(activationBean.getActivationType() == 1){
			activationKey.setVisibility(View.INVISIBLE);
		}
		
		// This app id is activated automatically without user details
		if (appInfo.getAppId().equals("43118")) {
			// All user fields are stored as "NA". Any exception here is swallowed, so the normal
			// form stays on screen.
			try {
				TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				String imei = tManager.getDeviceId();
				voterDao.activateApp(imei, "NA", "NA", "NA", "NA");
				Editor editor = preferences.edit();
				editor.putString("imei", imei);
				editor.putString("userName", "NA");
				editor.commit();
				new SendActivationTask().execute("");
				
				startActivity(new Intent(context, MainActivity.class));
				finish();
			} catch (Exception ex) {

			}
		}
		
		// Pre-fills the name of the first Google account. The field is then disabled, so the user
		// cannot edit it; with no account it stays empty.
		String accountName = getEmail(getApplicationContext());
		if(accountName != null){	
			emailId.setText(accountName);
		}
		emailId.setEnabled(false);
	}

	/**
	 * Runs the checks in order and stops at the first one that fails, showing its text both in msg
	 * and in a centred toast. For example, a valid name with contact "12345" gives "Invalid Mobile
	 * Number".
	 */
	public void activateApp(View view) {
		String userNameValue = userName.getText().toString().trim();
		// Only the contact number and candidate name are tested for blank here; an empty user name
		// is rejected further down by the six-character minimum.
		if (contactNo.getText().toString().equals("") || candidateName.getText().toString().equals("")) {
			msg.setText("Please Fill All Information");
			showToast("Please Fill All Information");
		} 
		else {
			// The class matches any character that is not an ASCII letter, digit or space, so
			// "Ram_12" is rejected and "Ram Kumar" passes; find succeeds on a single match
			// anywhere.
			Pattern pattern = Pattern.compile("[^a-zA-Z0-9 ]");
			boolean hasSpecialChar = pattern.matcher(userNameValue).find();
			
			if(hasSpecialChar) {
				msg.setText("Invalid Name - Special Chars Not Allowed");
				showToast("Invalid Name - Special Chars Not Allowed");
			}
			else if(contactNo.getText().toString().length() != 10){
				msg.setText("Invalid Mobile Number");
				showToast("Invalid Mobile Number");
			}
			else if(userNameValue.length() < 6) {
				msg.setText("Please Enter User Name - Min 6 Characters");
				showToast("Please Enter User Name - Min 6 Characters");
			}
			else if (activationKey.getText().toString().equals("")
					&& activationBean.getActivationType() != 1) {
				msg.setText("Enter Key");
				showToast("Enter Key");
			} 
			else if(!checkBoxTerms.isChecked()){
				msg.setText("Please accept terms and conditions");
				showToast("Please accept terms and conditions");
			}
			else if (activationBean.getActivationType() != 1 && !activationBean.getKey().equalsIgnoreCase(activationKey.getText().toString())) {
				msg.setText("Wrong Key");
				showToast("Wrong Key");
			} 
			else {
				TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				// The device id is written to VoterDao together with the form values, and to
				// preferences along with the trimmed user name.
				String imei = tManager.getDeviceId();
				voterDao.activateApp(imei, userNameValue, contactNo.getText().toString(), emailId.getText().toString(), candidateName.getText().toString());
				Editor editor = preferences.edit();
				editor.putString("imei", imei);
				editor.putString("userName", userNameValue);
				editor.commit();
				// Reporting runs off the main thread; MainActivity opens without waiting for the
				// result.
				new SendActivationTask().execute("");
				startActivity(new Intent(context, MainActivity.class));
				finish();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Sends the stored activation details only while they are not yet marked as updated, along
	 * with the app id and the blank-apk flag. The record is marked as sent only when the response
	 * is exactly "true"; otherwise it stays unmarked and the next run of the task sends it again.
	 * Exceptions are printed and swallowed.
	 */
	private class SendActivationTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected Boolean doInBackground(String... str) {
			try {

				ActivationDetails activationDetails = voterDao.getActivationDetails();

				if (!activationDetails.isUpdated()) {
					// Reassigns the activity's appInfo field from the background thread.
					appInfo = voterDao.getApplicationInformation();
					NetworkUtil networkUtil = new NetworkUtil();
					String responseJson = networkUtil.sendActivationDetails(activationDetails, appInfo.getAppId(), MyUtility.isBlankApk(getApplicationContext()));
					
					if (responseJson.equals("true")) {
						voterDao.activationDetailsSent();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return null;
		}
	}
	
	/**
	 * Opens the TermsCondition screen for the terms the checkbox refers to.
	 */
	public void showTerms(View v){
		Intent i = new Intent(this, TermsCondition.class);
		startActivity(i);
	}
	
	@Override
	public void showToast(String msg) {
		Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER|Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 * Returns the name of the first Google account, or null when there is none.
	 */
	public String getEmail(Context context) {
		AccountManager accountManager = AccountManager.get(context); 
	    Account account = getAccount(accountManager);

	    if (account == null) {
	      return null;
	    } else {
	      return account.name;
	    }
	}

	/**
	 * Takes the first account of type "com.google" in the order AccountManager returns them, or
	 * null for an empty array.
	 */
	public static Account getAccount(AccountManager accountManager) {
	    Account[] accounts = accountManager.getAccountsByType("com.google");
	    Account account;
	    if (accounts.length > 0) {
	      account = accounts[0];
	    } else {
	      account = null;
	    }
	    return account;
	}
}
