// Stand-in for Google Play services maps (not the real library): only what this app calls; its map view plainly lists the markers and camera it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Makes camera updates. */
public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	/** Moves the camera target, keeping the zoom. */
	public static CameraUpdate newLatLng(LatLng latLng) {
		return new CameraUpdate(latLng, null);
	}

	/** Sets the zoom, keeping the target. */
	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate(null, zoom);
	}
}
