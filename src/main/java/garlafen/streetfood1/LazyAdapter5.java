/*
 * Binds a list of string-keyed entries to list rows and opens a detail screen when a row is
 * tapped. On each call, getView reads one entry's map and three preferences (distance unit,
 * language and city). It picks a layout from the isGps, isOpen and entype values, then fills in
 * the name, an address line with the distance, and an opening-hours line, and loads the big image
 * through the shared ImageLoader. It also copies the row's fields into adapter-wide String fields.
 * The tap handler reads the entry from userlist again at click time and forwards its fields as
 * Intent extras to DetailOpen.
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
 * Adapter over a list of entries, each a map of string fields. Every entype "2" row uses one of
 * three layouts chosen from isGps and isOpen, any other row an empty view, and a tap opens
 * DetailOpen with that entry's fields as extras.
 */
public class LazyAdapter5 extends BaseAdapter {

	/**
	 * This is the same list object the caller passed in, because the constructor replaces this
	 * initial empty list with it. Entries the caller adds or removes therefore show up in getCount
	 * and the next getView without any copying.
	 */
	ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
	/**
	 * Used for inflating layouts, loading assets, reading preferences and starting DetailOpen. If
	 * it is not an Activity, the FLAG_ACTIVITY_NEW_TASK added before startActivity is what Android
	 * requires for the launch.
	 */
	private Context context;
	/**
	 * These hold copies of the fields of whichever row a matching branch bound last. Each bind
	 * overwrites them, so after scrolling they describe the most recent row, not any fixed
	 * position. The click handlers do not read them.
	 */
	String name, address, id, logo, bigimg, desc, date1, openDay,
			openingDateTime, closingDateTime, today, day,
			Current_server_time_seconds, isOpen, alias, distance,
			instagramTag, isFav, entId, foodId, strlat, strlng, isGps, entype;
	/**
	 * Holds the ImageLoader singleton, which getView fetches and initialises again on every call.
	 */
	ImageLoader mLoader;
	WindowManager.LayoutParams lp;
	int height, width;
	DisplayMetrics displaymetrics;
	LayoutInflater mInflater;
	Globals global;
	/**
	 * Rebuilt on every getView call. It caches each loaded image in memory and on disk, so a URL
	 * that was seen before can be served from cache.
	 */
	DisplayImageOptions options;
	/**
	 * Read from the default SharedPreferences on every getView call, with " " as the default. A
	 * missing key never matches "kilometers" or "English", so it falls to miles and the French
	 * text.
	 */
	String city, lang, distancein;
	/**
	 * Only font_t, the titling face, is set on a view here: the name text in every layout.
	 */
	Typeface font, font_t, font_i;
	String image_url;
	File cacheDir;

