/*
 * Shows a spinner while it reads the city and language from the saved preferences, signs a token
 * and finds a position. It then fetches the nearby trucks on a background thread.
 * WebServiceHandler.Trucks sorts the answer into the Globals lists, and the handler on the main
 * thread then opens List and closes this screen.
 */
package garlafen.streetfood1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;

import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The start: takes the city and language from the saved preferences, loads the trucks near the user
 * into Globals on a background thread, then shows List.
 */
public class MainActivity extends Activity {
	Globals global;
	String userKey, token, timeX, time, dateX, lat, lng, lang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ProgressBar(this));
		global = (Globals) getApplicationContext();

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Any stored city other than "newyork", including none, falls back to "montreal".
		global.set_City(sharedPreferences.getString("city", " ").equals("newyork") ? "newyork" : "montreal");
		lang = sharedPreferences.getString("lang", " ").equals("English") ? "en" : "fr";
		global.set_Language(lang);

		timeX = String.valueOf((int) (new Date().getTime() / 1000));
		SimpleDateFormat date = new SimpleDateFormat("HH:mm");
		date.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
		time = date.format(new Date());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
		dateX = sdf.format(new Date());

		userKey = "AndroidAPP";
		try {
			token = Profile.hashMac1(userKey + timeX, "YOUR_USER_SECRET");
		} catch (SignatureException e) {
			e.printStackTrace();
		}

		GPSTracker gps = new GPSTracker(this);
		// Without a cached fix, both coordinates fall back to the same fixed point, so lat and lng
		// always come from one source.
		lat = gps.canGetLocation() ? String.valueOf(gps.getLatitude()) : "45.506776";
		lng = gps.canGetLocation() ? String.valueOf(gps.getLongitude()) : "-73.590803";

		new Thread(null, TruckListService, "").start();
	}

	Runnable TruckListService = new Runnable() {
		public void run() {
			String resultt = "";
			// With nobody logged in, the request sends uid "0"; otherwise it sends the "id" of the
			// first Login row.
			String uid = global.get_Login().size() == 0 ? "0" : global.get_Login().get(0).get("id");
			try {
				resultt = WebServiceHandler.Trucks(getApplicationContext(), userKey, token, global.get_City(), timeX,
						lat, lng, "33333", "2", "1", time, dateX, "all", lang, uid);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Message msg = new Message();
			msg.obj = resultt;
			TruckListHandler.sendMessage(msg);
		}
	};

	Handler TruckListHandler = new Handler() {
		// Runs whether or not the request succeeded; a failure leaves the Globals truck lists as
		// they were before.
		public void handleMessage(Message msg) {
			startActivity(new Intent(MainActivity.this, List.class));
			finish();
		}
	};
}
