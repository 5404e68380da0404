/*
 * Signs one token from the fixed key and the current second when the screen opens, then sends the
 * email and password from a background thread on submit. The server's rows land in the Login list
 * of Globals. If that list is not empty, the same thread also fetches the user's favourites. The
 * handler, back on the main thread, then saves the email and opens Profile with "val1" set, or
 * shows an error.
 */
package garlafen.streetfood1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Email login: the server checks the pair and answers with the user, who then opens Profile
 * logged in.
 */
public class Login extends AppCompatActivity {
	ImageView back;
	EditText email, password;
	TextView submit, forgot;
	Globals global;
	String userKey, token, timeX, time, dateX, emailstr, passwordstr, lang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		global = (Globals) getApplicationContext();
		back = (ImageView) findViewById(R.id.back);
		email = (EditText) findViewById(R.id.email);
		password = (EditText) findViewById(R.id.password);
		submit = (TextView) findViewById(R.id.submit);
		forgot = (TextView) findViewById(R.id.forgot);

		// Only a stored "English" gives "en"; a missing preference reads as " " and, like any
		// other value, gives "fr".
		lang = PreferenceManager.getDefaultSharedPreferences(this).getString("lang", " ").equals("English") ? "en" : "fr";
		// Whole seconds since the epoch, so 1700000000123 ms gives "1700000000"; the token signs
		// userKey followed by this string, and each request sends both.
		timeX = String.valueOf((int) (new Date().getTime() / 1000));
		SimpleDateFormat date = new SimpleDateFormat("HH:mm");
		// A fixed offset with no daylight saving: at 16:30 UTC, time becomes "12:30", and dateX
		// follows the same shifted calendar day.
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

		back.setOnClickListener(new OpenProfile());
		forgot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Forget.class));
			}
		});
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emailstr = email.getText().toString().trim();
				passwordstr = password.getText().toString();
				// Only the email is trimmed, so a password made of blanks counts as filled in.
				if (emailstr.length() == 0 || passwordstr.length() == 0) {
					Toast.makeText(getApplicationContext(), "Please enter your email and password.", Toast.LENGTH_LONG).show();
				} else {
					// The token and timeX made in onCreate are reused for every attempt while this
					// screen stays open.
					new Thread(null, LoginService, "").start();
				}
			}
		});
	}

	Runnable LoginService = new Runnable() {
		public void run() {
			String resultt = "";
			try {
				resultt = WebServiceHandler.Logindata(getApplicationContext(), userKey, token, timeX, emailstr, passwordstr, global.get_City(), lang);
				// the user's favourites, which the profile counts
				if (global.get_Login().size() != 0)
					WebServiceHandler.Favdata(getApplicationContext(), userKey, token, global.get_City(), timeX,
							"45.506776", "-73.590803", "33333", "5", "0", time, dateX, "all", lang, global.get_Login().get(0).get("id"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			Message msg = new Message();
			msg.obj = resultt;
			LoginHandler.sendMessage(msg);
		}
	};

	Handler LoginHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The outcome is judged by the Login list, not by msg.obj; Logindata fills that list
			// from the answer's data array, so an empty array or a failed request reads as wrong
			// credentials here.
			if (global.get_Login().size() != 0) {
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
				editor.putString("username", emailstr);
				editor.commit();
				Intent i = new Intent(getApplicationContext(), Profile.class);
				i.putExtra("val1", "1");
				startActivity(i);
			} else {
				Toast.makeText(getApplicationContext(), "Wrong email or password.", Toast.LENGTH_LONG).show();
			}
		}
	};
}
