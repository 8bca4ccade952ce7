/*
 * Tests the activation screen against a fresh database with labels loaded. refusesBadForms runs a
 * table of forms ordered so that each one passes the checks that stopped the one before it, and it
 * reads the message view after each attempt; none of them activates the app. The other tests show
 * that a blocked activation row, or a blocking SMS from the contact number, makes the screen
 * finish as soon as it opens.
 */
package braralor.member42865.all_data.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import braralor.member42865.all_data.R;
import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.db.VoterDao;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		new DBConnection(app).createDataBase();
		new VoterDao(app).initializeLanguageAndLable();
	}

	@Test
	public void refusesBadForms() {
		Activation a = Robolectric.buildActivity(Activation.class).setup().get();
		// user name, mobile, candidate, key, terms ticked, message
		String[][] forms = { { "ramesh01", "", "", "", "", "Please Fill All Information" },
				{ "ramesh 01", "98765", "R", "", "", "Invalid Mobile Number" },
				{ "ramesh@01", "9876543210", "R", "", "", "Invalid Name - Special Chars Not Allowed" },
				{ "ram", "9876543210", "R", "", "", "Please Enter User Name - Min 6 Characters" },
				{ "ramesh01", "9876543210", "R", "", "", "Enter Key" },
				{ "ramesh01", "9876543210", "R", "K1", "", "Please accept terms and conditions" },
				{ "ramesh01", "9876543210", "R", "K1", "y", "Wrong Key" } };
		// These fields line up with the first four columns of each row. Column 4 ticks the terms
		// box when it is non-empty, and column 5 is the expected message.
		int[] fields = { R.id.username, R.id.contact_no, R.id.candidate_name, R.id.activation_key };
		for (String[] form : forms) {
			for (int i = 0; i < fields.length; i++)
				((TextView) a.findViewById(fields[i])).setText(form[i]);
			((CheckBox) a.findViewById(R.id.checkBoxTerms)).setChecked(!form[4].isEmpty());
			// Calls the button handler directly with a null view instead of clicking.
			a.activateApp(null);
			assertEquals(form[5], ((TextView) a.findViewById(R.id.msg)).getText().toString());
		}
		// Even the last form, which passes every input check, fails on the key, so activation
		// stays off.
		assertFalse(new VoterDao(app).getActivationInfo().isActivated());
	}

	@Test
	public void blockedRowOpensBlocked() {
		// Marking the activation row blocked makes the screen start Blocked and finish as soon as
		// it is created.
		new DBConnection(app).openDataBase().execSQL("update activation set blocked = 1");
		Activation a = Robolectric.buildActivity(Activation.class).setup().get();
		assertEquals(Blocked.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void smsFromContactBlocksAndUnblocks() {
		// Two messages that differ only in their last byte are sent. The first sets smsblocked,
		// after which the screen finishes with a toast; the second clears the flag.
		sms("42");
		assertTrue(app.getSharedPreferences("settings", 0).getBoolean("smsblocked", false));
		Activation a = Robolectric.buildActivity(Activation.class).setup().get();
		assertEquals("Blocked By Owner !", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		sms("41");
		assertFalse(app.getSharedPreferences("settings", 0).getBoolean("smsblocked", true));
	}

	/** An SMS-DELIVER pdu from +919876543210 (app_info contactno) of one 7-bit character, given in hex. */
	private void sms(String character) {
		// The fixed prefix is followed by the given byte, and the loop turns each pair of hex
		// digits into one byte.
		String hex = "00040C9119896745230100005210712143000001" + character;
		byte[] pdu = new byte[hex.length() / 2];
		for (int i = 0; i < pdu.length; i++)
			pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		// Sent as the SMS_RECEIVED broadcast carrying a pdus array; idling the main looper lets
		// the receiver run before the preferences are checked.
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] { pdu }));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
