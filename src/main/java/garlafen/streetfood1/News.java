/*
 * Signs a token on opening and fetches the city's news in the chosen language on a background
 * thread. WebServiceHandler.Newsdata fills the News list of Globals before the handler is posted,
 * so the handler binds that list to the ListView on the main thread once the request has finished.
 */
package garlafen.streetfood1;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.security.SignatureException;
import java.util.Date;

/**
 * The news items that the server holds, one row each with its title, date and text.
 */
public class News extends AppCompatActivity {
	ImageView back;
	ListView list;
	Globals global;
	String userKey, token, timeX, lang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		global = (Globals) getApplicationContext();
		back = (ImageView) findViewById(R.id.back);
		list = (ListView) findViewById(R.id.list);

		lang = PreferenceManager.getDefaultSharedPreferences(this).getString("lang", " ").equals("English") ? "en" : "fr";
		timeX = String.valueOf((int) (new Date().getTime() / 1000));
		userKey = "AndroidAPP";
		try {
			token = Profile.hashMac1(userKey + timeX, "YOUR_USER_SECRET");
		} catch (SignatureException e) {
			e.printStackTrace();
		}

		back.setOnClickListener(new OpenProfile());
		new Thread(null, NewsListService, "").start();
	}

	Runnable NewsListService = new Runnable() {
		public void run() {
			String resultt = "";
			try {
				resultt = WebServiceHandler.Newsdata(getApplicationContext(), userKey, token, timeX, global.get_City(), lang);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Message msg = new Message();
			msg.obj = resultt;
			NewsListHandler.sendMessage(msg);
		}
	};

	Handler NewsListHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Also runs after a failed request, when the list still holds whatever Globals held
			// before; a row without "title", "date" or "text" shows that view empty.
			list.setAdapter(new SimpleAdapter(News.this, global.get_NewsList(), R.layout.news_row,
					new String[] {"title", "date", "text"}, new int[] {R.id.title, R.id.date, R.id.text}));
		}
	};
}
