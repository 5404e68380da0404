/*
 * Sets the device id from ANDROID_ID when constructed. If the saved app version matches the
 * current one, the saved push token is reused. Otherwise Register runs on a new thread: it fetches
 * a token, saves it together with the version, and hands it to Globals.
 */
package garlafen.streetfood1.pushnotifications;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import garlafen.streetfood1.Globals;

/**
 * Registers the device for push messages and keeps its id and token in Globals. The token is saved
 * with the app version and asked for again after an update.
 */
public class PlayServicesHelper {
	private static final String SENDER_ID = "streetfood1";
	private static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_APP_VERSION = "appVersion";
	private final Activity activity;
	private final Globals global;

	public PlayServicesHelper(Activity activity) {
		this.activity = activity;
		global = (Globals) activity.getApplicationContext();
		global.set_deviceid(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// A missing version reads as Integer.MIN_VALUE, so a first run registers unless
		// getAppVersion returns that value.
		if (prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE) == global.getAppVersion()) {
			global.setdevice_token(prefs.getString(PROPERTY_REG_ID, null));
		} else {
			new Thread(null, Register, "").start();
		}
	}

	Runnable Register = new Runnable() {
		public void run() {
			try {
				// register blocks on the network, which is why Register runs on its own thread.
				String regId = GoogleCloudMessaging.getInstance(activity.getApplicationContext()).register(SENDER_ID);
				PreferenceManager.getDefaultSharedPreferences(activity).edit()
						.putString(PROPERTY_REG_ID, regId)
						.putInt(PROPERTY_APP_VERSION, global.getAppVersion())
						.commit();
				global.setdevice_token(regId);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	};
}
