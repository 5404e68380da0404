/*
 * Builds one list row for every entry of a list of string maps, always from the food_adda layout,
 * with no check of the entry's flags. Each row shows the HTML name, the address with a distance in
 * kilometers or miles, and a closing time labelled in English or French, and loads the bigimg
 * image through the image loader singleton. The preferences that pick the units and language are
 * read again on every getView call. A tap on a row starts Detailf with the entry's fields as
 * intent extras.
 */
package garlafen.streetfood1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter over a list of string maps, where getView inflates, fills and wires a new row for each
 * position.
 */
public class LazyAdapter2 extends BaseAdapter {
	Typeface font, font_i, font_t;
	private Context context;
	ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
	LayoutInflater mInflater;
	ImageLoader mLoader;
	Globals global;
	DisplayMetrics displaymetrics;
	int height;
	String Current_server_time_seconds;
	int width;
	WindowManager.LayoutParams lp;
	DisplayImageOptions options;
	String image_url, id, name, address, logo, bigimg, desc, date1, openDay,
			openingDateTime, closingDateTime, today, day, isOpen, alias,
			distance, instagramTag, isFav, entId, foodId, strlat, strlng,
			isGps, entype;
	File cacheDir;
	/**
	 * Reread from the default preferences on every getView call. The default " " selects miles and
	 * the French label.
	 */
	String city, distancein, lang;

	public LazyAdapter2(Context ctx, ArrayList<HashMap<String, String>> user_list) {
		userlist = user_list;
		global = (Globals) context;
		context = ctx;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return userlist.size();
	}

	@Override
	public Object getItem(int position) {
		return userlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids move when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// init view
		View view = null;
		String dist;
		HashMap<String, String> map = new HashMap<String, String>();
		HashMap<String, String> userslist = userlist.get(position);
		int len = userslist.size();
		// init image loader
		mLoader = ImageLoader.getInstance();
		displaymetrics = new DisplayMetrics();
		ViewHolder holder;
		// The loader singleton is configured on every call, before the image is displayed.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this.context).build();
		ImageLoader.getInstance().init(config);
		mLoader.init(config);
		options = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().build();
		holder = new ViewHolder();

		font = Typeface.createFromAsset(context.getAssets(),
				"fonts/HelveticaNeueLight.ttf");
		font_i = Typeface.createFromAsset(context.getAssets(),
				"fonts/HelveticaNeueLightItalic.ttf");
		font_t = Typeface.createFromAsset(context.getAssets(),
				"fonts/TitlingGothicFB Comp Regular_0.otf");

		final SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		city = pref.getString("city", " ");
		distancein = pref.getString("distance", " ");
		lang = pref.getString("lang", " ");

		// Every entry uses this single layout. Unlike the other adapter, isGps, isOpen and entype
		// are not checked here.
		view = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);
		holder.include = (LinearLayout) view.findViewById(R.id.include);
		holder.streetname = (TextView) view.findViewById(R.id.tvstreetName);
		holder.streetname.setTypeface(font_t);
		holder.pic = (ImageView) view.findViewById(R.id.displayImage);
		holder.address = (TextView) view.findViewById(R.id.tvaddress);
		holder.time = (TextView) view.findViewById(R.id.tvtime);
		holder.moreimg = (ImageView) view.findViewById(R.id.imgbtnMore);
		// The more button in the layout is hidden for every row.
		holder.moreimg.setVisibility(View.GONE);
		holder.streetname.setText(Html.fromHtml(userslist.get("name")));

		// Must be a numeric string, or parseDouble throws.
		dist = userslist.get("distance");

