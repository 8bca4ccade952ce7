/*
 * Loads the app info and shows its symbol and party name in one padded text view built in code:
 * "<symbol label> : X" on the first line and "<party label> : Y" on the second.
 */
package braralor.member42865.all_data.settings;

import android.os.Bundle;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.AppInfoBean;
import braralor.member42865.all_data.views.KTBTextView;

/**
 * Shows the candidate's election symbol and party, from the app info.
 */
public class NishaniActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("symbol"), R.layout.titleview);
		AppInfoBean info = new VoterDao(getApplicationContext()).getApplicationInformation();
		KTBTextView text = new KTBTextView(this);
		text.setPadding(24, 24, 24, 24);
		text.setTextSize(20);
		text.setText(braralorLabels.get("symbol") + " : " + info.getSymbol() + "\n"
				+ braralorLabels.get("party_name") + " : " + info.getPartyname());
		setContentView(text);
	}
}
