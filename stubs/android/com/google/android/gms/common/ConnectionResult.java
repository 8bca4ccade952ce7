// Stand-in for Google Play services maps (not the real library): only what this app calls; its map view plainly lists the markers and camera it is given.
package com.google.android.gms.common;

/** Only the success status code. */
public final class ConnectionResult {

	public static final int SUCCESS = 0;

	private ConnectionResult() {
	}
}