		if (distancein.equals("kilometers")) {
			Double dis = Double.parseDouble(dist);
			DecimalFormat df = new DecimalFormat("#.##");
			StringBuffer sb1 = new StringBuffer();
			sb1.append(userslist.get("address")).append("@")
					.append(df.format(dis)).append(" KM");
			holder.address.setText(sb1);
		} else {
			Double miles = 0.621371192;
			Double dis = Double.parseDouble(dist) * miles;
			DecimalFormat df = new DecimalFormat("#.##");
			StringBuffer sb1 = new StringBuffer();
			sb1.append(userslist.get("address")).append("@")
					.append(df.format(dis)).append(" M");

			holder.address.setText(sb1);
		}
		// Only the exact value "English" selects the English label. The French text is upper-cased
		// together with the closing time.
		if (lang.equals("English")) {
			StringBuffer sb = new StringBuffer();
			sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
			holder.time.setText(sb);

		} else {
			StringBuffer sb = new StringBuffer();
			sb.append("Ouvert jusqu'à ").append(
					userslist.get("closingDateTime"));
			holder.time.setText(sb.toString().toUpperCase());
		}
		mLoader.displayImage(userslist.get("bigimg"),
				holder.pic, options);

		// These fields hold the last rendered row only. The click handler below reads the list by
		// position instead.
		name = userslist.get("name");
		address = userslist.get("address");
		id = userslist.get("id");
		logo = userslist.get("logo");
		bigimg = userslist.get("bigimg");
		desc = userslist.get("desc");
		date1 = userslist.get("date");
		openDay = userslist.get("openDay");
		openingDateTime = userslist.get("openingDateTime");
		closingDateTime = userslist.get("closingDateTime");
		Log.e("close", closingDateTime);
		today = userslist.get("today");
		day = userslist.get("day");
		Current_server_time_seconds = userslist
				.get("Current_server_time_seconds");
		isOpen = userslist.get("isOpen");
		alias = userslist.get("alias");
		distance = userslist.get("distance");
		instagramTag = userslist.get("instagramTag");
		isFav = userslist.get("isFav");
		entId = userslist.get("entityId");
		Log.e("entId", entId);
		foodId = userslist.get("foodId");
		strlat = userslist.get("lat");
		strlng = userslist.get("lng");
		isGps = userslist.get("isGps");
		entype = userslist.get("entype");
		// On tap, the entry at the captured position is sent to Detailf, with entityId, lat and
		// lng renamed to entId, strlat and strlng.
		holder.include.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Intent i = new Intent(context.getApplicationContext(),
						Detailf.class);
				i.putExtra("name", userlist.get(position).get("name"));
				i.putExtra("address", userlist.get(position).get("address"));
				i.putExtra("entId", userlist.get(position).get("entityId"));
				i.putExtra("id", userlist.get(position).get("id"));
				i.putExtra("logo", userlist.get(position).get("logo"));
				i.putExtra("bigimg", userlist.get(position).get("bigimg"));
				i.putExtra("desc", userlist.get(position).get("desc"));
				i.putExtra("date", userlist.get(position).get("date"));
				i.putExtra("openDay", userlist.get(position).get("openDay"));
				i.putExtra("openingDateTime",
						userlist.get(position).get("openingDateTime"));
				i.putExtra("closingDateTime",
						userlist.get(position).get("closingDateTime"));
				i.putExtra("today", userlist.get(position).get("today"));
				i.putExtra("day", userlist.get(position).get("day"));
				i.putExtra("Current_server_time_seconds",
						userlist.get(position)
								.get("Current_server_time_seconds"));
				i.putExtra("isOpen", userlist.get(position).get("isOpen"));
				i.putExtra("alias", userlist.get(position).get("alias"));
				i.putExtra("distance", userlist.get(position).get("distance"));
				i.putExtra("instagramTag",
						userlist.get(position).get("instagramTag"));
				i.putExtra("isFav", userlist.get(position).get("isFav"));
				i.putExtra("foodId", userlist.get(position).get("foodId"));
				i.putExtra("strlat", userlist.get(position).get("lat"));
				i.putExtra("strlng", userlist.get(position).get("lng"));
				i.putExtra("isGps", userlist.get(position).get("isGps"));
				i.putExtra("entype", userlist.get(position).get("entype"));

				// Needed so the activity can be started from a context that is not an Activity.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}
		});

		return view;
	}

	/**
	 * Built anew for each call and never attached to the row, so it only groups the views found in
	 * this pass.
	 */
	class ViewHolder {
		LinearLayout include;
		TextView streetname, address, time;
		ImageView pic, moreimg;

	}

	class ViewHolder1 {
		LinearLayout include1;
		TextView streetname1, address1, time1;
		ImageView pic1;

	}

}
