/*
 * Supplies the row views for a list of food spots, where each row is a map from field names to
 * strings kept in a list shared with the caller. On every call getView reads the unit and language
 * settings from default shared preferences. It then picks one of five if/else-if branches from the
 * row's isGps, isOpen and entype strings and fills a freshly inflated layout with the name, a
 * distance line and an hours line. The image URL goes to the Universal Image Loader singleton.
 * Each branch also copies the row into the adapter's string fields and attaches a tap listener
 * that rereads the row by position and starts a detail activity with its values as extras.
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
 * Adapter for a list of food spots, each row a map of string fields. Every call builds a fresh row
 * view from one of four layouts, chosen by the row's "isGps", "isOpen" and "entype" values, or an
 * empty view for a row that none fits.
 * Tapping a row opens Detailf for entype "1" or DetailOpen for entype "2".
 */
public class LazyAdapter4 extends BaseAdapter {
	/**
	 * Row data; the constructor replaces this initial empty list with the caller's list reference,
	 * so getCount and getView read whatever the caller's list holds at the time of the call.
	 */
	ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();

	private Context context;
	/**
	 * Inflater built once in the constructor from the given context and used by every getView
	 * branch.
	 */
	LayoutInflater mInflater;
	File cacheDir;
	DisplayMetrics displaymetrics;
	int width;
	int height;
	WindowManager.LayoutParams lp;

	/**
	 * Rebuilt on each getView call; cacheInMemory and cacheOnDisc let repeated displays of the
	 * same image URL be served from the loader's caches.
	 */
	DisplayImageOptions options;
	/**
	 * Image loader singleton, fetched again and initialised at the top of each getView call before
	 * any image is requested.
	 */
	ImageLoader mLoader;
	/**
	 * The constructor casts the application object to Globals, so the cast throws
	 * ClassCastException if the application class is not a Globals.
	 */
	Globals global;
	/**
	 * Typefaces loaded from the app assets on each getView call; every branch applies font_t to
	 * the name view.
	 */
	Typeface font,font_i,font_t;

	/**
	 * Keeps the caller's list by reference rather than copying it, along with the context that
	 * getView later uses for inflating, asset fonts, preferences and starting activities.
	 */
	public LazyAdapter4(Context c, ArrayList<HashMap<String, String>> user_list) {

		userlist = user_list;
		global = (Globals) c.getApplicationContext();
		context = c;

		mInflater = LayoutInflater.from(context);

	}

	/**
	 * Counts the rows currently in the shared list, so the list view asks getView for positions 0
	 * to size minus one.
	 */
	public int getCount() {
		return userlist.size();
	}

	/**
	 * Returns the row's map itself, so a caller that changes it changes what getView shows the
	 * next time that row is built.
	 */
	public Object getItem(int position) {
		return userlist.get(position);
	}

