// Stand-in for Google Maps' MapFragment (the map is drawn by Google Play services, absent here): a plain
// panel that lists what its GoogleMap holds.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {
	private GoogleMap map;
	private TextView panel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		panel = new TextView(inflater.getContext());
		panel.setText("MAP");
		return panel;
	}

	public GoogleMap getMap() {
		if (map == null) map = new GoogleMap(panel);
		return map;
	}
}
