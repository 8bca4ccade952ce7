/*
 * Listens for incoming SMS broadcasts and joins the bodies of all message parts. When the sender
 * matches a fixed number, or the app's stored contact number if that has ten characters, the text
 * "B" or "A" sets or clears the "smsblocked" flag in the "settings" preferences. Activation checks
 * that flag at start.
 */
package braralor.member42865.all_data.activation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import braralor.member42865.all_data.db.VoterDao;

public class MessageListener extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras(); // ---get the SMS message
												// passed in---
			Log.w("DEBUG", "Message Received");
			// Despite its name, this collects the message text, not the sender; parts are appended
			// in PDU order, so a split message is rebuilt whole.
			String msg_from = "";
			if (bundle != null) {
				// ---retrieve the SMS message received---
				Object[] pdus = (Object[]) bundle.get("pdus");
				SmsMessage[] msgs = new SmsMessage[pdus.length];

				for (int i = 0; i < msgs.length; i++) {
					msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
					msg_from += msgs[i].getMessageBody().toString();
				}

				// The sender comes from the first part with "+91" removed, so "+919876543210" is
				// compared as "9876543210".
				String source = msgs[0].getOriginatingAddress().replace("+91", "");
				String contactNo = new VoterDao(context).getApplicationInformation().getContactno();

				// "B" blocks and "A" unblocks the app, accepted from the fixed number or the app's contact number
				if (source.equals("9999900000") || contactNo.length() == 10 && source.equals(contactNo)) {
					SharedPreferences mySP = context.getSharedPreferences("settings",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = mySP.edit();
					// Only a whole body of "B" or "A", in either case, changes the flag; any other
					// text leaves it as it was. commit writes synchronously.
					if (msg_from.equalsIgnoreCase("B")) {
						editor.putBoolean("smsblocked", true);
						editor.commit();
					} else if (msg_from.equalsIgnoreCase("A")) {
						editor.putBoolean("smsblocked", false);
						editor.commit();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
	private boolean isValidNumber() {
		return true;
	}
 
}
