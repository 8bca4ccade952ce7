/*
 * Presents a menu of further tools and sends each tap to the screen that handles it. Menu entries
 * are label texts from braralorLabels, and the click handler picks a destination by comparing the
 * tapped text with those same labels, so an entry only does something when its text matches one of
 * the compared keys. The re-activate entry also resets activation data through VoterDao and closes
 * this screen. authenticate offers a key-checked route into the online master data import.
 */
package braralor.member42865.all_data.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.activation.Activation;
import braralor.member42865.all_data.activation.ActivationBean;
import braralor.member42865.all_data.activation.TermsCondition;
import braralor.member42865.all_data.adapters.ListsArrayAdapter;
import braralor.member42865.all_data.data.BackupActivity;
import braralor.member42865.all_data.data.MasterDataImportActivityOnline;
import braralor.member42865.all_data.data.RestoreActivity;
import braralor.member42865.all_data.data.UpdateMasterDataActivityOnline;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.help.VoterHelpActivity;
import braralor.member42865.all_data.searchvoter.AdvanceSearchVoterActivity;

public class SettingsActivity extends BaseActivity {
	private ListView listsListView;
	VoterDao voterDao;
	Boolean isInternetPresent = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		setTypeFace();
		// The DAO must exist before appInfo is read, since that lookup goes through it.
		voterDao = new VoterDao(getApplicationContext());
		appInfo = voterDao.getApplicationInformation();
		setActionBarTitle(braralorLabels.get("other"), R.layout.titleview);

		listsListView = (ListView) findViewById(R.id.listsListView);

		// The order here sets only the on-screen order; the handler below dispatches by text, not
		// by position.
		final ArrayList<String> list = new ArrayList<String>();
		list.add(braralorLabels.get("advance_search"));
		list.add(braralorLabels.get("download_list"));
		list.add(braralorLabels.get("update_list"));
		list.add(braralorLabels.get("sms_settings"));
		list.add(braralorLabels.get("print_setting"));
		list.add(braralorLabels.get("photo"));
		list.add(braralorLabels.get("Delete Voters"));
		list.add(braralorLabels.get("backup"));
		list.add(braralorLabels.get("restore"));
		list.add(braralorLabels.get("re-activate"));
		list.add(braralorLabels.get("tc"));

		ListsArrayAdapter adapter = new ListsArrayAdapter(
				getApplicationContext(), R.layout.lists_view, list);
		listsListView.setAdapter(adapter);

		// Runs on every tap; list is final so that this anonymous listener can read it.
		listsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapter, View view,
							int position, long id) {
						// The first two checks are independent ifs, while the checks from
						// update_list onward form one else-if chain, so at most one of those later
						// branches runs per tap.
						if (list.get(position).equals(
								braralorLabels.get("advance_search"))) {
							Intent i = new Intent();
							i.setClass(getApplicationContext(),
									AdvanceSearchVoterActivity.class);
							startActivity(i);
							overridePendingTransition(R.anim.slide_out,
									R.anim.slide_in);
						}

						if (list.get(position).equals(
								braralorLabels.get("download_list"))) {
							startActivity(new Intent(getApplicationContext(),
									MasterDataImportActivityOnline.class));
						}
						if (list.get(position).equals(
								braralorLabels.get("update_list"))) {
							startActivity(new Intent(getApplicationContext(),
									UpdateMasterDataActivityOnline.class));
						} else if (list.get(position).equals(
								braralorLabels.get("sms_settings"))) {
							startActivity(new Intent(getApplicationContext(),
									SMSSettingsActivity.class));
						} else if (list.get(position).equals(
								braralorLabels.get("print_setting"))) {
							startActivity(new Intent(getApplicationContext(),
									PrintSettingsActivity.class));
						} else if (list.get(position).equals(
								braralorLabels.get("photo"))) {
							startActivity(new Intent(getApplicationContext(),
									PhotosActivity.class));
						} else if (list.get(position).equals(
								braralorLabels.get("backup"))) {
							startActivity(new Intent(getApplicationContext(),
									BackupActivity.class));
						} else if (list.get(position).equals(
								braralorLabels.get("restore"))) {
							startActivity(new Intent(getApplicationContext(),
									RestoreActivity.class));
						} else if (list.get(position).equals(
								braralorLabels.get("symbol"))) {
							startActivity(new Intent(getApplicationContext(),
									NishaniActivity.class));
						} else if (list.get(position).equals(
								braralorLabels.get("re-activate"))) {
							// Resets activation state before starting Activation; finish() then
							// removes this screen so that Back does not return to it.
							voterDao.reactivate();
							startActivity(new Intent(getApplicationContext(),
									Activation.class));
							finish();
						} else if (list.get(position)
								.equals(braralorLabels.get("tc"))) {
							startActivity(new Intent(getApplicationContext(),
									TermsCondition.class));
						} else if (list.get(position).equals(
								braralorLabels.get("help"))) {
							startActivity(new Intent(getApplicationContext(),
									VoterHelpActivity.class));
						} else if (list.get(position).equals(
								braralorLabels.get("Delete Voters"))) {
							startActivity(new Intent(getApplicationContext(),
									DeleteVotersActivity.class));
						}
					}
				});

	}

	/**
	 * Asks for a key in a masked text field and opens the online master data import only if the
	 * key matches the stored activation key.
	 */
	protected void authenticate() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Enter Key For Download");

		final EditText key = new EditText(this);

		// Combining the text class with the password variation hides the typed characters.
		key.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		alert.setView(key);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			private ActivationBean activationBean;

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// Activation info is read when Ok is pressed, not when the dialog is built, so the
				// comparison uses the key stored at that moment.
				activationBean = voterDao.getActivationInfo();
				// The comparison ignores case, so keys that differ only in letter case are
				// accepted; a mismatch only shows a toast.
				if (activationBean.getKey().equalsIgnoreCase(
						key.getText().toString())) {
					startActivity(new Intent(getApplicationContext(),
							MasterDataImportActivityOnline.class));
				} else {
					Toast.makeText(getApplicationContext(), "Wrong Key !",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// Cancel only dismisses the dialog; nothing is saved or started.
		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// Canceled.
					}
				});

		alert.show();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
