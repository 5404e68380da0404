/*
 * Shows a list of street-food entries fetched from a web service. onCreate picks a layout, sets up
 * the image loader, and builds a clock time, a Unix timestamp and a date. It signs userKey plus
 * the timestamp with HMAC-SHA256 into the static token and shows a non-cancelable dialog. After
 * 100 ms it starts a thread that calls WebServiceHandler.Discover. That thread posts to a
 * main-thread handler, which dismisses the dialog and binds a LazyAdapter over
 * Globals.get_EventList5(). Tapping a row opens DiscoverDetail with that row's fields.
 */
package garlafen.streetfood1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Food_adda_List extends AppCompatActivity {
	LinearLayout include;
	String bigImage;
	String time, timeX, dateX;
	String day;
	TextView headerName;
	String name;
	String logo;
	String bigimg;
	String desc;
	String today;
	String Current_server_time_seconds;
	String alias;
	String instagramTag;
	String langstr;
	Globals global;
	String strlat, strlng;
	String entId;
	String foodId;
	String address;
	WindowManager.LayoutParams lp;
	Dialog dialog;
	ProgressBar progressBar;
	String isGps;
	String userKey;

	private static final String HASH_ALGORITHM = "HmacSHA256";
	static String token;
	String userSecret;
	String msg;
	LinearLayout llmore;
	LinearLayout llLess;
	String closingDateTime;
	String isOpen;
	String isFav;
	Bitmap bitmap;
	String entype;
	String openingDateTime;
	String openDay;
	ImageLoader mLoader;
	DisplayImageOptions options;
	File cacheDir;
	DisplayMetrics displaymetrics;
	int width, height;
	Typeface font, font_i, font_t;
	ListView list;
	ImageView openList, hum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(this);
		langstr = pref.getString("lang", " ");
		global = (Globals) getApplicationContext();
		if (langstr.equals("English")) {
			setContentView(R.layout.food_adda_list);
		} else {
			setContentView(R.layout.food_adda_list_fr);
		}

		mLoader = ImageLoader.getInstance();
		displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		width = displaymetrics.widthPixels;
		height = displaymetrics.heightPixels;

		cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(),
				"streetfood");
		mLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).build();
		ImageLoader.getInstance().init(config);

		/** Get the screen size in pixels */
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// The getSize values replace the width and height read from DisplayMetrics above.
		width = size.x;
		height = size.y;

		mLoader.init(config);
		// Images are cached in memory and on disc, so rows that are re-created reuse images
		// already downloaded.
		options = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().build();

		Calendar cal = Calendar.getInstance(TimeZone
				.getTimeZone("GMT+5:30"));
		Date currentLocalTime = cal.getTime();
		DateFormat date = new SimpleDateFormat("HH:mm");
		// A Date is an instant, so the GMT+5:30 calendar has no effect; only this zone decides the
		// clock text. Java's "EST" is a fixed offset of -05:00, so 15:00 UTC formats as "10:00".
		date.setTimeZone(TimeZone.getTimeZone("EST"));
		time = date.format(currentLocalTime);
		Log.e("timeee", time);

		// This gives whole seconds since the epoch, e.g. 1,700,000,000,123 ms becomes 1700000000.
		// It is sent as timeX and is also part of the signed message.
		int i = (int) (new Date().getTime() / 1000L);
		Log.e("i", String.valueOf(i));

		timeX = String.valueOf(i);

		Calendar c = Calendar.getInstance();

		// No zone is set here, so dateX uses the device's default zone, unlike time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		dateX = sdf.format(c.getTime());
		Log.e("timeee", dateX);

		font = Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueLight.ttf");
		font_i = Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueLightItalic.ttf");
		font_t = Typeface.createFromAsset(getAssets(),
				"fonts/TitlingGothicFB Comp Regular_0.otf");
		hum = (ImageView) findViewById(R.id.hum);
		headerName = (TextView) findViewById(R.id.headerNametxt);
		list = (ListView) findViewById(R.id.list);
		headerName.setTypeface(font_t);
		openList = (ImageView) findViewById(R.id.ivOpenList);
		llLess = (LinearLayout) findViewById(R.id.ll2);
		llmore = (LinearLayout) findViewById(R.id.llmore);
		llmore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// llmore and llLess swap visibility, so exactly one of the two is shown after any
				// tap.
				llLess.setVisibility(View.VISIBLE);
				llmore.setVisibility(View.GONE);
			}
		});
		llLess.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				llmore.setVisibility(View.VISIBLE);
				llLess.setVisibility(View.GONE);
			}
		});

		openList.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent jp = new Intent(Food_adda_List.this, MainActivity.class);

				startActivity(jp);

			}
		});

		hum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// With no login entries Profile is opened with no extras; otherwise "val1" is
				// added.
				if (global.get_Login().size() == 0) {
					Intent i = new Intent(Food_adda_List.this.getApplicationContext(), Profile.class);
					startActivity(i);
				} else {
					Intent i = new Intent(Food_adda_List.this.getApplicationContext(), Profile.class);
					i.putExtra("val1", "1");
					startActivity(i);
				}

			}
		});

		dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The dialog serves as the loading indicator while the list is fetched.
		dialog.setContentView(R.layout.ok_dialog);
		TextView message = (TextView) dialog.findViewById(R.id.message);
		message.setTypeface(font);
		ProgressBar bar = (ProgressBar) dialog.findViewById(R.id.pd);
		ImageView view = (ImageView) dialog.findViewById(R.id.okbtn);

		userKey = "YOUR_USER_KEY";
		userSecret = "YOUR_USER_SECRET";

		// The signed message is the key followed by the same timestamp string that is sent as
		// timeX. This lets the two match on the request.
		msg = userKey + timeX;

		try {
			// The return value is ignored because hashMac1 also stores the hex digest in the
			// static token read by DiscoverListService. If it throws, token keeps whatever value
			// it held before.
			hashMac1(msg, userSecret);
		} catch (SignatureException e4) {
			e4.printStackTrace();
		}

		final Handler handler = new Handler();
		// The thread starts only after onCreate has returned, by which point the dialog below is
		// already showing.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				// load the list after a short delay

				new Thread(null, DiscoverListService, "").start();

			}
		}, 100);

		dialog.show();
		// The user cannot dismiss the dialog; only DiscoverListHandler closes it.
		dialog.setCancelable(false);

	}

	/**
	 * Computes the HMAC-SHA256 of text with secretKey, stores it in token and
	 * returns it as a hex string.
	 */
	public static String hashMac1(String text, String secretKey)
			throws SignatureException {
		try {
			// getBytes uses the platform default charset for both the key and the text.
			Key sk = new SecretKeySpec(secretKey.getBytes(), HASH_ALGORITHM);
			Mac mac = Mac.getInstance(sk.getAlgorithm());
			mac.init(sk);
			final byte[] hmac = mac.doFinal(text.getBytes());

			token = toHexString(hmac);
			return toHexString(hmac);

		} catch (NoSuchAlgorithmException e1) {
			throw new SignatureException(
					"error building signature, no such algorithm in device "
							+ HASH_ALGORITHM);
		} catch (InvalidKeyException e) {
			throw new SignatureException(
					"error building signature, invalid key " + HASH_ALGORITHM);
		}
	}

	public static String toHexString(byte[] bytes) {
		// Each byte becomes two hex digits, so a 32-byte HMAC-SHA256 result gives 64 characters.
		StringBuilder sb = new StringBuilder(bytes.length * 2);

		Formatter formatter = new Formatter(sb);
		for (byte b : bytes) {
			// For a Byte argument, %x adds 256 to negative values, so byte -85 prints as "ab", not
			// as a sign-extended int.
			formatter.format("%02x", b);
		}
		return sb.toString();
	}

	Runnable DiscoverListService = new Runnable() {
		public void run() {

			// If Discover throws, resultt stays empty, but the message is still sent so the dialog
			// is dismissed.
			String resultt = "";

			String city = "montreal";
			Double lat = 45.506776;
			// These locals shadow the activity fields with the same names, so strlat, strlng,
			// entype and foodId on the activity are not changed here.
			String strlat = lat.toString();

			Double lng = -73.590803;
			String strlng = lng.toString();
			String radius = "33333";
			String entype = "2";
			String getAll = "1";
			String foodId = "all";
			String lang = "en";
			String uid = "5960";

			try {
				// This runs on the worker thread and uses the token and timeX that onCreate
				// computed.
				resultt = WebServiceHandler.Discover(
						getApplicationContext(),
						userKey,
						token, 
						city, 
						timeX, 
						strlat, 
						strlng, 
						radius, 
						entype, 
						getAll, 
						time, 
						dateX, 
						foodId, 
						lang, 
						uid);

			} catch (Exception e) {
				e.printStackTrace();
			}

			Message msg = new Message();
			msg.obj = resultt;
			// Sending through the handler moves the UI work back to the main thread.
			DiscoverListHandler.sendMessage(msg);
		}

	};

	/**
	 * The handler is created while the activity is constructed on the main thread, so
	 * handleMessage runs on the main looper.
	 */
	Handler DiscoverListHandler = new Handler() {
		public void handleMessage(Message msg) {

			dialog.dismiss();
			// msg.obj is not read; the rows come from Globals.get_EventList5().
			list.setAdapter(new LazyAdapter(getApplicationContext(),global.get_EventList5()));
		}
	};

	@Override
	public void onBackPressed() {

		// back navigation is disabled on this screen
	}

	/**
	 * Renders one row per map in userlist and wires each row's tap to DiscoverDetail.
	 */
	class LazyAdapter extends BaseAdapter {

		private Context context;
		String image_url;
		ArrayList<HashMap<String, String>> userlist = new ArrayList<>();
		LayoutInflater mInflater;
		Globals global;

		public LazyAdapter(Context c, ArrayList<HashMap<String, String>> user_list) {
    		/*********** Take passed values **********/
			userlist = user_list;
			global = (Globals) context;
			context = c;

			/***********  Layout inflator to call external xml layout () **********************/
			mInflater = LayoutInflater.from(context);

		}
		@Override
		public int getCount() {
			return userlist.size(); //returns total of items in the list
		}

		@Override
		public Object getItem(int position) {
			return userlist.get(position); //returns list item at the specified position
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as its id.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HashMap<String, String> resultp = userlist.get(position);

			ViewHolder holder;

			final HashMap<String, String> userslist = userlist.get(position);
			int likes_count = userslist.size();

			holder = new ViewHolder();
			// A fresh row is inflated on every call, so convertView and the holder are never
			// reused.
			convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda1, null);

			holder.include = (LinearLayout) convertView.findViewById(R.id.include);
			holder.streetname = (TextView) convertView
					.findViewById(R.id.tvstreetName);
			holder.streetname.setTypeface(font_t);
			holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
			holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
			holder.time = (TextView) convertView.findViewById(R.id.tvtime);

			holder.streetname.setText(Html.fromHtml(userslist.get("name")));
			// The address view shows the "foodId" value, and the time view shows "desc".
			holder.address.setText(userslist.get("foodId"));
			holder.time.setText(userslist.get("desc"));

			mLoader.displayImage(userslist.get("bigimg"), holder.pic,options);
			// These activity fields are overwritten on every getView call, so afterwards they hold
			// the last row rendered, not the one tapped.
			name = userlist.get(position).get("name");
			logo = userlist.get(position).get("logo");
			bigimg = userlist.get(position).get("bigimg");
			desc = userlist.get(position).get("desc");
			today = userlist.get(position).get("today");
			day = userlist.get(position).get("day");
			Current_server_time_seconds = userlist.get(position).get("Current_server_time_seconds");
			alias = userlist.get(position).get("alias");
			instagramTag = userlist.get(position).get("instagramTag");
			isFav = userlist.get(position).get("isFav");
			entId = userlist.get(position).get("entityId");
			foodId = userlist.get(position).get("foodId");
			entype = userlist.get(position).get("entype");

			holder.include.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(),DiscoverDetail.class);
					// The extras are read from the list at the clicked position when the tap
					// happens.
					i.putExtra("name", userlist.get(position).get("name"));
					i.putExtra("entId", userlist.get(position).get("entityId"));
					// entId is the activity field, so the logged value comes from the last row
					// rendered and can differ from the entId extra above.
					Log.e("entttId", entId);
					i.putExtra("logo", userlist.get(position).get("logo"));
					i.putExtra("bigimg", userlist.get(position).get("bigimg"));
					i.putExtra("desc", userlist.get(position).get("desc"));
					i.putExtra("today", userlist.get(position).get("today"));
					i.putExtra("day", userlist.get(position).get("day"));
					i.putExtra("alias", userlist.get(position).get("alias"));
					i.putExtra("instagramTag",
							userlist.get(position).get("instagramTag"));
					i.putExtra("foodId",
							userlist.get(position).get("foodId"));
					i.putExtra("entype", userlist.get(position).get("entype"));
					startActivity(i);
				}
			});

			return convertView;

		}

	}

	/**
	 * Holds the view references for a single inflated row.
	 */
	class ViewHolder {

		LinearLayout include;
		TextView streetname;
		ImageView pic;
		TextView time;
		TextView address;
	}
}
