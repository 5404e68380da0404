// Stand-in for Google Maps' GoogleMap: keeps the camera, type and markers it is given and lists them on
// its panel.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;
	private final TextView panel;
	private CameraUpdate camera;
	private int mapType;
	private final StringBuilder markers = new StringBuilder();

	GoogleMap(TextView panel) {
		this.panel = panel;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update;
		show();
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public void setContentDescription(String description) {
		panel.setContentDescription(description);
	}

	public Marker addMarker(MarkerOptions options) {
		LatLng p = options.getPosition();
		markers.append("\nMARKER ").append(p.latitude).append(",").append(p.longitude);
		show();
		return new Marker(options, this);
	}

	public void showInfo(String title) {
		if (title != null) markers.append(" ").append(title);
		show();
	}

	private void show() {
		panel.setText("MAP " + camera.target.latitude + "," + camera.target.longitude + " zoom " + camera.zoom + markers);
	}
}
