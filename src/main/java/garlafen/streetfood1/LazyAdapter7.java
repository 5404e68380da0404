/*
 * Renders each row of a list of string maps as a food-truck card. For each row, getView reads the
 * distance unit and language from default shared preferences. It then chooses the open or grey
 * layout from the row's isOpen and entype values and fills in the name, address with the converted
 * distance, and opening hours. It loads the row's big image through Universal Image Loader and
 * sets a click handler that opens DetailOpen with the row's fields as extras. Many fields are
 * rewritten on every getView call, so they hold whatever row was drawn last.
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
 * Adapter over a list of row maps, where each list index is one row; getCount, getItem and
 * getItemId map straight onto that index.
 */
public class LazyAdapter7 extends BaseAdapter {
	private Context context;
	/**
	 * The constructor replaces this initial empty list with the caller's list object, so the
	 * adapter and the caller share one list, and getView and the click handlers read it at call
	 * time.
	 */
	ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
	LayoutInflater mInflater;
	int height;
	/**
	 * Filled in by casting the application context, so construction fails with ClassCastException
	 * when the application object is not a Globals.
	 */
	Globals global;
	int width;
	File cacheDir;
	String city;
	String isOpen;
	String lang;
    String entId;
    String foodId;
	String image_url;
	ImageLoader mLoader;
	DisplayImageOptions options;
	DisplayMetrics displaymetrics;
	WindowManager.LayoutParams lp;
	Typeface font, font_i,font_t;
	/**
	 * These row fields are overwritten from whichever row getView draws, so after scrolling they
	 * describe the last rendered row; the click handlers read userlist directly instead of these
	 * fields.
	 */
	String name, address, id, logo, bigimg, desc, date1;
	String openDay, openingDateTime, closingDateTime, today,
			day, Current_server_time_seconds;
	String alias, distancein, distance, instagramTag,strlat,strlng;
	String isFav,isGps,entype;

	public LazyAdapter7(Context c, ArrayList<HashMap<String, String>> user_list) {
		userlist = user_list;
		// The cast happens before context is stored, so a bad application type fails construction
		// before any field is set.
		global=(Globals )c.getApplicationContext();
		context = c;
		
		
		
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
		// The position doubles as the id, so ids follow list order and change if rows are inserted
		// or reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The loader, its configuration, display options and all three typefaces are rebuilt on
		// every call, and the passed convertView is never reused, so each row gets a freshly
		// inflated view.
		mLoader = ImageLoader.getInstance();
		displaymetrics = new DisplayMetrics();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).build();
		ImageLoader.getInstance().init(config);
		mLoader.init(config);
		options = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().build();

		font = Typeface.createFromAsset(context.getAssets(),
				"fonts/HelveticaNeueLight.ttf");
		font_i = Typeface.createFromAsset(context.getAssets(),
				"fonts/HelveticaNeueLightItalic.ttf");
		font_t = Typeface.createFromAsset(context.getAssets(),
				"fonts/TitlingGothicFB Comp Regular_0.otf");

		// The " " defaults match neither "kilometers" nor "English", so with no saved preferences
		// distances show in miles and hours show in French.
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		city = sharedPreferences.getString("city", " ");
		distancein = sharedPreferences.getString("distance", " ");
		lang = sharedPreferences.getString("lang", " ");
		// position must be below getCount, or ArrayList.get throws IndexOutOfBoundsException.
		HashMap<String, String> userslist = userlist.get(position);
		int s = userslist.size();

		// Both holders are created on every call and never set as view tags; they only group the
		// looked-up views while this row is filled in.
		final ViewHolder1 holder1 = new ViewHolder1();
		final ViewHolder holder = new ViewHolder();
		String dist;

		// Both keys must be present, or equals throws NullPointerException. isOpen "1" with entype
		// "2" gets the truck layout; isOpen "0" with entype "2" gets the grey layout below. Any
		// other row inflates nothing and comes back as this empty view.
		convertView = new View(context);
		if (userslist.get("isOpen").equals("1")&&userslist.get("entype").equals("2")) {
			Log.e("size", String.valueOf(s));

			convertView = (LinearLayout) mInflater.inflate(
					R.layout.food_adda_truck, null);
			holder.include = (LinearLayout)convertView.findViewById(R.id.include2);
			holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName2);
			holder.streetname.setTypeface(font_t);
			holder.pic = (ImageView) convertView.findViewById(R.id.displayImage2);
			holder.address = (TextView) convertView.findViewById(R.id.tvaddress2);
			holder.time = (TextView) convertView.findViewById(R.id.tvtime2);
			holder.streetname.setText(Html.fromHtml(userslist.get("name")));

			// The distance string must parse as a double: a non-numeric value throws
			// NumberFormatException and a missing key throws NullPointerException from
			// parseDouble.
			dist = userslist.get("distance");

