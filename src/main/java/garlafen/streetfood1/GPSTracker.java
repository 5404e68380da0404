/*
 * Reads one cached position when constructed, trying the GPS provider first and the network
 * provider only when GPS has none, and never refreshes it. canGetLocation tells callers whether
 * the coordinate getters may be used; otherwise showSettingsAlert lets the user open the location
 * settings.
 */
package garlafen.streetfood1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * The device's last known position, from the GPS or else the network provider.
 */
public class GPSTracker {
	Context context;
	Location location;

	public GPSTracker(Context context) {
		this.context = context;
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Without location permission getLastKnownLocation throws SecurityException, which is
		// caught here, so location stays null and canGetLocation returns false.
		try {
			location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	public boolean canGetLocation() {
		return location != null;
	}

	/**
	 * Call only after canGetLocation returns true, since location is null otherwise; MainActivity
	 * checks it before reading either coordinate.
	 */
	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	/** Offers the location settings when no position is known. */
	public void showSettingsAlert() {
		new AlertDialog.Builder(context)
				.setTitle("Location")
				.setMessage("Location is not enabled. Do you want to go to the settings?")
				.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				})
				.setNegativeButton("Cancel", null)
				.show();
	}
}
