// Stand-in for Google Play services maps (not the real library): only what this app calls; its map view plainly lists the markers and camera it is given.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Holds one GoogleMap and shows it as text: one line per marker, "<title> (lat, lng)", then
 * "Camera: lat, lng, zoom z". The text is refreshed whenever the map changes.
 */
public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();
	private TextView textView;

	public GoogleMap getMap() {
		return map;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		textView = new TextView(inflater.getContext());
		textView.setBackgroundColor(Color.WHITE);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(16);
		int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
		textView.setPadding(pad, pad, pad, pad);
		map.onChange = new Runnable() {
			@Override
			public void run() {
				refresh();
			}
		};
		refresh();
		return textView;
	}

	@Override
	public void onDestroyView() {
		map.onChange = null;
		textView = null;
		super.onDestroyView();
	}

	private void refresh() {
		if (textView == null) {
			return;
		}
		StringBuilder text = new StringBuilder();
		for (Marker marker : map.getMarkers()) {
			LatLng p = marker.getPosition();
			text.append(marker.getTitle()).append(" (")
					.append(p == null ? "" : format(p.latitude) + ", " + format(p.longitude)).append(")\n");
		}
		LatLng target = map.getCameraTarget();
		text.append("Camera: ").append(format(target.latitude)).append(", ").append(format(target.longitude))
				.append(", zoom ").append(format(map.getCameraZoom()));
		textView.setText(text.toString());
	}

	/** Whole numbers without a trailing ".0", e.g. 16 rather than 16.0. */
	private static String format(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15) {
			return String.valueOf((long) value);
		}
		return String.valueOf(value);
	}
}