	/**
	 * Uses the position as the id, so a row's id changes whenever rows are inserted or removed
	 * before it.
	 */
	public long getItemId(int position) {
		return position;
	}
    /**
     * Scratch fields overwritten by whichever branch of getView runs; after any call they hold the
     * values of the row built last, and the tap listeners do not read them.
     */
    String  name,address,id,logo,bigimg,desc,date1,openDay,openingDateTime,closingDateTime,
	today,day,Current_server_time_seconds,isOpen,alias,distance,instagramTag,isFav,entId,foodId,strlat,strlng,isGps,entype,lang,
	city,distancein;
	/**
	 * Builds a new row view on each call without reusing convertView or storing a holder tag, so
	 * every visible row is inflated and bound in full whenever the list asks for it.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

			// If none of the blocks below matches the row, this empty view is returned.
			View vi = new View(context);

			mLoader = ImageLoader.getInstance();
			displaymetrics = new DisplayMetrics();
			
			// Builds a default configuration from the context and initialises the loader singleton
			// with it; the two init calls below act on the same object, once per row built.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					context).build();

			ImageLoader.getInstance().init(config);
			mLoader.init(config);
			options = new DisplayImageOptions.Builder().cacheInMemory()
					.cacheOnDisc().build();
			font = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLight.ttf");
			font_i = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLightItalic.ttf");
			font_t = Typeface.createFromAsset(context.getAssets(), "fonts/TitlingGothicFB Comp Regular_0.otf");
			// Settings are read on each call, so a change to units or language shows on the next
			// rows built without recreating the adapter.
			SharedPreferences  sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

			city = sharedPreferences.getString("city", " ");
			// Any value other than exactly "kilometers", including the single-space default used
			// when the key is unset, makes every branch convert distances to miles and label them
			// " M".
			distancein = sharedPreferences.getString("distance", " ");
			// Only exactly "English" selects English hours text; anything else, including the
			// default, selects French text shown in upper case, except for the fixed closed entype
			// "1" message.
			lang = sharedPreferences.getString("lang", " ");


			// getView calls equals directly on this map's "isGps" value and, unless the first
			// branch matches, on its "isOpen" value, so a missing key gives NullPointerException.
			HashMap<String, String> userslist = userlist.get(position);

			userslist.size();
			// New holders are made on each call; ViewHolder serves the three open-style layouts
			// and ViewHolder1 the grey one, and neither is attached to the view as a tag.
			ViewHolder holder = new ViewHolder();
		ViewHolder1 holder1 = new ViewHolder1();
			// The blocks below form one if/else-if chain, so a row with isGps "1" and entype "2"
			// gets this certify layout whatever its isOpen.
			if((userslist.get("isGps").equals("1"))&&(userslist.get("entype").equals("2"))){

			// Inflating with a null parent means the inflater does not apply the XML root's layout
			// parameters, and the cast requires the layout's root to be a LinearLayout.
			vi = (LinearLayout) mInflater.inflate(R.layout.food_adda_certify,
					null);
			// The include container is the view that takes the tap; each layout uses its own id
			// suffix, here 3.
			holder.include = (LinearLayout) vi.findViewById(R.id.include3);
			holder.streetname = (TextView) vi
					.findViewById(R.id.tvstreetName3);
			holder.streetname.setTypeface(font_t);
				holder.pic = (ImageView) vi.findViewById(R.id.displayImage3);
			holder.address = (TextView) vi.findViewById(R.id.tvaddress3);
			holder.time = (TextView) vi.findViewById(R.id.tvtime3);

				holder.streetname.setText(Html.fromHtml(userslist.get("name")));
			// The distance must be a numeric string for Double.parseDouble; a non-numeric value
			// throws NumberFormatException and the row is not built.
			String dist=userslist.get("distance");
			if(distancein.equals("kilometers")){
				// The kilometre branch shows the value as stored: "3.456" formats with pattern
				// #.## to "3.46", and "5.0" to "5", since # drops trailing zeros.
				Double dis =Double.parseDouble(dist);
				DecimalFormat df = new DecimalFormat("#.##");
				StringBuffer sb = new StringBuffer();
				// The address line is the address, an @ sign and the distance, for example
				// "<address>@3.46 KM".
				sb.append(userslist.get("address")) .append("@") .append(df.format(dis)).append(" KM");
				holder.address.setText(sb);
			}
			else{
				// The miles branch multiplies by the kilometre-to-mile factor, so "10" becomes
				// 6.21371192, which formats as "6.21" and gives a line ending "@6.21 M".
				Double dis =Double.parseDouble(dist)*0.621371192;
				DecimalFormat df = new DecimalFormat("#.##");
				StringBuffer sb = new StringBuffer();
				sb.append(userslist.get("address")) .append("@") .append(df.format(dis)).append(" M");
				holder.address.setText(sb);
			}
			if(lang.equals("English")){
				StringBuffer sb = new StringBuffer();
				// The certify row shows both times, appended unchanged from the row, for example
				// "OPEN TODAY BETWEEN 10:00 AND 22:00".
				sb.append("OPEN TODAY BETWEEN ").append(userslist.get("openingDateTime")).append(" AND ").append(userslist.get("closingDateTime"));
				holder.time.setText(sb);
			}
			else{
				StringBuffer sb = new StringBuffer();
				sb.append("Ouvre entre ").append(userslist.get("openingDateTime")).append(" et ").append(userslist.get("closingDateTime"));
				// toUpperCase uses the default locale, so "Ouvre entre 10:00 et 22:00" is shown as
				// "OUVRE ENTRE 10:00 ET 22:00".
				holder.time.setText(sb.toString().toUpperCase());
			}
			// The loader fetches the picture asynchronously, so this view is returned before the
			// image arrives and fills in later.
			mLoader.displayImage(userslist.get("bigimg"), holder.pic,
					options);
			// These copies into adapter fields do not change what this row displays or what its
			// tap sends.
			name=userslist.get("name");
				address=userslist.get("address");
				id=userslist.get("id");
			logo=userslist.get("logo");
				bigimg=userslist.get("bigimg");
				desc=userslist.get("desc");
				date1=userslist.get("date");
				openDay=userslist.get("openDay");
				openingDateTime=userslist.get("openingDateTime");
				closingDateTime=userslist.get("closingDateTime");
				// Logs the closing time at error level under tag "close" each time a row of this
				// kind is built.
				Log.e("close",closingDateTime);
			today=userslist.get("today");
				day=userslist.get("day");
				Current_server_time_seconds=userslist.get("Current_server_time_seconds");
				isOpen=userslist.get("isOpen");
				alias=userslist.get("alias");
			distance=userslist.get("distance");
				instagramTag=userslist.get("instagramTag");
				isFav=userslist.get("isFav");
				entId=userslist.get("entityId");
			foodId=userslist.get("foodId");
				strlat=userslist.get("lat");
				strlng=userslist.get("lng");
				isGps=userslist.get("isGps");
			entype=userslist.get("entype");

			// The listener captures the position, not the row map, so a tap rereads userlist at
			// that index and sends whatever row is stored there at that moment.
			holder.include.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Certified entype "2" rows open DetailOpen, built from the application
					// context rather than the adapter's context.
					Intent i = new Intent(context.getApplicationContext(),DetailOpen.class);
					i.putExtra("name",userlist.get(position).get("name"));
					i.putExtra("address",userlist.get(position).get("address"));
					// Extra keys do not all match row keys: entityId is sent as "entId", lat as
					// "strlat" and lng as "strlng", so the receiving activity must read these
					// names.
					i.putExtra("entId",userlist.get(position).get("entityId"));
					i.putExtra("id",userlist.get(position).get("id"));
					i.putExtra("logo",userlist.get(position).get("logo"));
					i.putExtra("bigimg",userlist.get(position).get("bigimg"));
					i.putExtra("desc",userlist.get(position).get("desc"));
					i.putExtra("date",userlist.get(position).get("date"));
					i.putExtra("openDay",userlist.get(position).get("openDay"));
					i.putExtra("openingDateTime",userlist.get(position).get("openingDateTime"));
					i.putExtra("closingDateTime",userlist.get(position).get("closingDateTime"));
					i.putExtra("today",userlist.get(position).get("today"));
					i.putExtra("day",userlist.get(position).get("day"));
					i.putExtra("Current_server_time_seconds",userlist.get(position).get("Current_server_time_seconds"));
					i.putExtra("isOpen",userlist.get(position).get("isOpen"));
					i.putExtra("alias",userlist.get(position).get("alias"));
					i.putExtra("distance",userlist.get(position).get("distance"));
					i.putExtra("instagramTag",userlist.get(position).get("instagramTag"));
					i.putExtra("isFav",userlist.get(position).get("isFav"));
					i.putExtra("foodId",userlist.get(position).get("foodId"));
					i.putExtra("strlat",userlist.get(position).get("lat"));
					i.putExtra("strlng",userlist.get(position).get("lng"));
					i.putExtra("isGps",userlist.get(position).get("isGps"));
					i.putExtra("entype",userlist.get(position).get("entype"));

					// Starting an activity from a non-activity context such as the application
					// context requires FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}
			});

		}


			// Open entype "2" rows that are not certified use the truck layout.
			else if((userslist.get("isOpen").equals("1"))&&(userslist.get("entype").equals("2"))){
				// The truck layout serves open entype "2" rows whose isGps is not "1", using views
				// with the id suffix 2.
				vi = (LinearLayout) mInflater.inflate(R.layout.food_adda_truck,
						null);
				holder.include = (LinearLayout) vi.findViewById(R.id.include2);
				holder.streetname = (TextView) vi
						.findViewById(R.id.tvstreetName2);
				holder.streetname.setTypeface(font_t);
				holder.pic = (ImageView) vi.findViewById(R.id.displayImage2);
				holder.address = (TextView) vi.findViewById(R.id.tvaddress2);
				holder.time = (TextView) vi.findViewById(R.id.tvtime2);

				holder.streetname.setText(Html.fromHtml(userslist.get("name")));
				String dist=userslist.get("distance");
				if(distancein.equals("kilometers")){
					Double dis =Double.parseDouble(dist);
					DecimalFormat df = new DecimalFormat("#.##");
					StringBuffer sb = new StringBuffer();
					sb.append(userslist.get("address")) .append("@") .append(df.format(dis)).append(" KM");
					holder.address.setText(sb);
				}
				else{
					Double dis =Double.parseDouble(dist)*0.621371192;
					DecimalFormat df = new DecimalFormat("#.##");
					StringBuffer sb = new StringBuffer();
					sb.append(userslist.get("address")) .append("@") .append(df.format(dis)).append(" M");
					holder.address.setText(sb);
				}
				if(lang.equals("English")){
					StringBuffer sb = new StringBuffer();
					// Open rows show only the closing time, for example "OPEN UNTIL 22:00"; after
					// upper-casing, the French form reads "OUVERT JUSQU'À 22:00".
					sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
					holder.time.setText(sb);
				}
				else{
					StringBuffer sb = new StringBuffer();
					sb.append("Ouvert jusqu'à ").append(userslist.get("closingDateTime"));
					holder.time.setText(sb.toString().toUpperCase());
				}
				mLoader.displayImage(userslist.get("bigimg"), holder.pic,
						options);
                name=userslist.get("name");
				address=userslist.get("address");
				id=userslist.get("id");
				logo=userslist.get("logo");
				bigimg=userslist.get("bigimg");
				desc=userslist.get("desc");
				date1=userslist.get("date");
				openDay=userslist.get("openDay");
				openingDateTime=userslist.get("openingDateTime");
				closingDateTime=userslist.get("closingDateTime");
				Log.e("close",closingDateTime);
				today=userslist.get("today");
				day=userslist.get("day");
				Current_server_time_seconds=userslist.get("Current_server_time_seconds");
				isOpen=userslist.get("isOpen");
				alias=userslist.get("alias");
				distance=userslist.get("distance");
				instagramTag=userslist.get("instagramTag");
				isFav=userslist.get("isFav");
				entId=userslist.get("entityId");
				foodId=userslist.get("foodId");
				strlat=userslist.get("lat");
				strlng=userslist.get("lng");
				isGps=userslist.get("isGps");
				entype=userslist.get("entype");

				// Sends the same extras to the same target as the certify row; only the layout
				// differs.
				holder.include.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent i = new Intent(context.getApplicationContext(),DetailOpen.class);
						i.putExtra("name",userlist.get(position).get("name"));
						i.putExtra("address",userlist.get(position).get("address"));
						i.putExtra("entId",userlist.get(position).get("entityId"));
						i.putExtra("id",userlist.get(position).get("id"));
						i.putExtra("logo",userlist.get(position).get("logo"));
						i.putExtra("bigimg",userlist.get(position).get("bigimg"));
						i.putExtra("desc",userlist.get(position).get("desc"));
						i.putExtra("date",userlist.get(position).get("date"));
						i.putExtra("openDay",userlist.get(position).get("openDay"));
						i.putExtra("openingDateTime",userlist.get(position).get("openingDateTime"));
						i.putExtra("closingDateTime",userlist.get(position).get("closingDateTime"));
						i.putExtra("today",userlist.get(position).get("today"));
						i.putExtra("day",userlist.get(position).get("day"));
						i.putExtra("Current_server_time_seconds",userlist.get(position).get("Current_server_time_seconds"));
						i.putExtra("isOpen",userlist.get(position).get("isOpen"));
						i.putExtra("alias",userlist.get(position).get("alias"));
						i.putExtra("distance",userlist.get(position).get("distance"));
						i.putExtra("instagramTag",userlist.get(position).get("instagramTag"));
						i.putExtra("isFav",userlist.get(position).get("isFav"));
						i.putExtra("foodId",userlist.get(position).get("foodId"));
						i.putExtra("strlat",userlist.get(position).get("lat"));
						i.putExtra("strlng",userlist.get(position).get("lng"));
						i.putExtra("isGps",userlist.get(position).get("isGps"));
						i.putExtra("entype",userlist.get(position).get("entype"));

						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
					}
				});

			}

			else if((userslist.get("isOpen").equals("1"))&&(userslist.get("entype").equals("1"))){
				// Open entype "1" rows use the plain layout, whose ids carry no suffix.
				vi = (LinearLayout) mInflater.inflate(R.layout.food_adda,
						null);
				holder.include = (LinearLayout) vi.findViewById(R.id.include);
				holder.streetname = (TextView) vi
						.findViewById(R.id.tvstreetName);
				holder.streetname.setTypeface(font_t);
				holder.pic = (ImageView) vi.findViewById(R.id.displayImage);
				holder.address = (TextView) vi.findViewById(R.id.tvaddress);
				holder.time = (TextView) vi.findViewById(R.id.tvtime);

				holder.streetname.setText(Html.fromHtml(userslist.get("name")));
				String dist=userslist.get("distance");
				if(distancein.equals("kilometers")){
					Double dis =Double.parseDouble(dist);
					DecimalFormat df = new DecimalFormat("#.##");
					StringBuffer sb = new StringBuffer();
					sb.append(userslist.get("address")) .append("@") .append(df.format(dis)).append(" KM");
					holder.address.setText(sb);
				}
				else{
					Double dis =Double.parseDouble(dist)*0.621371192;
					DecimalFormat df = new DecimalFormat("#.##");
					StringBuffer sb = new StringBuffer();
					sb.append(userslist.get("address")) .append("@") .append(df.format(dis)).append(" M");
					holder.address.setText(sb);
				}
				if(lang.equals("English")){
					StringBuffer sb = new StringBuffer();
					sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
					holder.time.setText(sb);
				}
				else{
					StringBuffer sb = new StringBuffer();
					sb.append("Ouvert jusqu'à ").append(userslist.get("closingDateTime"));
					holder.time.setText(sb.toString().toUpperCase());
				}
				mLoader.displayImage(userslist.get("bigimg"), holder.pic,
						options);
				name=userslist.get("name");
				address=userslist.get("address");
				id=userslist.get("id");
				logo=userslist.get("logo");
				bigimg=userslist.get("bigimg");
				desc=userslist.get("desc");
				date1=userslist.get("date");
				openDay=userslist.get("openDay");
				openingDateTime=userslist.get("openingDateTime");
				closingDateTime=userslist.get("closingDateTime");
				Log.e("close",closingDateTime);
				today=userslist.get("today");
				day=userslist.get("day");
				Current_server_time_seconds=userslist.get("Current_server_time_seconds");
				isOpen=userslist.get("isOpen");
				alias=userslist.get("alias");
				distance=userslist.get("distance");
				instagramTag=userslist.get("instagramTag");
				isFav=userslist.get("isFav");
				entId=userslist.get("entityId");
				foodId=userslist.get("foodId");
				strlat=userslist.get("lat");
				strlng=userslist.get("lng");
				isGps=userslist.get("isGps");
				entype=userslist.get("entype");

				holder.include.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// Open entype "1" rows open Detailf instead of DetailOpen, with the same
						// set of extras as the other branches.
						Intent i = new Intent(context.getApplicationContext(),Detailf.class);
						i.putExtra("name",userlist.get(position).get("name"));
						i.putExtra("address",userlist.get(position).get("address"));
						i.putExtra("entId",userlist.get(position).get("entityId"));
						i.putExtra("id",userlist.get(position).get("id"));
						i.putExtra("logo",userlist.get(position).get("logo"));
						i.putExtra("bigimg",userlist.get(position).get("bigimg"));
						i.putExtra("desc",userlist.get(position).get("desc"));
						i.putExtra("date",userlist.get(position).get("date"));
						i.putExtra("openDay",userlist.get(position).get("openDay"));
						i.putExtra("openingDateTime",userlist.get(position).get("openingDateTime"));
						i.putExtra("closingDateTime",userlist.get(position).get("closingDateTime"));
						i.putExtra("today",userlist.get(position).get("today"));
						i.putExtra("day",userlist.get(position).get("day"));
						i.putExtra("Current_server_time_seconds",userlist.get(position).get("Current_server_time_seconds"));
						i.putExtra("isOpen",userlist.get(position).get("isOpen"));
						i.putExtra("alias",userlist.get(position).get("alias"));
						i.putExtra("distance",userlist.get(position).get("distance"));
						i.putExtra("instagramTag",userlist.get(position).get("instagramTag"));
						i.putExtra("isFav",userlist.get(position).get("isFav"));
						i.putExtra("foodId",userlist.get(position).get("foodId"));
						i.putExtra("strlat",userlist.get(position).get("lat"));
						i.putExtra("strlng",userlist.get(position).get("lng"));
						i.putExtra("isGps",userlist.get(position).get("isGps"));
						i.putExtra("entype",userlist.get(position).get("entype"));

						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
					}
				});
			}
			else if((userslist.get("isOpen").equals("0"))&&(userslist.get("entype").equals("1"))) {
				// Closed entype "1" rows use the grey layout and the ViewHolder1 fields with
				// suffix 1; isGps is only tested in the first branch, so a closed row with isGps
				// "1" lands here when its entype is "1".
				vi = (LinearLayout) mInflater.inflate(R.layout.food_adda_grey,
						null);
				holder1.include1 = (LinearLayout) vi.findViewById(R.id.include1);
				holder1.streetname1 = (TextView) vi.findViewById(R.id.tvstreetName1);
				holder1.streetname1.setTypeface(font_t);
				holder1.pic1 = (ImageView) vi.findViewById(R.id.displayImage1);
				holder1.address1 = (TextView) vi.findViewById(R.id.tvaddress1);
				holder1.time1 = (TextView) vi.findViewById(R.id.tvtime1);
				holder1.streetname1.setText(Html.fromHtml(userslist.get("name")));

				// Closed rows follow the unit setting as the open rows do.
				Double dis =Double.parseDouble(userslist.get("distance"))*(distancein.equals("kilometers") ? 1 : 0.621371192);
				DecimalFormat df = new DecimalFormat("#.##");
				StringBuffer sb = new StringBuffer();
				// One expression covers both units: the factor is 1 for kilometers and 0.621371192
				// otherwise, and the suffix follows the same test, so "2" in miles gives "@1.24
				// M".
				sb.append(userslist.get("address")) .append("@") .append(df.format(dis)).append(distancein.equals("kilometers") ? " KM" : " M");
				holder1.address1.setText(sb);

				StringBuffer sb1 = new StringBuffer();
				// Closed entype "1" rows always show this English text with two trailing spaces,
				// whatever the language setting, and never show the opening or closing time.
				sb1.append("OPEN TOMORROW  ");

				holder1.time1.setText(sb1);


				mLoader.displayImage(userslist.get("bigimg"), holder1.pic1,
						options);
				name=userslist.get("name");
				address=userslist.get("address");
				id=userslist.get("id");
				logo=userslist.get("logo");
				bigimg=userslist.get("bigimg");
				desc=userslist.get("desc");
				date1=userslist.get("date");
				openDay=userslist.get("openDay");
				openingDateTime=userslist.get("openingDateTime");
				closingDateTime=userslist.get("closingDateTime");
				Log.e("close",closingDateTime);
				today=userslist.get("today");
				day=userslist.get("day");
				Current_server_time_seconds=userslist.get("Current_server_time_seconds");
				isOpen=userslist.get("isOpen");
				alias=userslist.get("alias");
				distance=userslist.get("distance");
				instagramTag=userslist.get("instagramTag");
				isFav=userslist.get("isFav");
				entId=userslist.get("entityId");
				foodId=userslist.get("foodId");
				strlat=userslist.get("lat");
				strlng=userslist.get("lng");
				isGps=userslist.get("isGps");
				entype=userslist.get("entype");
				// Tapping a closed entype "1" row still opens Detailf with the full set of extras,
				// as the open entype "1" branch does.
				holder1.include1.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent i = new Intent(context.getApplicationContext(),Detailf.class);
						i.putExtra("name",userlist.get(position).get("name"));
						i.putExtra("address",userlist.get(position).get("address"));
						i.putExtra("entId",userlist.get(position).get("entityId"));
						i.putExtra("id",userlist.get(position).get("id"));
						i.putExtra("logo",userlist.get(position).get("logo"));
						i.putExtra("bigimg",userlist.get(position).get("bigimg"));
						i.putExtra("desc",userlist.get(position).get("desc"));
						i.putExtra("date",userlist.get(position).get("date"));
						i.putExtra("openDay",userlist.get(position).get("openDay"));
						i.putExtra("openingDateTime",userlist.get(position).get("openingDateTime"));
						i.putExtra("closingDateTime",userlist.get(position).get("closingDateTime"));
						i.putExtra("today",userlist.get(position).get("today"));
						i.putExtra("day",userlist.get(position).get("day"));
						i.putExtra("Current_server_time_seconds",userlist.get(position).get("Current_server_time_seconds"));
						i.putExtra("isOpen",userlist.get(position).get("isOpen"));
						i.putExtra("alias",userlist.get(position).get("alias"));
						i.putExtra("distance",userlist.get(position).get("distance"));
						i.putExtra("instagramTag",userlist.get(position).get("instagramTag"));
						i.putExtra("isFav",userlist.get(position).get("isFav"));
						i.putExtra("foodId",userlist.get(position).get("foodId"));
						i.putExtra("strlat",userlist.get(position).get("lat"));
						i.putExtra("strlng",userlist.get(position).get("lng"));
						i.putExtra("isGps",userlist.get(position).get("isGps"));
						i.putExtra("entype",userlist.get(position).get("entype"));

						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
					}
				});

			}
			else if((userslist.get("isOpen").equals("0"))&&(userslist.get("entype").equals("2"))) {
					// Closed entype "2" rows share the grey layout with closed entype "1" rows but
					// differ in their hours text and their target activity.
					vi = (LinearLayout) mInflater.inflate(R.layout.food_adda_grey,
							null);
					holder1.include1 = (LinearLayout) vi.findViewById(R.id.include1);
					holder1.streetname1 = (TextView) vi
							.findViewById(R.id.tvstreetName1);
					holder1.streetname1.setTypeface(font_t);
					holder1.pic1 = (ImageView) vi.findViewById(R.id.displayImage1);
					holder1.address1 = (TextView) vi.findViewById(R.id.tvaddress1);
					holder1.time1 = (TextView) vi.findViewById(R.id.tvtime1);

					holder1.streetname1.setText(Html.fromHtml(userslist.get("name")));
					Double dis =Double.parseDouble(userslist.get("distance"))*(distancein.equals("kilometers") ? 1 : 0.621371192);
					DecimalFormat df = new DecimalFormat("#.##");
					StringBuffer sb = new StringBuffer();
					sb.append(userslist.get("address")) .append("@") .append(df.format(dis)).append(distancein.equals("kilometers") ? " KM" : " M");
					holder1.address1.setText(sb);
					// Unlike the other closed branch, this one follows the language setting and
					// shows both the opening and closing times.
					if(lang.equals("English")){
						StringBuffer sb1 = new StringBuffer();
						sb1.append("OPEN TODAY BETWEEN ").append(userslist.get("openingDateTime"))
								.append(" AND ").append(userslist.get("closingDateTime"));
						holder1.time1.setText(sb1);
					}
					else{
						StringBuffer sb1 = new StringBuffer();
						sb1.append("Ouvre entre ").append(userslist.get("openingDateTime")).append(" et ").append(userslist.get("closingDateTime"));
						holder1.time1.setText(sb1.toString().toUpperCase());
					}

					mLoader.displayImage(userslist.get("bigimg"), holder1.pic1,
							options);
					name=userslist.get("name");
					address=userslist.get("address");
					id=userslist.get("id");
					logo=userslist.get("logo");
					bigimg=userslist.get("bigimg");
					desc=userslist.get("desc");
					date1=userslist.get("date");
					openDay=userslist.get("openDay");
					openingDateTime=userslist.get("openingDateTime");
					closingDateTime=userslist.get("closingDateTime");
					Log.e("close",closingDateTime);
					today=userslist.get("today");
					day=userslist.get("day");
					Current_server_time_seconds=userslist.get("Current_server_time_seconds");
					isOpen=userslist.get("isOpen");
					alias=userslist.get("alias");
					distance=userslist.get("distance");
					instagramTag=userslist.get("instagramTag");
					isFav=userslist.get("isFav");
					entId=userslist.get("entityId");
					foodId=userslist.get("foodId");
					strlat=userslist.get("lat");
					strlng=userslist.get("lng");
					isGps=userslist.get("isGps");
					entype=userslist.get("entype");
					// Closed entype "2" rows open DetailOpen, as the open and certified entype "2"
					// branches do.
					holder1.include1.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							Intent i = new Intent(context.getApplicationContext(),DetailOpen.class);
							i.putExtra("name",userlist.get(position).get("name"));
							i.putExtra("address",userlist.get(position).get("address"));
							i.putExtra("entId",userlist.get(position).get("entityId"));
							i.putExtra("id",userlist.get(position).get("id"));
							i.putExtra("logo",userlist.get(position).get("logo"));
							i.putExtra("bigimg",userlist.get(position).get("bigimg"));
							i.putExtra("desc",userlist.get(position).get("desc"));
							i.putExtra("date",userlist.get(position).get("date"));
							i.putExtra("openDay",userlist.get(position).get("openDay"));
							i.putExtra("openingDateTime",userlist.get(position).get("openingDateTime"));
							i.putExtra("closingDateTime",userlist.get(position).get("closingDateTime"));
							i.putExtra("today",userlist.get(position).get("today"));
							i.putExtra("day",userlist.get(position).get("day"));
							i.putExtra("Current_server_time_seconds",userlist.get(position).get("Current_server_time_seconds"));
							i.putExtra("isOpen",userlist.get(position).get("isOpen"));
							i.putExtra("alias",userlist.get(position).get("alias"));
							i.putExtra("distance",userlist.get(position).get("distance"));
							i.putExtra("instagramTag",userlist.get(position).get("instagramTag"));
							i.putExtra("isFav",userlist.get(position).get("isFav"));
							i.putExtra("foodId",userlist.get(position).get("foodId"));
							i.putExtra("strlat",userlist.get(position).get("lat"));
							i.putExtra("strlng",userlist.get(position).get("lng"));
							i.putExtra("isGps",userlist.get(position).get("isGps"));
							i.putExtra("entype",userlist.get(position).get("entype"));

							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
						}
					});

			}
			// This is the empty view made above when no block matched the row's flags.
			return vi;

	}

	/**
	 * Holds the views of the certify, truck and plain layouts for a single getView call; a new one
	 * is made per call.
	 */
	class ViewHolder {

		TextView streetname;
		TextView address;
		TextView time;
		ImageView pic;
		LinearLayout include;
		ImageView moreimg;

	}
	/**
	 * Holds the grey layout's views for a single getView call; the field names carry the suffix 1
	 * to match that layout's ids.
	 */
	class ViewHolder1 {

		TextView streetname1;
		TextView address1;
		TextView time1;
		ImageView pic1;
		LinearLayout include1;

	}
}
