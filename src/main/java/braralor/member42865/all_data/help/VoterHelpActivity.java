/*
 * Shows the help string resource on a page titled with the translated help label, building the
 * views in code instead of from a layout.
 */
package braralor.member42865.all_data.help;

import android.os.Bundle;
import android.widget.ScrollView;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;
import braralor.member42865.all_data.views.KTBTextView;

/**
 * Help text: what each tile of the home screen does.
 */
public class VoterHelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTypeFace();
		setActionBarTitle(braralorLabels.get("help"), R.layout.titleview);
		KTBTextView help = new KTBTextView(this);
		help.setPadding(24, 24, 24, 24);
		help.setText(R.string.help);
		// The help text can be longer than the screen, so it sits inside a ScrollView that becomes
		// the whole content.
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(help);
		setContentView(scrollView);
	}
}
