/*
 * Screen shown when the stored activation record is blocked; it only displays its layout.
 */
package braralor.member42865.all_data.activation;

import android.app.Activity;
import android.os.Bundle;

import braralor.member42865.all_data.R;

public class Blocked extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blocked);
	}
}
