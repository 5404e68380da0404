/*
 * Shows the signed-in user's favourites. onCreate builds the request fields: a language code, an
 * epoch-second stamp, HH:mm and yyyy-MM-dd at a fixed GMT-4 offset, and a token from hashMac1.
 * FavListService then sends the request on a background thread and posts a message to
 * FavListHandler, which sets a LazyAdapter14 over Globals' favourites list on the main thread.
 */
package garlafen.streetfood1;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;

import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The logged-in user's favourites, loaded from the server and drawn by LazyAdapter14.
 */
public class favdata extends AppCompatActivity {
	ImageView back;
	ListView list;
	Globals global;
	String userKey, token, timeX, time, dateX, lang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favdata);
		global = (Globals) getApplicationContext();
		back = (ImageView) findViewById(R.id.back);
		list = (ListView) findViewById(R.id.list);

		// Any saved value other than exactly "English" gives "fr", including the missing-key
		// default " ".
		lang = PreferenceManager.getDefaultSharedPreferences(this).getString("lang", " ").equals("English") ? "en" : "fr";
		// Milliseconds are divided by 1000, so 1,700,000,000,123 ms becomes "1700000000"; the
		// token and the request both use this same value.
		timeX = String.valueOf((int) (new Date().getTime() / 1000));
		SimpleDateFormat date = new SimpleDateFormat("HH:mm");
		date.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
		time = date.format(new Date());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
		dateX = sdf.format(new Date());
		userKey = "AndroidAPP";
		// If hashMac1 throws, the trace is printed and token stays null for the request.
		try {
			token = Profile.hashMac1(userKey + timeX, "YOUR_USER_SECRET");
		} catch (SignatureException e) {
			e.printStackTrace();
		}

		back.setOnClickListener(new OpenProfile());
		new Thread(null, FavListService, "").start();
	}

	Runnable FavListService = new Runnable() {
		public void run() {
			String resultt = "";
			try {
				// An empty login list makes get(0) throw inside this try, and resultt then stays
				// "".
				resultt = WebServiceHandler.Favdata(getApplicationContext(), userKey, token, global.get_City(), timeX,
						"45.506776", "-73.590803", "33333", "5", "0", time, dateX, "all", lang, global.get_Login().get(0).get("id"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The message is posted even when the call failed, so the adapter is still set.
			Message msg = new Message();
			msg.obj = resultt;
			FavListHandler.sendMessage(msg);
		}
	};

	Handler FavListHandler = new Handler() {
		public void handleMessage(Message msg) {
			list.setAdapter(new LazyAdapter14(favdata.this, global.get_favdta()));
		}
	};
}
