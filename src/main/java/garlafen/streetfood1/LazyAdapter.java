/*
 * Turns a list of string maps, one per venue, into list rows. Each getView call reads the city,
 * distance unit and language from the default SharedPreferences. An open row with entype "2"
 * inflates food_adda_truck and one with entype "1" inflates food_adda, filling the name, the
 * address with the distance in km or miles, an open-until line, and the big image through
 * Universal Image Loader. Tapping a row's include area opens DetailOpen (entype "2") or Detailf
 * (entype "1"), passing the row's fields as extras. The per-row String fields are overwritten on
 * every getView call.
 */
package garlafen.streetfood1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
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
 * Item ids are list positions, so an id refers to a different venue if the list is reordered.
 */
public class LazyAdapter extends BaseAdapter {
	
	private Context context;
	LayoutInflater mInflater;
	Globals global;
    ArrayList<HashMap<String, String>> userlist= new ArrayList<HashMap<String,String>>() ;
    
    public LazyAdapter(Context c, ArrayList<HashMap<String, String>> user_list){
    	
    	 // The adapter holds the caller's list object, so changes the caller makes to it appear
    	 // after notifyDataSetChanged.
    	 userlist=user_list; 
    	  // The cast only succeeds when the application class is Globals.
    	  global=(Globals)c.getApplicationContext();
    	  context=c;
     
    	 
   	    mInflater= LayoutInflater.from(context);
    	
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
		return position;
	}
/**
 * A fresh holder is built for each getView call and is not stored as a view tag.
 */
class ViewHolder{
	TextView address,time,streetname;
	LinearLayout include;
	ImageView pic,moreimg;

}
class ViewHolder1{
	TextView address1,time1,streetname1;
	LinearLayout include1;
	ImageView pic1;
}
/**
 * These fields keep only the values of the open row bound most recently, so after scrolling they
 * do not match any particular visible row; the click handlers read userlist by position instead.
 */
String name,address,id,logo,bigimg,desc,date1,openDay,closingDateTime,openingDateTime,today,Current_server_time_seconds,isOpen,alias,distance,instagramTag,isFav,entId,foodId,strlat,strlng,isGps,lang,city,entype,distancein;
ImageLoader mLoader;
DisplayMetrics displaymetrics;
int height,width;
DisplayImageOptions options;
WindowManager.LayoutParams lp;
Typeface font,font_i,font_t;
File cacheDir;
String day,image_url;
	/**
	 * Only rows with isOpen "1" and entype "2" or "1" get a freshly inflated view; any other row
	 * gets an empty view. The recycled convertView is never reused.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		
		HashMap<String, String> userslist= userlist.get(position);

       int abc=userslist.size();
	         mLoader=ImageLoader.getInstance();
	        displaymetrics = new DisplayMetrics();
	       	        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
	        ImageLoader.getInstance().init(config);
	        mLoader.init(config);
	        // Caching in memory and on disk lets a row that scrolls back into view reuse the image
	        // it already downloaded.
	        options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
	        ViewHolder holder;
	     	  holder = new ViewHolder();
	    	  ViewHolder1 holder1 = new ViewHolder1();	
	    		 font = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLight.ttf");
	    		 font_i = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLightItalic.ttf");
	    		 font_t = Typeface.createFromAsset(context.getAssets(), "fonts/TitlingGothicFB Comp Regular_0.otf");

	    			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);	
    				// A missing distance key defaults to a single space, which is not "km", so it
    				// falls into the miles branch; a missing lang likewise falls into the French
    				// branch.
    				city=sharedPreferences.getString("city"," ");
    			    distancein=sharedPreferences.getString("distance"," ");
	    			lang=sharedPreferences.getString("lang"," ");
	    			// This placeholder is what closed rows and rows with another entype return.
	    			convertView = new View(context);
	    		    // Both keys must be present, because get returns null for a missing key and
	    		    // the equals call then throws.
	    		    if(userslist.get("entype").equals("2") && userslist.get("isOpen").equals("1")){
	    		  convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda_truck, null);
		
			holder.include = (LinearLayout) convertView.findViewById(R.id.include2);
			holder.streetname=(TextView)convertView.findViewById(R.id.tvstreetName2);
		
			holder.streetname.setTypeface(font_t);
			holder.pic=(ImageView)convertView.findViewById(R.id.displayImage2);
			holder.address=(TextView)convertView.findViewById(R.id.tvaddress2);
			holder.time=(TextView)convertView.findViewById(R.id.tvtime2);
			
			holder.streetname.setText(userslist.get("name"));
			
			String dist=userslist.get("distance");
			address=userslist.get("address");
			if(distancein.equals("km")){
				// parseDouble throws for a null or non-numeric distance.
				Double dis =Double.parseDouble(dist);
				DecimalFormat df = new DecimalFormat("#.##");
				final StringBuffer sb1= new StringBuffer();
				sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");	
				holder.address.setText(sb1);
			}
			else{
				Double dis =Double.parseDouble(dist);
				// kilometres to miles
				dis=dis*0.621371192;
				DecimalFormat df = new DecimalFormat("#.##");
				final StringBuffer sb1= new StringBuffer();
				sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" M");	
				holder.address.setText(sb1);
			}
			
			// Only "English" gives the English text; any other value gets the French text
			// uppercased with the default locale, so "22:00" becomes "OUVERT JUSQU'À  22:00" with
			// two spaces in this branch.
			if(lang.equals("English")){
				final StringBuffer sb= new StringBuffer();
				sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
				holder.time.setText(sb);
			}
			else{
				final StringBuffer sb= new StringBuffer();
				sb.append("Ouvert jusqu'à  ").append(userslist.get("closingDateTime"));
				holder.time.setText(sb.toString().toUpperCase());
				
			}
		
			
	    		
			// The image loads asynchronously into pic, using the caching options built above.
			mLoader.displayImage(userslist.get("bigimg"), holder.pic,options);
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
			  Log.e("entId",entId);
			  foodId=userslist.get("foodId");
			  strlat=userslist.get("lat");
			  strlng=userslist.get("lng");
			  isGps=userslist.get("isGps");
			  entype=userslist.get("entype");
		

	    // The listener captures the final position and reads userlist when clicked, so it uses
	    // whatever the list holds at that moment.
	    holder.include.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent j = new Intent(context.getApplicationContext(), DetailOpen.class); 
				 j.putExtra("name", userlist.get(position).get("name"));
				 j.putExtra("address",userlist.get(position).get("address"));
				 // Some extra names differ from the map keys: entityId is sent as entId, and lat
				 // and lng as strlat and strlng.
				 j.putExtra("entId",userlist.get(position).get("entityId"));
				j.putExtra("id",userlist.get(position).get("id"));
				j.putExtra("logo", userlist.get(position).get("logo"));
				j.putExtra("bigimg",userlist.get(position).get("bigimg"));
				j.putExtra("desc",userlist.get(position).get("desc"));
				j.putExtra("date", userlist.get(position).get("date"));
				j.putExtra("openDay",userlist.get(position).get("openDay"));
				j.putExtra("openingDateTime", userlist.get(position).get("openingDateTime"));
				j.putExtra("closingDateTime", userlist.get(position).get("closingDateTime"));
				j.putExtra("today",userlist.get(position).get("today"));
				j.putExtra("day", userlist.get(position).get("day"));
				j.putExtra("Current_server_time_seconds", userlist.get(position).get("Current_server_time_seconds"));
				j.putExtra("isOpen",userlist.get(position).get("isOpen"));
				j.putExtra("alias",userlist.get(position).get("alias"));
				j.putExtra("distance",userlist.get(position).get("distance"));
				j.putExtra("instagramTag",userlist.get(position).get("instagramTag"));
				j.putExtra("isFav",userlist.get(position).get("isFav"));
				j.putExtra("foodId",userlist.get(position).get("foodId"));
				j.putExtra("strlat",userlist.get(position).get("lat"));
				j.putExtra("strlng",userlist.get(position).get("lng"));
				j.putExtra("isGps",userlist.get(position).get("isGps"));
				j.putExtra("entype",userlist.get(position).get("entype"));
				// The context passed in need not be an Activity, and starting an activity from a
				// non-Activity context requires this flag.
				j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(j);
				
			}
		});
		
     }
	    // This is a separate if rather than an else, but the two entype values exclude each other,
	    // so at most one branch inflates a row.
	    if(userslist.get("entype").equals("1") && userslist.get("isOpen").equals("1")){
	    	  convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);
		
			holder.include = (LinearLayout) convertView.findViewById(R.id.include);
			holder.streetname=(TextView)convertView.findViewById(R.id.tvstreetName);
		
			holder.streetname.setTypeface(font_t);
			holder.pic=(ImageView)convertView.findViewById(R.id.displayImage);
			holder.address=(TextView)convertView.findViewById(R.id.tvaddress);
			holder.time=(TextView)convertView.findViewById(R.id.tvtime);
			
			holder.streetname.setText(userslist.get("name"));
			
			String dist=userslist.get("distance");
			
			if(distancein.equals("km")){
				Double dis =Double.parseDouble(dist);
				DecimalFormat df = new DecimalFormat("#.##");
				final StringBuffer sb1= new StringBuffer();
				sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");	
				holder.address.setText(sb1);
			}
			else{
				Double dis =Double.parseDouble(dist);
				// kilometres to miles
				dis=dis*0.621371192;
				DecimalFormat df = new DecimalFormat("#.##");
				final StringBuffer sb1= new StringBuffer();
				sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" M");	
				holder.address.setText(sb1);
			}
			
			if(lang.equals("English")){
				final StringBuffer sb= new StringBuffer();
				sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
				holder.time.setText(sb);
			}
			else{
				final StringBuffer sb= new StringBuffer();
				// This French prefix has a single space before the time, unlike the truck branch.
				sb.append("Ouvert jusqu'à ").append(userslist.get("closingDateTime"));
				holder.time.setText(sb.toString().toUpperCase());
				
			}
	    		
			mLoader.displayImage(userslist.get("bigimg"), holder.pic,options);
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
			  Log.e("entId",entId);
			  foodId=userslist.get("foodId");
			  strlat=userslist.get("lat");
			  strlng=userslist.get("lng");
			  isGps=userslist.get("isGps");
			  entype=userslist.get("entype");
		

	    holder.include.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Rows with entype "1" open Detailf, with the same extras that truck rows send to
				// DetailOpen.
				Intent j = new Intent(context.getApplicationContext(), Detailf.class);
				 j.putExtra("name", userlist.get(position).get("name"));
				 j.putExtra("address",userlist.get(position).get("address"));
				 j.putExtra("entId",userlist.get(position).get("entityId"));
				j.putExtra("id",userlist.get(position).get("id"));
				j.putExtra("logo", userlist.get(position).get("logo"));
				j.putExtra("bigimg",userlist.get(position).get("bigimg"));
				j.putExtra("desc",userlist.get(position).get("desc"));
				j.putExtra("date", userlist.get(position).get("date"));
				j.putExtra("openDay",userlist.get(position).get("openDay"));
				j.putExtra("openingDateTime", userlist.get(position).get("openingDateTime"));
				j.putExtra("closingDateTime", userlist.get(position).get("closingDateTime"));
				j.putExtra("today",userlist.get(position).get("today"));
				j.putExtra("day", userlist.get(position).get("day"));
				j.putExtra("Current_server_time_seconds", userlist.get(position).get("Current_server_time_seconds"));
				j.putExtra("isOpen",userlist.get(position).get("isOpen"));
				j.putExtra("alias",userlist.get(position).get("alias"));
				j.putExtra("distance",userlist.get(position).get("distance"));
				j.putExtra("instagramTag",userlist.get(position).get("instagramTag"));
				j.putExtra("isFav",userlist.get(position).get("isFav"));
				j.putExtra("foodId",userlist.get(position).get("foodId"));
				j.putExtra("strlat",userlist.get(position).get("lat"));
				j.putExtra("strlng",userlist.get(position).get("lng"));
				j.putExtra("isGps",userlist.get(position).get("isGps"));
				j.putExtra("entype",userlist.get(position).get("entype"));
				j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(j);
				
			}
		});
		
     }
	    		
	    		// For rows matching neither branch, this is the empty view made above.
	    		return convertView;

	}



}
