/*
 * Shows a list of string maps as list rows and opens a detail screen when a row is tapped. The
 * constructor keeps the caller's list and an inflater. getView then reads the saved distance and
 * language preferences and picks an open or a grey layout from the row's isOpen and entype values.
 * It fills a name, an address-plus-distance line, an hours line and an image loaded through
 * Universal Image Loader. Each row's click listener copies that row's map values into Intent
 * extras for Detailf, while the many string fields are shared across calls and hold whichever row
 * was built last.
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
 * Row count, item and id all come straight from userlist, so the list handed in decides what is
 * shown and rows are matched to maps by index alone.
 */
public class LazyAdapter6 extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list object itself, not a copy,
     * so later changes to that list reach getCount, getItem and getView.
     */
    ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
    private Context context;
    LayoutInflater mInflater;
    /**
     * mLoader and options are set again on every getView call before any image is displayed with
     * them.
     */
    ImageLoader mLoader;
    DisplayImageOptions options;
    File cacheDir;
    WindowManager.LayoutParams lp;

    int width, height;
    Typeface font_i,font_t,font;
    DisplayMetrics displaymetrics;
    /**
     * Read from default shared preferences on each getView call; a missing key yields a single
     * space, which matches neither "kilometers" nor "English" and so selects the other branch.
     */
    String city,distancein,lang;
    /**
     * Copied from the current row in either layout branch and overwritten on every call, so they
     * reflect the last row built; the click listeners read userlist directly instead of these.
     */
    String name,address,id,logo,bigimg,desc,date1,openDay,openingDateTime,closingDateTime,today,day,Current_server_time_seconds,isOpen,alias,distance,instagramTag,isFav,entId,foodId,strlat,strlng,isGps,entype;


    /**
     * Taken from the application context; the cast throws ClassCastException if the application
     * object is not a Globals.
     */
    Globals global;
    /**
     * Only stores references; preferences, fonts and images are not touched until getView runs.
     */
    public LazyAdapter6(Context context, ArrayList<HashMap<String, String>> userList) {
        userlist = userList;
        global = (Globals) context.getApplicationContext();
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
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
        // The position doubles as the id, e.g. the third row has id 2, so ids follow index rather
        // than the row's content.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // getInstance returns the same singleton each time, so both init calls below configure one
        // shared loader with a default configuration built from context.
        mLoader = ImageLoader.getInstance();
        displaymetrics = new DisplayMetrics();


        ImageLoaderConfiguration cnf = new ImageLoaderConfiguration.Builder(context).build();
        ImageLoader.getInstance().init(cnf);
        mLoader.init(cnf);

        // Images are cached in memory and on disk, so a URL shown once can be drawn again without
        // a new download.
        options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
        // All three fonts are loaded from assets on each call, but only font_t is applied, to the
        // name text.
        font = Typeface.createFromAsset(this.context.getAssets(), "fonts/HelveticaNeueLight.ttf");
        font_i = Typeface.createFromAsset(this.context.getAssets(), "fonts/HelveticaNeueLightItalic.ttf");
        font_t = Typeface.createFromAsset(this.context.getAssets(), "fonts/TitlingGothicFB Comp Regular_0.otf");
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        city = settings.getString("city", " ");
        distancein = settings.getString("distance", " ");
        lang = settings.getString("lang", " ");
        // Every lookup below goes through this map; a missing isOpen or entype key makes the
        // equals calls throw NullPointerException.
        HashMap<String, String> userslist = userlist.get(position);

        int k = userslist.size();


        // Both holders are built fresh per call and never stored on a view, so they only carry
        // view references within this call.
        final ViewHolder holder = new ViewHolder();
        final ViewHolder1 holder1 = new ViewHolder1();

        // A row that neither block below fits comes back as this empty view.
        convertView = new View(context);
        // Open rows need isOpen "1" and entype "1". Since isOpen cannot equal both "1" and "0", at
        // most one of the two blocks runs, and a row with entype "2" gets neither.
        if (userslist.get("isOpen").equals("1") && userslist.get("entype").equals("1"))  {

            Log.e("size",String.valueOf(userslist.size()));
            convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);
            holder.include = (LinearLayout) convertView.findViewById(R.id.include);
            holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
            holder.streetname.setTypeface(font_t);

            holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
            holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
            holder.time = (TextView) convertView.findViewById(R.id.tvtime);


            // Html.fromHtml turns markup or entities in the name into styled text, e.g. "&amp;"
            // shows as "&".
            holder.streetname.setText(Html.fromHtml (userslist.get("name")));
            String dist = userslist.get("distance");
            // Distance arrives as a numeric string, and a null or non-numeric value makes
            // parseDouble throw. With "kilometers", "3.456" prints as "3.46 KM"; "#.##" keeps at
            // most two decimals and drops trailing zeros, so "2.0" prints "2".
            if (distancein.equals("kilometers")) {
                Double dis = Double.parseDouble(dist);

                DecimalFormat df = new DecimalFormat("#.##");
                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);

            } else {
                // Any other setting, the single-space default included, multiplies by 0.621371192:
                // a distance of "10" becomes 6.21371192 and prints as "6.21 M".
                Double dis = Double.parseDouble(dist) * 0.621371192;
                DecimalFormat df = new DecimalFormat("#.##");
                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" M");
                holder.address.setText(sb1);
            }
            // Only the exact string "English" gets this text; any other value gets the French
            // text, which is then upper-cased as a whole, closing time included.
            if (lang.equals("English")) {
                StringBuffer sb = new StringBuffer();
                sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);
            } else {
                StringBuffer sb = new StringBuffer();
                sb.append("Ouvert jusqu'\u00e0 ").append(userslist.get("closingDateTime"));
                holder.time.setText(sb.toString().toUpperCase());
            }
            // The image for the bigimg URL is loaded into pic through the shared loader using the
            // caching options above.
            mLoader.displayImage(userslist.get("bigimg"),holder.pic,options);
            name=userslist.get("name");address=userslist.get("address");id=userslist.get("id");logo=userslist.get("logo");bigimg=userslist.get("bigimg");desc=userslist.get("desc");date1=userslist.get("date");
            openDay=userslist.get("openDay");openingDateTime=userslist.get("openingDateTime");closingDateTime=userslist.get("closingDateTime");
            Log.e("close", closingDateTime);
            today=userslist.get("today");day=userslist.get("day");Current_server_time_seconds=userslist.get("Current_server_time_seconds");isOpen=userslist.get("isOpen");alias=userslist.get("alias");distance=userslist.get("distance");instagramTag=userslist.get("instagramTag");
            isFav=userslist.get("isFav");entId=userslist.get("entityId");Log.e("entId", entId);foodId=userslist.get("foodId");strlat=userslist.get("lat");strlng=userslist.get("lng");isGps=userslist.get("isGps");entype=userslist.get("entype");

            // The tap target is the include container. Position is captured as final and looked up
            // again at tap time, so the extras come from whatever map sits at that index when the
            // row is tapped.
            holder.include.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    Intent i=new Intent(context.getApplicationContext(),Detailf.class);
                    i.putExtra("name",userlist.get(position).get("name"));
                    i.putExtra("address",userlist.get(position).get("address"));
                    // The map key entityId is sent under the extra name "entId", and lat and lng
                    // below go out as "strlat" and "strlng"; every other extra keeps its map key.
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
                    i.putExtra("foodId", userlist.get(position).get("foodId"));
                    i.putExtra("strlat", userlist.get(position).get("lat"));
                    i.putExtra("strlng", userlist.get(position).get("lng"));
                    i.putExtra("isGps", userlist.get(position).get("isGps"));
                    i.putExtra("entype",userlist.get(position).get("entype"));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                    // Activity, such as an application context.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(i);

                }

            });

        }
        // Closed rows need isOpen "0" and entype "1", which excludes the open block above.
        if (userslist.get("isOpen").equals("0") && userslist.get("entype").equals("1")) {

            // Closed rows use the grey layout and follow the distance preference too.
            convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda_grey, null);
            holder1.include1 = (LinearLayout) convertView.findViewById(R.id.include1);
            holder1.streetname1 = (TextView) convertView.findViewById(R.id.tvstreetName1);
            holder1.streetname1.setTypeface(font_t);

            holder1.pic1 = (ImageView) convertView.findViewById(R.id.displayImage1);
            holder1.address1 = (TextView) convertView.findViewById(R.id.tvaddress1);
            holder1.time1 = (TextView) convertView.findViewById(R.id.tvtime1);


            holder1.streetname1.setText(Html.fromHtml (userslist.get("name")));
            // The ternary folds both units into one expression with a factor of 1 for "kilometers"
            // and 0.621371192 otherwise. A distance of "4" prints as "4 KM", or becomes
            // 2.485484768 and prints as "2.49 M".
            Double dis = Double.parseDouble(userslist.get("distance")) * (distancein.equals("kilometers") ? 1 : 0.621371192);

            DecimalFormat df = new DecimalFormat("#.##");
            StringBuffer sb1 = new StringBuffer();
            sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(distancein.equals("kilometers") ? " KM" : " M");
            holder1.address1.setText(sb1);



            // This hours line is a fixed English text whatever the language preference, and
            // closingDateTime is copied below but not shown.
            StringBuffer sb = new StringBuffer();
            sb.append("OPEN TOMORROW  ");
            holder1.time1.setText(sb);

            mLoader.displayImage(userslist.get("bigimg"),holder1.pic1,options);

            name=userslist.get("name");address=userslist.get("address");id=userslist.get("id");logo=userslist.get("logo");bigimg=userslist.get("bigimg");desc=userslist.get("desc");date1=userslist.get("date");
            openDay=userslist.get("openDay");openingDateTime=userslist.get("openingDateTime");closingDateTime=userslist.get("closingDateTime");
            Log.e("close", closingDateTime);
            today=userslist.get("today");day=userslist.get("day");Current_server_time_seconds=userslist.get("Current_server_time_seconds");isOpen=userslist.get("isOpen");alias=userslist.get("alias");distance=userslist.get("distance");instagramTag=userslist.get("instagramTag");
            isFav=userslist.get("isFav");entId=userslist.get("entityId");Log.e("entId", entId);foodId=userslist.get("foodId");strlat=userslist.get("lat");strlng=userslist.get("lng");isGps=userslist.get("isGps");entype=userslist.get("entype");

            // Builds the same extras as the open row's listener, so Detailf receives an identical
            // set of names whichever layout was tapped.
            holder1.include1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    Intent i=new Intent(context.getApplicationContext(),Detailf.class);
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
                    i.putExtra("foodId", userlist.get(position).get("foodId"));
                    i.putExtra("strlat", userlist.get(position).get("lat"));
                    i.putExtra("strlng", userlist.get(position).get("lng"));
                    i.putExtra("isGps", userlist.get(position).get("isGps"));
                    i.putExtra("entype",userlist.get(position).get("entype"));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(i);

                }

            });

        }

        // The view the list passes in is never reused, since convertView is replaced at the start;
        // each call returns a newly inflated layout or the empty view.
        return convertView;
    }

    /**
     * Holds the open layout's views for a single getView call.
     */
    class ViewHolder {
        TextView streetname; ImageView moreimg;LinearLayout include;
        ImageView pic;TextView address,time;
    }
    /**
     * Same role for the grey layout, whose view ids end in 1.
     */
    class ViewHolder1 {
        TextView streetname1; LinearLayout include1;
        ImageView pic1;TextView address1,time1;
    }
}
