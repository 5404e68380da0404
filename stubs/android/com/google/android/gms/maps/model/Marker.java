// Stand-in for Google Maps' Marker.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
	private final MarkerOptions options;
	private final GoogleMap map;

	public Marker(MarkerOptions options, GoogleMap map) {
		this.options = options;
		this.map = map;
	}

	public void showInfoWindow() {
		map.showInfo(options.getTitle());
	}
}