			if (distancein.equals("kilometers")) {
				Double dis = Double.parseDouble(dist);
				// "#.##" keeps at most two decimals and drops trailing zeros, so 3.456 becomes
				// "3.46" and 2.0 becomes "2". The decimal separator comes from the default locale.
				DecimalFormat df = new DecimalFormat("#.##");
				StringBuffer sb1=new StringBuffer();
				sb1.append(userslist.get("address")).append("@").append(df
						.format(dis)).append(" KM");
				holder.address.setText(sb1);
			} else {
				// kilometres to miles
				Double dis = Double.parseDouble(dist) * 0.621371192;
				DecimalFormat df = new DecimalFormat("#.##");
				StringBuffer sb1=new StringBuffer();
				sb1.append(userslist.get("address")).append("@").append(df
						.format(dis)).append(" M");
				holder.address.setText(sb1);
			}

			// Only the exact string "English" selects English; any other value, including the " "
			// default, gives the French text.
			if (lang.equals("English")) {
				StringBuffer sb=new StringBuffer();
				sb.append("OPEN TODAY BETWEEN ").append(
						userslist.get("openingDateTime")).append(" AND ").append(
						userslist.get("closingDateTime"));
				holder.time.setText(sb);
			}

			else {
				StringBuffer sb=new StringBuffer();
				sb.append("Ouvre entre ").append(
						userslist.get("openingDateTime")).append(" et ").append(
						userslist.get("closingDateTime"));
				// Only the French text is upper-cased, so "Ouvre entre 11:00 et 14:00" is shown as
				// "OUVRE ENTRE 11:00 ET 14:00"; the English prefix is already in capitals.
				holder.time.setText(sb.toString().toUpperCase());
			}
			// The image URL comes from the row's bigimg key, and the options cache it both in
			// memory and on disk.
			mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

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
			foodId=userslist.get("foodId");
			strlat= userslist.get("lat");
			strlng= userslist.get("lng");
			isGps=userslist.get("isGps");
			entype=userslist.get("entype");



