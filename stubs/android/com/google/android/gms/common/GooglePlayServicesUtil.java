// Stand-in for Google Play services maps (not the real library): only what this app calls; its map view plainly lists the markers and camera it is given.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** This stand-in is always available. */
public final class GooglePlayServicesUtil {

	private GooglePlayServicesUtil() {
	}

	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	/** A plain dialog saying the services are not available, with the status code. */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity)
				.setMessage("Google Play services is not available (status " + errorCode + ").")
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
