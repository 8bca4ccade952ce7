// Stand-in for Google Play services maps (not the real library): only what this app calls; its map view plainly lists the markers and camera it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera change: a new target or a new zoom. Made by CameraUpdateFactory. */
public final class CameraUpdate {

	final LatLng target;
	final Float zoom;

	CameraUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