	/**
	 * The application object must be a Globals instance, or the cast throws ClassCastException
	 * when the adapter is constructed.
	 */
	public LazyAdapter5(Context c, ArrayList<HashMap<String, String>> user_list) {

		userlist = user_list;
		global = (Globals) c.getApplicationContext();
		context = c;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Counts one row per map in the list, including entries that getView renders as an empty view.
	 */
	@Override

	public int getCount() {

		return userlist.size();
	}

	/**
	 * Returns the entry's map itself, so a caller that changes it also changes what the next
	 * getView shows.
	 */
	@Override
	public Object getItem(int position) {

		return userlist.get(position);
	}

	/**
	 * The position doubles as the id, so an entry's id changes whenever it moves in the list.
	 */
	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * Builds a new row on every call. A matching branch needs name, address, distance, bigimg and
	 * closingDateTime in the map, plus openingDateTime for the grey layout. The distance must
	 * parse as a double, or parseDouble throws.
	 */
	@SuppressWarnings("deprecation")
	
	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {

		// The checks below call equals on map values. So isGps must be present for every entry,
		// and isOpen for every entry that is not certified, or a NullPointerException is thrown.
		HashMap<String, String> userslist = userlist.get(position);
		int listsize = userslist.size();
		this.mLoader = ImageLoader.getInstance();
		displaymetrics = new DisplayMetrics();
		// init runs twice per call on the same singleton, once through mLoader and once through
		// getInstance(), each time with a new default configuration.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).build();
		ImageLoader.getInstance().init(config);
		this.mLoader.init(config);
		options = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().build();
		ViewHolder1 holder1 = new ViewHolder1();
		final ViewHolder holder = new ViewHolder();
		// All three typefaces are created from assets on every call, before any branch is chosen,
		// so even rows that end as the empty view load them.
		font = Typeface.createFromAsset(context.getAssets(),
				"fonts/HelveticaNeueLight.ttf");
		font_i = Typeface.createFromAsset(context.getAssets(),
				"fonts/HelveticaNeueLightItalic.ttf");
		font_t = Typeface.createFromAsset(context.getAssets(),
				"fonts/TitlingGothicFB Comp Regular_0.otf");
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		city = preferences.getString("city", " ");

		// Only the exact string "kilometers" selects kilometres. Any other stored value, including
		// the default, shows miles.
		distancein = preferences.getString("distance", " ");
		lang = preferences.getString("lang", " ");
		// A row that no branch below fits comes back as this empty view.
		convertView = new View(context);

		// The certified layout needs isGps "1" and entype "2"; isOpen is not consulted for it.
		if (userslist.get("isGps").equals("1") && userslist.get("entype").equals("2")) {

			// A fresh row is inflated on every call when a branch matches; the recycled
			// convertView is never reused and the holder is never attached with setTag.
			convertView = (LinearLayout) mInflater.inflate(
					R.layout.food_adda_certify, null);
			holder.include = (LinearLayout) convertView
					.findViewById(R.id.include3);
			holder.streetname = (TextView) convertView
					.findViewById(R.id.tvstreetName3);
			holder.streetname.setTypeface(font_t);
			holder.pic = (ImageView) convertView
					.findViewById(R.id.displayImage3);

			holder.address = (TextView) convertView
					.findViewById(R.id.tvaddress3);
			holder.time = (TextView) convertView.findViewById(R.id.tvtime3);

			// Html.fromHtml turns entities and tags in the name into styled text, so "Caf&eacute;"
			// shows as "Café".
			holder.streetname.setText(Html.fromHtml(userslist.get("name")));
			String dist = userslist.get("distance");

			// The address line is the address, "@", then the distance with at most two decimals in
			// default-locale symbols. For example, "3.4567" gives "3.46 KM", with a comma as the
			// separator in a French locale, and "2.0" gives "2 KM" because # drops trailing zeros.
			if (distancein.equals("kilometers")) {
			 Double dis = Double.parseDouble(dist);
				
			    DecimalFormat df = new DecimalFormat("#.##");
			    StringBuffer sb1 = new StringBuffer();
			    sb1.append(userslist.get("address"))
			       .append("@")
			   				.append(df.format(dis))
						
						.append(" KM");
			   holder.address.setText(sb1);
			}else {
				Double dis = Double.parseDouble(dist);
				
				// kilometres to miles
				dis = dis * 0.621371192;
			    // For example, distance "10" becomes 6.21371192, which formats as "6.21 M". The
			    // stored value is treated as kilometres in both branches.
			    DecimalFormat df = new DecimalFormat("#.##");
			    StringBuffer sb1 = new StringBuffer();
			    sb1.append(userslist.get("address"))
			       .append("@")
			   				.append(df.format(dis))
						
						.append(" M");
			  
			holder.address.setText(sb1);		
			}
			
			// If lang is "English", the line reads "OPEN UNTIL <closing>". Any other value,
			// including the " " default, gets the French text.
			if(lang.equals("English")){
				StringBuffer sb = new StringBuffer();
				   sb.append("OPEN UNTIL ")
				       .append(userslist.get("closingDateTime"))
				      
				   		;		  
				holder.time.setText(sb);
				}
				else{
					StringBuffer sb = new StringBuffer();
					   sb.append("Ouvert jusqu'\u00e0 ")
					       .append(userslist.get("closingDateTime"));
					      
					// The whole French string, including the closing-time value, is upper-cased,
					// so "Ouvert jusqu'à 22h" becomes "OUVERT JUSQU'À 22H".
					holder.time.setText(sb.toString().toUpperCase())
					   		
					   		
					   		;		  
				}
			// Loads bigimg into this row's image view, using the in-memory and on-disk caching
			// options built above.
			this.mLoader.displayImage(userslist.get("bigimg"), holder.pic,
					this.options);

			// Copies this row into the adapter-wide fields. Nothing else in this method reads them
			// back.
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
			// Android's Log methods throw a NullPointerException for a null message, so in this
			// branch closingDateTime, entityId, lat and lng must be present.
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
			entId=userslist.get("entityId");
			Log.e("1entId",entId);
			foodId = userslist.get("foodId");
			strlat = userslist.get("lat");
			strlng = userslist.get("lng");
			Log.d("jplat",strlat);
			Log.d("jplng",strlng);
			isGps = userslist.get("isGps");
			entype = userslist.get("entype");

			

			// Only the include area of the row is clickable, not the whole inflated view.
			holder.include.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The handler looks the entry up again by the captured position when the tap
					// happens. The extras therefore reflect the list as it is at that moment, not
					// the map read during binding.
					Intent i = new Intent(context.getApplicationContext(),
							DetailOpen.class);
					Log.d("31", "1");
					i.putExtra("name", userlist.get(position).get("name"));
					i.putExtra("address",
							userlist.get(position).get("address"));
					// Some keys are renamed on the way out: entityId is sent as entId, lat as
					// strlat and lng as strlng. Every other extra keeps its map key.
					i.putExtra("entId",
							userlist.get(position).get("entityId"));
					i.putExtra("id", userlist.get(position).get("id"));
					i.putExtra("logo", userlist.get(position).get("logo"));
					i.putExtra("bigimg", userlist.get(position).get("bigimg"));
					i.putExtra("desc", userlist.get(position).get("desc"));
					i.putExtra("date", userlist.get(position).get("date"));
					i.putExtra("openDay",
							userlist.get(position).get("openDay"));
					i.putExtra("openingDateTime",
							userlist.get(position).get("openingDateTime"));
					i.putExtra("closingDateTime",
							userlist.get(position).get("closingDateTime"));
					i.putExtra("today", userlist.get(position).get("today"));
					i.putExtra("day", userlist.get(position).get("day"));

					i.putExtra("Current_server_time_seconds", userlist.get(
							position).get("Current_server_time_seconds"));
					i.putExtra("isOpen", userlist.get(position).get("isOpen"));
					i.putExtra("alias", userlist.get(position).get("alias"));
					i.putExtra("distance",
							userlist.get(position).get("distance"));
					i.putExtra("instagramTag",
							userlist.get(position).get("instagramTag"));
					i.putExtra("isFav", userlist.get(position).get("isFav"));
					i.putExtra("foodId", userlist.get(position).get("foodId"));
					i.putExtra("strlat", userlist.get(position).get("lat"));
					i.putExtra("strlng", userlist.get(position).get("lng"));
					i.putExtra("isGps", userlist.get(position).get("isGps"));
					i.putExtra("entype", userlist.get(position).get("entype"));
					
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);

				}

			});
		}

		// The three checks form one if/else-if chain, so a certified row (isGps "1") keeps the
		// certified layout whatever its isOpen.
		else if (userslist.get("isOpen").equals("1") && userslist.get("entype").equals("2")) {

			// The open layout uses view ids ending in 2 and the same ViewHolder class as the
			// certified layout.
			convertView = (LinearLayout) mInflater.inflate(
					R.layout.food_adda_truck, null);
			holder.include = (LinearLayout) convertView
					.findViewById(R.id.include2);
			holder.streetname = (TextView) convertView
					.findViewById(R.id.tvstreetName2);
			holder.streetname.setTypeface(font_t);
			holder.pic = (ImageView) convertView
					.findViewById(R.id.displayImage2);

			holder.address = (TextView) convertView
					.findViewById(R.id.tvaddress2);
			holder.time = (TextView) convertView.findViewById(R.id.tvtime2);

			// Uses the same address-and-distance formatting as the certified branch, so
			// "kilometers" gives KM and everything else gives miles.
			String dist = userslist.get("distance");
			holder.streetname.setText(Html.fromHtml(userslist.get("name")));
			if (distancein.equals("kilometers")) {
				 Double dis = Double.parseDouble(dist);
					
				    DecimalFormat df = new DecimalFormat("#.##");
				    StringBuffer sb1 = new StringBuffer();
				    sb1.append(userslist.get("address"))
				       .append("@")
				   				.append(df.format(dis))
							
							.append(" KM");
				   holder.address.setText(sb1);
				}else {
					Double dis = Double.parseDouble(dist);
					
					// kilometres to miles
					dis = dis * 0.621371192;
				    DecimalFormat df = new DecimalFormat("#.##");
				    StringBuffer sb1 = new StringBuffer();
				    sb1.append(userslist.get("address"))
				       .append("@")
				   				.append(df.format(dis))
							
							.append(" M");
				  
				holder.address.setText(sb1);		
				}
			
			// The hours line here is "OPEN UNTIL <closing>" whatever the lang preference; only the
			// certified and grey layouts switch to French.
			StringBuffer sb = new StringBuffer();
		    sb.append("OPEN UNTIL ")
		       .append(userslist.get("closingDateTime"));
		    
			holder.time.setText(sb);
			this.mLoader.displayImage(userslist.get("bigimg"), holder.pic,
					this.options);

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
			entId=userslist.get("entityId");
			// The log tag differs per branch (1entId, 12entId, 123entId), so logcat shows which
			// layout bound the row.
			Log.e("12entId",entId);
			foodId = userslist.get("foodId");
			strlat = userslist.get("lat");
			strlng = userslist.get("lng");
			Log.d("jplat",strlat);
			Log.d("jplng",strlng);
			isGps = userslist.get("isGps");
			entype = userslist.get("entype");

			

			// Sends the same extras, with the same key renames, as the certified row's handler.
			holder.include.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent i = new Intent(context.getApplicationContext(),
							DetailOpen.class);
					Log.d("32", "1");
					i.putExtra("name", userlist.get(position).get("name"));
					i.putExtra("address",
							userlist.get(position).get("address"));
					i.putExtra("entId",
							userlist.get(position).get("entityId"));
					i.putExtra("id", userlist.get(position).get("id"));
					i.putExtra("logo", userlist.get(position).get("logo"));
					i.putExtra("bigimg", userlist.get(position).get("bigimg"));
					i.putExtra("desc", userlist.get(position).get("desc"));
					i.putExtra("date", userlist.get(position).get("date"));
					i.putExtra("openDay",
							userlist.get(position).get("openDay"));
					i.putExtra("openingDateTime",
							userlist.get(position).get("openingDateTime"));
					i.putExtra("closingDateTime",
							userlist.get(position).get("closingDateTime"));
					i.putExtra("today", userlist.get(position).get("today"));
					i.putExtra("day", userlist.get(position).get("day"));

					i.putExtra("Current_server_time_seconds", userlist.get(
							position).get("Current_server_time_seconds"));
					i.putExtra("isOpen", userlist.get(position).get("isOpen"));
					i.putExtra("alias", userlist.get(position).get("alias"));
					i.putExtra("distance",
							userlist.get(position).get("distance"));
					i.putExtra("instagramTag",
							userlist.get(position).get("instagramTag"));
					i.putExtra("isFav", userlist.get(position).get("isFav"));
					i.putExtra("foodId", userlist.get(position).get("foodId"));
					i.putExtra("strlat", userlist.get(position).get("lat"));
					i.putExtra("strlng", userlist.get(position).get("lng"));
					i.putExtra("isGps", userlist.get(position).get("isGps"));
					i.putExtra("entype", userlist.get(position).get("entype"));
					
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);

				}

			});
		}
		else if (userslist.get("isOpen").equals("0")&& userslist.get("entype").equals("2")) {

			// The closed layout needs isOpen "0" with entype "2". Any other isOpen value on a
			// non-certified entype "2" row falls through to the empty view.
			convertView = (LinearLayout) mInflater.inflate(
					R.layout.food_adda_grey, null);
			// Uses ViewHolder1 because this layout's views have ids ending in 1.
			holder1.include1 = (LinearLayout) convertView
					.findViewById(R.id.include1);
			holder1.streetname1 = (TextView) convertView
					.findViewById(R.id.tvstreetName1);
			
			holder1.streetname1.setTypeface(font_t);
			holder1.pic1 = (ImageView) convertView
					.findViewById(R.id.displayImage1);

			holder1.address1 = (TextView) convertView
					.findViewById(R.id.tvaddress1);
			holder1.time1 = (TextView) convertView.findViewById(R.id.tvtime1);
			
			// Unlike the certified branch, the address, hours and image here are written into
			// holder1's views, not holder's.
			holder1.streetname1.setText(Html.fromHtml(userslist.get("name")));
			String dist = userslist.get("distance");
			if (distancein.equals("kilometers")) {
				 Double dis = Double.parseDouble(dist);
					
				    DecimalFormat df = new DecimalFormat("#.##");
				    StringBuffer sb1 = new StringBuffer();
				    sb1.append(userslist.get("address"))
				       .append("@")
				   				.append(df.format(dis))
							
							.append(" KM");
				   holder1.address1.setText(sb1);
				}else {
					Double dis = Double.parseDouble(dist);
					
					// kilometres to miles
					dis = dis * 0.621371192;
				    DecimalFormat df = new DecimalFormat("#.##");
				    StringBuffer sb1 = new StringBuffer();
				    sb1.append(userslist.get("address"))
				       .append("@")
				   				.append(df.format(dis))
							
							.append(" M");
				  
				holder1.address1.setText(sb1);		
				}
			
			// In English the line reads "OPEN TODAY BETWEEN <opening> AND <closing>". Otherwise it
			// reads "Ouvre entre <opening> et <closing>", upper-cased as a whole.
			if(lang.equals("English")){
			StringBuffer sb = new StringBuffer();
			   sb.append("OPEN TODAY BETWEEN ")
			       .append(userslist.get("openingDateTime"))
			      .append(" AND ")
			      .append(userslist.get("closingDateTime"))
			   		;		  
			holder1.time1.setText(sb);
			}
			else{
				StringBuffer sb = new StringBuffer();
				   sb.append("Ouvre entre ")
				       .append(userslist.get("openingDateTime"))
				      .append(" et ")
				      .append(userslist.get("closingDateTime"))
				   		;		  
				holder1.time1.setText(sb.toString().toUpperCase());
			}
			this.mLoader.displayImage(userslist.get("bigimg"), holder1.pic1,
					this.options);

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
			entId=userslist.get("entityId");
			Log.e("123entId",entId);
			foodId = userslist.get("foodId");
			strlat = userslist.get("lat");
			// Unlike the other two branches, lat and lng are not logged here, so a missing lat or
			// lng does not make this branch's logging throw.
			strlng = userslist.get("lng");
			
			isGps = userslist.get("isGps");
			entype = userslist.get("entype");

			

			// Forwards the same extras as the other two layouts, read from userlist when the tap
			// happens.
			holder1.include1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Log.d("3", "1");
					Intent i = new Intent(context.getApplicationContext(),
							DetailOpen.class);
					i.putExtra("name", userlist.get(position).get("name"));
					i.putExtra("address",
							userlist.get(position).get("address"));
					i.putExtra("entId",
							userlist.get(position).get("entityId"));
					i.putExtra("id", userlist.get(position).get("id"));
					i.putExtra("logo", userlist.get(position).get("logo"));
					i.putExtra("bigimg", userlist.get(position).get("bigimg"));
					i.putExtra("desc", userlist.get(position).get("desc"));
					i.putExtra("date", userlist.get(position).get("date"));
					i.putExtra("openDay",
							userlist.get(position).get("openDay"));
					i.putExtra("openingDateTime",
							userlist.get(position).get("openingDateTime"));
					i.putExtra("closingDateTime",
							userlist.get(position).get("closingDateTime"));
					i.putExtra("today", userlist.get(position).get("today"));
					i.putExtra("day", userlist.get(position).get("day"));

					i.putExtra("Current_server_time_seconds", userlist.get(
							position).get("Current_server_time_seconds"));
					i.putExtra("isOpen", userlist.get(position).get("isOpen"));
					i.putExtra("alias", userlist.get(position).get("alias"));
					i.putExtra("distance",
							userlist.get(position).get("distance"));
					i.putExtra("instagramTag",
							userlist.get(position).get("instagramTag"));
					i.putExtra("isFav", userlist.get(position).get("isFav"));
					i.putExtra("foodId", userlist.get(position).get("foodId"));
					i.putExtra("strlat", userlist.get(position).get("lat"));
					i.putExtra("strlng", userlist.get(position).get("lng"));
					i.putExtra("isGps", userlist.get(position).get("isGps"));
					i.putExtra("entype", userlist.get(position).get("entype"));
					
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);

				}

			});
		}
		// If no branch matched (for example entype is not "2"), the empty view made above is
		// returned.
		return convertView;

	}

	

	/**
	 * Holds the views of the certified and open layouts. A new instance is created on every
	 * getView call and is never stored as a tag.
	 */
	class ViewHolder {
		ImageView pic, moreimg;
		TextView streetname, address, time;
		LinearLayout include;
	}
	/**
	 * Holds the views of the closed (grey) layout, whose ids end in 1.
	 */
	class ViewHolder1 {
		ImageView pic1;
		TextView streetname1, address1, time1;
		LinearLayout include1;
	}
}
