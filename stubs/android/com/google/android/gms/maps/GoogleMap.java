// Stand-in for Google Play services maps (not the real library): only what this app calls; its map view plainly lists the markers and camera it is given.
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/** Keeps the markers and the camera it is given. Camera changes apply at once. */
public final class GoogleMap {

	private final List<Marker> markers = new ArrayList<Marker>();
	private LatLng cameraTarget = new LatLng(0, 0);
	private float cameraZoom = 0;
	/** Told of every change; set by SupportMapFragment while its view exists. */
	Runnable onChange;

	GoogleMap() {
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, markers);
		markers.add(marker);
		changed();
		return marker;
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			cameraTarget = update.target;
		}
		if (update.zoom != null) {
			cameraZoom = update.zoom;
		}
		changed();
	}

	/** Same as moveCamera: there is no animation. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	/** The markers in the order they were added. */
	public List<Marker> getMarkers() {
		return Collections.unmodifiableList(markers);
	}

	public LatLng getCameraTarget() {
		return cameraTarget;
	}

	public float getCameraZoom() {
		return cameraZoom;
	}

	private void changed() {
		if (onChange != null) {
			onChange.run();
		}
	}
}
