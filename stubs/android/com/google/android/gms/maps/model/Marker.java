// Stand-in for Google Play services maps (not the real library): only what this app calls; its map view plainly lists the markers and camera it is given.
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on a map. Only one marker of a map shows its info window at a time. */
public final class Marker {

	private final LatLng position;
	private final String title;
	private final List<Marker> mapMarkers;
	private boolean infoWindowShown;

	/** Made by GoogleMap.addMarker; mapMarkers is the map's own marker list. */
	public Marker(MarkerOptions options, List<Marker> mapMarkers) {
		this.position = options.getPosition();
		this.title = options.getTitle();
		this.mapMarkers = mapMarkers;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	/** Shows this marker's info window and hides any other on the same map. */
	public void showInfoWindow() {
		if (mapMarkers != null) {
			for (Marker other : mapMarkers) {
				other.infoWindowShown = false;
			}
		}
		infoWindowShown = true;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}
}
