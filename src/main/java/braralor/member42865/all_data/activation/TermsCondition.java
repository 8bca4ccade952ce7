/*
 * Shows the terms text resource in a padded, scrolling text view, under an action bar title taken
 * from the "tc" label.
 */
package braralor.member42865.all_data.activation;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import braralor.member42865.all_data.BaseActivity;
import braralor.member42865.all_data.R;

public class TermsCondition extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle(braralorLabels.get("tc"), R.layout.titleview);
		TextView terms = new TextView(this);
		// Padding is in pixels, 24 on every side.
		terms.setPadding(24, 24, 24, 24);
		terms.setText(R.string.terms);
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(terms);
		setContentView(scrollView);
	}
}