			// The handler captures position and reads userlist when it is clicked, so it sends
			// whatever map sits at that index at click time. Three keys are renamed on the way:
			// entityId becomes entId, lat becomes strlat and lng becomes strlng.
			holder.include.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent i = new Intent(context.getApplicationContext(),DetailOpen.class);			
					i.putExtra("name", userlist.get(position).get("name"));
					i.putExtra("address",userlist.get(position).get("address"));
					i.putExtra("entId",userlist.get(position).get("entityId"));
					i.putExtra("id", userlist.get(position).get("id"));
					i.putExtra("logo",userlist.get(position).get("logo"));
					i.putExtra("bigimg", userlist.get(position).get("bigimg"));
					i.putExtra("desc", userlist.get(position).get("desc"));
					i.putExtra("date", userlist.get(position).get("date"));
					i.putExtra("openDay", userlist.get(position).get("openDay"));
					i.putExtra("openingDateTime",userlist.get(position).get("openingDateTime"));
					i.putExtra("closingDateTime",userlist.get(position).get("closingDateTime"));
					i.putExtra("today", userlist.get(position).get("today"));
					i.putExtra("day", userlist.get(position).get("day"));
					i.putExtra("Current_server_time_seconds", userlist.get(position).get("Current_server_time_seconds"));
					i.putExtra("isOpen",userlist.get(position).get("isOpen"));
					i.putExtra("alias", userlist.get(position).get("alias"));
					i.putExtra("distance", userlist.get(position).get("distance"));
					i.putExtra("instagramTag", userlist.get(position).get("instagramTag"));
					i.putExtra("isFav",userlist.get(position).get("isFav"));
					i.putExtra("foodId",userlist.get(position).get("foodId"));
					i.putExtra("strlat",userlist.get(position).get("lat"));
					i.putExtra("strlng",userlist.get(position).get("lng"));
					i.putExtra("isGps",userlist.get(position).get("isGps"));
					i.putExtra("entype", userlist.get(position).get("entype"));
					// The new-task flag lets startActivity succeed when context is not an
					// Activity.
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
					
					
				}
			});
		}
		// This is a separate if rather than an else, but isOpen cannot equal both "1" and "0", so
		// at most one layout is inflated. Rows that took the first branch are still tested again
		// here and still need both keys.
		if (userslist.get("isOpen").equals("0")&&userslist.get("entype").equals("2")) {
			convertView = (LinearLayout) mInflater.inflate(
					R.layout.food_adda_grey, null);
			holder1.include1 = (LinearLayout)convertView.findViewById(R.id.include1);
			holder1.streetname1 = (TextView) convertView
					.findViewById(R.id.tvstreetName1);
			holder1.streetname1.setTypeface(font_t);
			holder1.pic1 = (ImageView) convertView.findViewById(R.id.displayImage1);
			holder1.address1 = (TextView) convertView.findViewById(R.id.tvaddress1);
			holder1.time1 = (TextView) convertView.findViewById(R.id.tvtime1);
			// The grey layout is filled in the same way as the open one, only through the
			// ViewHolder1 view ids.
			holder1.streetname1.setText(Html.fromHtml(userslist.get("name")));
			
			dist = userslist.get("distance");

			if (distancein.equals("kilometers")) {
				Double dis = Double.parseDouble(dist);
				DecimalFormat df = new DecimalFormat("#.##");
				StringBuffer sb1=new StringBuffer();
				sb1.append(userslist.get("address")).append("@").append(df
						.format(dis)).append(" KM");
				holder1.address1.setText(sb1);
			} else {
				// kilometres to miles
				Double dis = Double.parseDouble(dist) * 0.621371192;
				DecimalFormat df = new DecimalFormat("#.##");
				StringBuffer sb1=new StringBuffer();
				sb1.append(userslist.get("address")).append("@").append(df
						.format(dis)).append(" M");
				holder1.address1.setText(sb1);
			}

			if (lang.equals("English")) {
				StringBuffer sb=new StringBuffer();
				sb.append("OPEN TODAY BETWEEN ").append(
						userslist.get("openingDateTime")).append(" AND ").append(
						userslist.get("closingDateTime"));
				holder1.time1.setText(sb);
			} else {
				StringBuffer sb=new StringBuffer();
				sb.append("Ouvre entre ").append(
						userslist.get("openingDateTime")).append(" et ").append(
						userslist.get("closingDateTime"));
				holder1.time1.setText(sb.toString().toUpperCase());
			}
			mLoader.displayImage(userslist.get("bigimg"), holder1.pic1, options);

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
			foodId=userslist.get("foodId");
			strlat= userslist.get("lat");
			strlng= userslist.get("lng");
			isGps=userslist.get("isGps");
			entype=userslist.get("entype");


			// The extras match the open branch exactly, so DetailOpen receives the same data for
			// both layouts, and only the isOpen extra tells them apart.
			holder1.include1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					
					Intent i = new Intent(context.getApplicationContext(),DetailOpen.class);			
					i.putExtra("name", userlist.get(position).get("name"));
					i.putExtra("address",userlist.get(position).get("address"));
					i.putExtra("entId",userlist.get(position).get("entityId"));
					i.putExtra("id", userlist.get(position).get("id"));
					i.putExtra("logo",userlist.get(position).get("logo"));
					i.putExtra("bigimg", userlist.get(position).get("bigimg"));
					i.putExtra("desc", userlist.get(position).get("desc"));
					i.putExtra("date", userlist.get(position).get("date"));
					i.putExtra("openDay", userlist.get(position).get("openDay"));
					i.putExtra("openingDateTime",userlist.get(position).get("openingDateTime"));
					i.putExtra("closingDateTime",userlist.get(position).get("closingDateTime"));
					i.putExtra("today", userlist.get(position).get("today"));
					i.putExtra("day", userlist.get(position).get("day"));
					i.putExtra("Current_server_time_seconds", userlist.get(position).get("Current_server_time_seconds"));
					i.putExtra("isOpen",userlist.get(position).get("isOpen"));
					i.putExtra("alias", userlist.get(position).get("alias"));
					i.putExtra("distance", userlist.get(position).get("distance"));
					i.putExtra("instagramTag", userlist.get(position).get("instagramTag"));
					i.putExtra("isFav",userlist.get(position).get("isFav"));
					i.putExtra("foodId",userlist.get(position).get("foodId"));
					i.putExtra("strlat",userlist.get(position).get("lat"));
					i.putExtra("strlng",userlist.get(position).get("lng"));
					i.putExtra("isGps",userlist.get(position).get("isGps"));
					i.putExtra("entype", userlist.get(position).get("entype"));
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
		
					
				}
			});
		}
		

		// Rows whose entype is not "2", or whose isOpen is neither "0" nor "1", come back as the
		// bare View created before the branches.
		return convertView;
	}

	/**
	 * Holds the views looked up from the food_adda_truck layout for one call of getView.
	 */
	class ViewHolder {
		LinearLayout include;
		TextView streetname;
		ImageView pic;
		TextView address;
		TextView time;
		ImageView moreimg;

	}

	/**
	 * Holds the views looked up from the food_adda_grey layout, mirroring ViewHolder without its
	 * extra image field.
	 */
	class ViewHolder1 {
		LinearLayout include1;
		TextView streetname1;
		ImageView pic1;
		TextView address1,time1;
	}

}
