/*
 * Builds each row of a list view from a list of string maps, picking one of five layouts from the
 * row's "isGps", "isOpen", "entype" and "address" values. On every call, getView reads the
 * "distance" and "lang" preferences so it can show the distance in kilometres or miles and the
 * hours in English or upper-cased French. It also starts an asynchronous load of the "bigimg"
 * image and copies the row's values into shared fields. Each row's clickable container gets a
 * listener that re-reads the row map by position at click time and starts DetailOpen, Detailf or
 * DiscoverDetail, passing the row's values as intent extras. The adapter holds the caller's list
 * by reference, so getCount and getView always see its current contents.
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
 * A BaseAdapter whose count, item and id come straight from userlist. All layout and click wiring
 * happens in getView.
 */
public class LazyAdapter14 extends BaseAdapter {

    /**
     * One map per row, keyed by strings such as "name", "address", "distance", "isOpen", "entype",
     * "isGps" and "bigimg". The constructor replaces this initial empty list with the caller's
     * list, so this one only survives if no constructor call assigns a list.
     */
    ArrayList<HashMap<String, String>> userlist = new ArrayList<>();
    LayoutInflater mInflater;
    ImageLoader mLoader;
    DisplayMetrics displaymetrics;
    DisplayImageOptions options;
    private Context context;
    /**
     * Shared per-adapter fields that getView overwrites with the values of the row it is building.
     * After a pass they hold the last row built, not any particular position.
     */
    String name, address, strlng, strlat, id, logo, bigimg, desc, date1, openDay, openingDateTime, closingDateTime, isOpen, alias, distance, isFav, entId, instagramTag, foodId, today, day, Current_server_time_seconds ,isGps, entype;
    File cacheDir;
    WindowManager.LayoutParams lp;
    int height, width;
    /**
     * Comes from a cast of the application context in the constructor, so the application class
     * must be Globals.
     */
    Globals global;
    /**
     * Filled on every getView call from the app's assets. Each branch sets font_t on the row's
     * name view.
     */
    Typeface font, font_t, font_i;
    /**
     * Read from default shared preferences on every getView call. A change to the "distance" or
     * "lang" preference therefore shows the next time a row is built.
     */
    String city, distancein, lang;

    /**
     * Stores the caller's list itself, with no copy, so later changes the caller makes to that
     * list are what getCount and getView see.
     */
    public LazyAdapter14(Context c, ArrayList<HashMap<String, String>> user_list) {
        userlist = user_list;
        // Throws ClassCastException if the application object is not a Globals.
        global = (Globals) c.getApplicationContext();
        context = c;
        // The inflater is tied to the given context and reused for every row inflated in getView.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        // One list row per map, so an empty list gives a list view with no rows.
        return userlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's HashMap itself. A position outside 0..size-1 throws
        // IndexOutOfBoundsException from ArrayList.get.
        return userlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever rows are inserted or removed ahead of
        // an item.
        return position;
    }

    /**
     * Suppresses warnings for deprecated calls used below, such as the one-argument Html.fromHtml
     * and the no-argument caching options. Each call inflates a fresh layout chosen by the row's
     * flags, fills it and returns it. The row map must contain "isGps", "entype", "isOpen" and
     * "address", since calling equals on a missing key's null value throws.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A blank placeholder that stays the return value only when none of the branches below
        // replaces it.
        View vi1 = new View(context);
        // Both holders are created anew on every call and live only for this call. holder serves
        // the certified, truck, open and no-address layouts; holder1 serves the grey layout.
        final ViewHolder holder;
        final ViewHolder1 holder1;
        // The library's single shared loader, which every row uses to display its image.
        mLoader = ImageLoader.getInstance();
        displaymetrics = new DisplayMetrics();
        // Default configuration built from the context. The loader must be initialised before
        // displayImage is called further down, so these init calls have to come first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context
        ).build();
        ImageLoader.getInstance().init(config);

        // Initialize ImageLoader with configuration.
        mLoader.init(config);

        // The displayed images are cached in memory and on disk, so a row rebuilt while scrolling
        // can show its picture again without fetching it anew.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .cacheOnDisc()
                .build();


        // createFromAsset throws a RuntimeException if the named font file is missing from the
        // assets folder.
        font = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLight.ttf");
        font_i = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLightItalic.ttf");
        font_t = Typeface.createFromAsset(context.getAssets(), "fonts/TitlingGothicFB Comp Regular_0.otf");
        // If a key was never saved, the default is a single space. That matches neither
        // "kilometers" nor "English", so such a user gets miles and the French hours text.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        city = sharedPreferences.getString("city", " ");
        distancein=sharedPreferences.getString("distance", " ");
        lang=sharedPreferences.getString("lang", " ");
        HashMap<String, String> themap = new HashMap<>();
        // The map for this row. Each branch reads its display values from this map.
        HashMap<String, String> userslist = userlist.get(position);
        int lenght = userslist.size();

        holder = new ViewHolder();
        holder1 = new ViewHolder1();

        // The first five blocks form one if/else-if chain, so a row with isGps "1" and entype "2"
        // keeps the certified layout whatever its isOpen. The last block is a separate if: an empty
        // address with entype "2" gets its layout over any earlier one.
        if (userslist.get("isGps").equals("1") && userslist.get("entype").equals("2")) {
            // Certified layout, whose view ids end in 3. The row opens DetailOpen on click.
            vi1 = mInflater.inflate(R.layout.food_adda_certifyfav, null);
            holder.include = (LinearLayout) vi1.findViewById(R.id.include3);
            holder.streetname = (TextView) vi1.findViewById(R.id.tvstreetName3);
            holder.streetname.setTypeface(font_t);
            holder.pic = (ImageView) vi1.findViewById(R.id.displayImage3);
            holder.address = (TextView) vi1.findViewById(R.id.tvaddress3);
            holder.time = (TextView) vi1.findViewById(R.id.tvtime3);
            // The name is parsed as HTML, so entities such as &amp; show as their characters and
            // tags are applied as styling.
            holder.streetname.setText(Html.fromHtml(userslist.get("name")));
            String dist = userslist.get("distance");
            // Any preference value other than exactly "kilometers", including the single-space
            // default, takes the miles branch.
            if (distancein.equals("kilometers")) {

                // A missing "distance" key makes parseDouble throw NullPointerException, and a
                // non-numeric string makes it throw NumberFormatException, so each row here needs
                // a numeric distance string.
                Double dis = Double.parseDouble(dist);

                // "#.##" keeps at most two decimals and drops trailing zeros. For example, "3.50"
                // prints as "3.5" and "2" prints as "2".
                DecimalFormat df = new DecimalFormat("#.##");

                StringBuffer bt = new StringBuffer();
                bt.append(userslist.get("address")).append("@")
                        .append(df.format(dis)).append(" KM");

                holder.address.setText(bt);
            } else{

                Double dis = Double.parseDouble(dist)*0.621371192;

                DecimalFormat df = new DecimalFormat("#.##");

                StringBuffer bt = new StringBuffer();
                bt.append(userslist.get("address")).append("@")
                        .append(df.format(dis)).append(" M");

                holder.address.setText(bt);
            }

            // Only the exact value "English" gives English text. Any other value, including the
            // default, gets French wording.
            if(lang.equals("English")){
                StringBuffer tt=new StringBuffer();
                // For example, "10:00" and "22:00" give "OPEN TODAY BETWEEN 10:00 AND 22:00".
                tt.append("OPEN TODAY BETWEEN ").append(userslist.get("openingDateTime")).append(" AND ").append(userslist.get("closingDateTime"));
                holder.time.setText(tt);
            }else{
                StringBuffer tt=new StringBuffer();
                tt.append("Ouvre entre ").append(userslist.get("openingDateTime")).append(" et ").append(userslist.get("closingDateTime"));
                // The French text is upper-cased before it is set. For example, "Ouvre entre 10:00
                // et 22:00" shows as "OUVRE ENTRE 10:00 ET 22:00".
                holder.time.setText(tt.toString().toUpperCase());
            }

            // The image loads asynchronously and may appear after getView has returned. A null or
            // unreachable URL leaves the view without a loaded picture.
            mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);


            // These assignments overwrite the shared fields with this row's values. The click
            // listener below does not read them; it fetches the row again by position.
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
            // Logs the closing time at error level under the tag "close" for each row built in
            // this branch.
            Log.e("close", closingDateTime);
            today = userslist.get("today");
            day = userslist.get("day");
            Current_server_time_seconds = userslist.get("Current_server_time_seconds");
            isOpen = userslist.get("isOpen");
            alias = userslist.get("alias");
            distance = userslist.get("distance");
            instagramTag = userslist.get("instagramTag");
            isFav = userslist.get("isFav");
            entId = userslist.get("entityId");
            Log.e("entId", entId);
            foodId = userslist.get("foodId");
            strlat=userslist.get("lat");
            strlng=userslist.get("lng");
            isGps=userslist.get("isGps");
            entype=userslist.get("entype");
            // The listener captures the final position, not the map. When tapped, it looks the row
            // up again in userlist, so it sends whatever map is at that position at click time.
            holder.include.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // DetailOpen is the target for every entype "2" row that has an address,
                    // whether certified, open or closed.
                    Intent i = new Intent(context.getApplicationContext(), DetailOpen.class);
                    i.putExtra("name", userlist.get(position).get("name"));
                    i.putExtra("address", userlist.get(position).get("address"));
                    // The map key "entityId" is sent under the extra name "entId". Code that reads
                    // the extras must use "entId".
                    i.putExtra("entId", userlist.get(position).get("entityId"));
                    i.putExtra("id", userlist.get(position).get("id"));
                    i.putExtra("logo", userlist.get(position).get("logo"));
                    i.putExtra("bigimg", userlist.get(position).get("bigimg"));
                    i.putExtra("desc", userlist.get(position).get("desc"));
                    i.putExtra("date", userlist.get(position).get("date"));
                    i.putExtra("openDay", userlist.get(position).get("openDay"));
                    i.putExtra("openingDateTime", userlist.get(position).get("openingDateTime"));
                    i.putExtra("closingDateTime", userlist.get(position).get("closingDateTime"));
                    i.putExtra("today", userlist.get(position).get("today"));
                    i.putExtra("day", userlist.get(position).get("day"));
                    i.putExtra("Current_server_time_seconds", userlist.get(position).get("Current_server_time_seconds"));
                    i.putExtra("isOpen", userlist.get(position).get("isOpen"));
                    i.putExtra("alias", userlist.get(position).get("alias"));
                    i.putExtra("distance", userlist.get(position).get("distance"));
                    i.putExtra("instagramTag", userlist.get(position).get("instagramTag"));
                    i.putExtra("isFav", userlist.get(position).get("isFav"));
                    i.putExtra("foodId", userlist.get(position).get("foodId"));
                    // The map keys "lat" and "lng" are sent under the extra names "strlat" and
                    // "strlng".
                    i.putExtra("strlat", userlist.get(position).get("lat"));
                    i.putExtra("strlng", userlist.get(position).get("lng"));
                    i.putExtra("isGps",userlist.get(position).get("isGps"));
                    i.putExtra("entype",userlist.get(position).get("entype"));
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, and the context given to the constructor may be of
                    // any kind.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                }
            });
        }
        // Open truck row (isOpen "1", entype "2") that is not certified.
        else if (userslist.get("isOpen").equals("1") && userslist.get("entype").equals("2")) {
            // Truck layout, with view ids ending in 2. Its distance and language handling is the
            // same as the certified branch.
            vi1 = mInflater.inflate(R.layout.food_adda_truckfav, null);
            holder.include = (LinearLayout) vi1.findViewById(R.id.include2);
            holder.streetname = (TextView) vi1.findViewById(R.id.tvstreetName2);
            holder.streetname.setTypeface(font_t);
            holder.pic = (ImageView) vi1.findViewById(R.id.displayImage2);
            holder.address = (TextView) vi1.findViewById(R.id.tvaddress2);
            holder.time = (TextView) vi1.findViewById(R.id.tvtime2);

            holder.streetname.setText(Html.fromHtml(userslist.get("name")));
            String dist = userslist.get("distance");
            if (distancein.equals("kilometers")) {

                Double dis = Double.parseDouble(dist);

                DecimalFormat df = new DecimalFormat("#.##");

                StringBuffer bt = new StringBuffer();
                bt.append(userslist.get("address")).append("@")
                        .append(df.format(dis)).append(" KM");

                holder.address.setText(bt);
            } else{

                Double dis = Double.parseDouble(dist)*0.621371192;

                DecimalFormat df = new DecimalFormat("#.##");

                StringBuffer bt = new StringBuffer();
                bt.append(userslist.get("address")).append("@")
                        .append(df.format(dis)).append(" M");

                holder.address.setText(bt);
            }
            if(lang.equals("English")){
                StringBuffer tt=new StringBuffer();
                // An open row shows only the closing time. For example, "22:00" gives "OPEN UNTIL
                // 22:00".
                tt.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
                holder.time.setText(tt);
            }else{
                StringBuffer tt=new StringBuffer();
                tt.append("Ouvert jusqu'à ").append(userslist.get("closingDateTime"));
                // For example, "Ouvert jusqu'à 22:00" shows as "OUVERT JUSQU'À 22:00" after
                // upper-casing.
                holder.time.setText(tt.toString().toUpperCase());
            }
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
            Current_server_time_seconds = userslist.get("Current_server_time_seconds");
            isOpen = userslist.get("isOpen");
            alias = userslist.get("alias");
            distance = userslist.get("distance");
            instagramTag = userslist.get("instagramTag");
            isFav = userslist.get("isFav");
            entId = userslist.get("entityId");
            Log.e("entId", entId);
            foodId = userslist.get("foodId");
            strlat=userslist.get("lat");
            strlng=userslist.get("lng");
            isGps=userslist.get("isGps");
            entype=userslist.get("entype");
            // Sends the same extras under the same renamed keys as the certified branch, and also
            // opens DetailOpen.
            holder.include.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent i = new Intent(context.getApplicationContext(), DetailOpen.class);
                    i.putExtra("name", userlist.get(position).get("name"));
                    i.putExtra("address", userlist.get(position).get("address"));
                    i.putExtra("entId", userlist.get(position).get("entityId"));
                    i.putExtra("id", userlist.get(position).get("id"));
                    i.putExtra("logo", userlist.get(position).get("logo"));
                    i.putExtra("bigimg", userlist.get(position).get("bigimg"));
                    i.putExtra("desc", userlist.get(position).get("desc"));
                    i.putExtra("date", userlist.get(position).get("date"));
                    i.putExtra("openDay", userlist.get(position).get("openDay"));
                    i.putExtra("openingDateTime", userlist.get(position).get("openingDateTime"));
                    i.putExtra("closingDateTime", userlist.get(position).get("closingDateTime"));
                    i.putExtra("today", userlist.get(position).get("today"));
                    i.putExtra("day", userlist.get(position).get("day"));
                    i.putExtra("Current_server_time_seconds", userlist.get(position).get("Current_server_time_seconds"));
                    i.putExtra("isOpen", userlist.get(position).get("isOpen"));
                    i.putExtra("alias", userlist.get(position).get("alias"));
                    i.putExtra("distance", userlist.get(position).get("distance"));
                    i.putExtra("instagramTag", userlist.get(position).get("instagramTag"));
                    i.putExtra("isFav", userlist.get(position).get("isFav"));
                    i.putExtra("foodId", userlist.get(position).get("foodId"));
                    i.putExtra("strlat", userlist.get(position).get("lat"));
                    i.putExtra("strlng", userlist.get(position).get("lng"));
                    i.putExtra("isGps",userlist.get(position).get("isGps"));
                    i.putExtra("entype",userlist.get(position).get("entype"));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                }
            });
        }
        else if (userslist.get("isOpen").equals("1") && userslist.get("entype").equals("1")) {
            // An open row with entype "1" uses the layout whose ids have no suffix and, when
            // clicked, opens Detailf rather than DetailOpen.
            vi1 = mInflater.inflate(R.layout.food_addafav, null);
            holder.include = (LinearLayout) vi1.findViewById(R.id.include);
            holder.streetname = (TextView) vi1.findViewById(R.id.tvstreetName);
            holder.streetname.setTypeface(font_t);
            holder.pic = (ImageView) vi1.findViewById(R.id.displayImage);
            holder.address = (TextView) vi1.findViewById(R.id.tvaddress);
            holder.time = (TextView) vi1.findViewById(R.id.tvtime);

            holder.streetname.setText(Html.fromHtml(userslist.get("name")));
            String dist = userslist.get("distance");
            if (distancein.equals("kilometers")) {

                Double dis = Double.parseDouble(dist);

                DecimalFormat df = new DecimalFormat("#.##");

                StringBuffer bt = new StringBuffer();
                bt.append(userslist.get("address")).append("@")
                        .append(df.format(dis)).append(" KM");

                holder.address.setText(bt);
            } else{

                Double dis = Double.parseDouble(dist)*0.621371192;

                DecimalFormat df = new DecimalFormat("#.##");

                StringBuffer bt = new StringBuffer();
                bt.append(userslist.get("address")).append("@")
                        .append(df.format(dis)).append(" M");

                holder.address.setText(bt);
            }
            if(lang.equals("English")){
                StringBuffer tt=new StringBuffer();
                tt.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
                holder.time.setText(tt);
            }else{
                StringBuffer tt=new StringBuffer();
                tt.append("Ouvert jusqu'à ").append(userslist.get("closingDateTime"));
                holder.time.setText(tt.toString().toUpperCase());
            }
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
            Current_server_time_seconds = userslist.get("Current_server_time_seconds");
            isOpen = userslist.get("isOpen");
            alias = userslist.get("alias");
            distance = userslist.get("distance");
            instagramTag = userslist.get("instagramTag");
            isFav = userslist.get("isFav");
            entId = userslist.get("entityId");
            Log.e("entId", entId);
            foodId = userslist.get("foodId");
            strlat=userslist.get("lat");
            strlng=userslist.get("lng");
            isGps=userslist.get("isGps");
            entype=userslist.get("entype");
            holder.include.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Detailf is the target for both entype "1" branches, open and closed.
                    Intent i = new Intent(context.getApplicationContext(), Detailf.class);
                    i.putExtra("name", userlist.get(position).get("name"));
                    i.putExtra("address", userlist.get(position).get("address"));
                    i.putExtra("entId", userlist.get(position).get("entityId"));
                    i.putExtra("id", userlist.get(position).get("id"));
                    i.putExtra("logo", userlist.get(position).get("logo"));
                    i.putExtra("bigimg", userlist.get(position).get("bigimg"));
                    i.putExtra("desc", userlist.get(position).get("desc"));
                    i.putExtra("date", userlist.get(position).get("date"));
                    i.putExtra("openDay", userlist.get(position).get("openDay"));
                    i.putExtra("openingDateTime", userlist.get(position).get("openingDateTime"));
                    i.putExtra("closingDateTime", userlist.get(position).get("closingDateTime"));
                    i.putExtra("today", userlist.get(position).get("today"));
                    i.putExtra("day", userlist.get(position).get("day"));
                    i.putExtra("Current_server_time_seconds", userlist.get(position).get("Current_server_time_seconds"));
                    i.putExtra("isOpen", userlist.get(position).get("isOpen"));
                    i.putExtra("alias", userlist.get(position).get("alias"));
                    i.putExtra("distance", userlist.get(position).get("distance"));
                    i.putExtra("instagramTag", userlist.get(position).get("instagramTag"));
                    i.putExtra("isFav", userlist.get(position).get("isFav"));
                    i.putExtra("foodId", userlist.get(position).get("foodId"));
                    i.putExtra("strlat", userlist.get(position).get("lat"));
                    i.putExtra("strlng", userlist.get(position).get("lng"));
                    i.putExtra("isGps",userlist.get(position).get("isGps"));
                    i.putExtra("entype",userlist.get(position).get("entype"));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                }
            });
        }
        else if (userslist.get("isOpen").equals("0") && userslist.get("entype").equals("1")) {
            // A closed row with entype "1" uses the grey layout and fills it through holder1 with
            // the ids ending in 1.
            vi1 = mInflater.inflate(R.layout.food_adda_greyfav, null);
            holder1.include1 = (LinearLayout) vi1.findViewById(R.id.include1);
            holder1.streetname1 = (TextView) vi1.findViewById(R.id.tvstreetName1);
            holder1.streetname1.setTypeface(font_t);
            holder1.pic1 = (ImageView) vi1.findViewById(R.id.displayImage1);
            holder1.address1 = (TextView) vi1.findViewById(R.id.tvaddress1);
            holder1.time1 = (TextView) vi1.findViewById(R.id.tvtime1);

            holder1.streetname1.setText(Html.fromHtml(userslist.get("name")));
            // The grey rows follow the "distance" preference as the open rows do.
            Double dis = Double.parseDouble(userslist.get("distance")) * (distancein.equals("kilometers") ? 1 : 0.621371192);

            DecimalFormat df = new DecimalFormat("#.##");

            StringBuffer bt = new StringBuffer();
            bt.append(userslist.get("address")).append("@")
                    .append(df.format(dis)).append(distancein.equals("kilometers") ? " KM" : " M");

            holder1.address1.setText(bt);
            StringBuffer ty=new StringBuffer();
            // The text is fixed English with two trailing spaces and does not depend on the lang
            // preference.
            ty.append("OPEN TOMORROW  ");
            holder1.time1.setText(ty);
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
            Current_server_time_seconds = userslist.get("Current_server_time_seconds");
            isOpen = userslist.get("isOpen");
            alias = userslist.get("alias");
            distance = userslist.get("distance");
            instagramTag = userslist.get("instagramTag");
            isFav = userslist.get("isFav");
            entId = userslist.get("entityId");
            Log.e("entId", entId);
            foodId = userslist.get("foodId");
            strlat=userslist.get("lat");
            strlng=userslist.get("lng");
            isGps=userslist.get("isGps");
            entype=userslist.get("entype");
            // Unlike the open entype "1" branch, the listener here is attached through holder1. It
            // still opens Detailf with the full set of extras.
            holder1.include1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent i = new Intent(context.getApplicationContext(), Detailf.class);
                    i.putExtra("name", userlist.get(position).get("name"));
                    i.putExtra("address", userlist.get(position).get("address"));
                    i.putExtra("entId", userlist.get(position).get("entityId"));
                    i.putExtra("id", userlist.get(position).get("id"));
                    i.putExtra("logo", userlist.get(position).get("logo"));
                    i.putExtra("bigimg", userlist.get(position).get("bigimg"));
                    i.putExtra("desc", userlist.get(position).get("desc"));
                    i.putExtra("date", userlist.get(position).get("date"));
                    i.putExtra("openDay", userlist.get(position).get("openDay"));
                    i.putExtra("openingDateTime", userlist.get(position).get("openingDateTime"));
                    i.putExtra("closingDateTime", userlist.get(position).get("closingDateTime"));
                    i.putExtra("today", userlist.get(position).get("today"));
                    i.putExtra("day", userlist.get(position).get("day"));
                    i.putExtra("Current_server_time_seconds", userlist.get(position).get("Current_server_time_seconds"));
                    i.putExtra("isOpen", userlist.get(position).get("isOpen"));
                    i.putExtra("alias", userlist.get(position).get("alias"));
                    i.putExtra("distance", userlist.get(position).get("distance"));
                    i.putExtra("instagramTag", userlist.get(position).get("instagramTag"));
                    i.putExtra("isFav", userlist.get(position).get("isFav"));
                    i.putExtra("foodId", userlist.get(position).get("foodId"));
                    i.putExtra("strlat", userlist.get(position).get("lat"));
                    i.putExtra("strlng", userlist.get(position).get("lng"));
                    i.putExtra("isGps",userlist.get(position).get("isGps"));
                    i.putExtra("entype",userlist.get(position).get("entype"));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                }
            });
        }
        else if (userslist.get("isOpen").equals("0") && userslist.get("entype").equals("2")) {
            // A closed row with entype "2" also uses the grey layout. Unlike the entype "1" grey
            // row, it shows today's opening hours.
            vi1 = mInflater.inflate(R.layout.food_adda_greyfav, null);
            holder1.include1 = (LinearLayout) vi1.findViewById(R.id.include1);
            holder1.streetname1 = (TextView) vi1.findViewById(R.id.tvstreetName1);
            holder1.streetname1.setTypeface(font_t);
            holder1.pic1 = (ImageView) vi1.findViewById(R.id.displayImage1);
            holder1.address1 = (TextView) vi1.findViewById(R.id.tvaddress1);
            holder1.time1 = (TextView) vi1.findViewById(R.id.tvtime1);

            holder1.streetname1.setText(Html.fromHtml(userslist.get("name")));
            Double dis = Double.parseDouble(userslist.get("distance")) * (distancein.equals("kilometers") ? 1 : 0.621371192);

            DecimalFormat df = new DecimalFormat("#.##");

            StringBuffer bt = new StringBuffer();
            bt.append(userslist.get("address")).append("@")
                    .append(df.format(dis)).append(distancein.equals("kilometers") ? " KM" : " M");

            holder1.address1.setText(bt);
            if(lang.equals("English")){
                StringBuffer tt=new StringBuffer();
                // Same hours wording as the certified branch. For example, "OPEN TODAY BETWEEN
                // 10:00 AND 22:00" in English, or the upper-cased French form.
                tt.append("OPEN TODAY BETWEEN ").append(userslist.get("openingDateTime")).append(" AND ").append(userslist.get("closingDateTime"));
                holder1.time1.setText(tt);
            }else{
                StringBuffer tt=new StringBuffer();
                tt.append("Ouvre entre ").append(userslist.get("openingDateTime")).append(" et ").append(userslist.get("closingDateTime"));
                holder1.time1.setText(tt.toString().toUpperCase());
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
            Current_server_time_seconds = userslist.get("Current_server_time_seconds");
            isOpen = userslist.get("isOpen");
            alias = userslist.get("alias");
            distance = userslist.get("distance");
            instagramTag = userslist.get("instagramTag");
            isFav = userslist.get("isFav");
            entId = userslist.get("entityId");
            Log.e("entId", entId);
            foodId = userslist.get("foodId");
            strlat=userslist.get("lat");
            strlng=userslist.get("lng");
            isGps=userslist.get("isGps");
            entype=userslist.get("entype");
            // Sends the full set of extras to DetailOpen, the same target as the other entype "2"
            // rows that have an address.
            holder1.include1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent i = new Intent(context.getApplicationContext(), DetailOpen.class);
                    i.putExtra("name", userlist.get(position).get("name"));
                    i.putExtra("address", userlist.get(position).get("address"));
                    i.putExtra("entId", userlist.get(position).get("entityId"));
                    i.putExtra("id", userlist.get(position).get("id"));
                    i.putExtra("logo", userlist.get(position).get("logo"));
                    i.putExtra("bigimg", userlist.get(position).get("bigimg"));
                    i.putExtra("desc", userlist.get(position).get("desc"));
                    i.putExtra("date", userlist.get(position).get("date"));
                    i.putExtra("openDay", userlist.get(position).get("openDay"));
                    i.putExtra("openingDateTime", userlist.get(position).get("openingDateTime"));
                    i.putExtra("closingDateTime", userlist.get(position).get("closingDateTime"));
                    i.putExtra("today", userlist.get(position).get("today"));
                    i.putExtra("day", userlist.get(position).get("day"));
                    i.putExtra("Current_server_time_seconds", userlist.get(position).get("Current_server_time_seconds"));
                    i.putExtra("isOpen", userlist.get(position).get("isOpen"));
                    i.putExtra("alias", userlist.get(position).get("alias"));
                    i.putExtra("distance", userlist.get(position).get("distance"));
                    i.putExtra("instagramTag", userlist.get(position).get("instagramTag"));
                    i.putExtra("isFav", userlist.get(position).get("isFav"));
                    i.putExtra("foodId", userlist.get(position).get("foodId"));
                    i.putExtra("strlat", userlist.get(position).get("lat"));
                    i.putExtra("strlng", userlist.get(position).get("lng"));
                    i.putExtra("isGps",userlist.get(position).get("isGps"));
                    i.putExtra("entype",userlist.get(position).get("entype"));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                }
            });
        }
        // Equality with "" matches only an address that is exactly empty; a blank made of spaces
        // does not count. The layout inflated here replaces whatever an earlier branch built, and
        // that earlier view is discarded.
        if (userslist.get("address").equals("") && userslist.get("entype").equals("2")) {
            vi1 = mInflater.inflate(R.layout.food_adda1fav, null);
            holder.include = (LinearLayout) vi1.findViewById(R.id.include);
            holder.streetname = (TextView) vi1.findViewById(R.id.tvstreetName);
            holder.streetname.setTypeface(font_t);
            holder.pic = (ImageView) vi1.findViewById(R.id.displayImage);
            holder.address = (TextView) vi1.findViewById(R.id.tvaddress);
            holder.time = (TextView) vi1.findViewById(R.id.tvtime);

            holder.streetname.setText(Html.fromHtml(userslist.get("name")));
            // This layout shows the "foodId" value where the others show the address, and the
            // description where they show hours. It shows no distance, so it never parses
            // "distance".
            holder.address.setText(userslist.get("foodId"));
            holder.time.setText(userslist.get("desc"));
            mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

            // These reads go through userlist.get(position), which is the same map as userslist.
            // They update only part of the shared fields, leaving address, hours, coordinates and
            // the rest as set by an earlier branch or an earlier row.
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
            entype=userlist.get(position).get("entype");
            // The listener attaches to the container of this newly inflated layout, so only this
            // layout's click handler belongs to the returned view.
            holder.include.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // DiscoverDetail receives a smaller set of extras, with no address, hours,
                    // distance or coordinates. Unlike the other listeners, this intent adds no
                    // FLAG_ACTIVITY_NEW_TASK.
                    Intent i = new Intent(context.getApplicationContext(), DiscoverDetail.class);
                    i.putExtra("name", userlist.get(position).get("name"));
                    i.putExtra("entId", userlist.get(position).get("entityId"));
                    // Logs the shared entId field, which holds the entity id of whichever row
                    // getView built last, so it can differ from the tapped row's "entityId".
                    Log.e("entttId", entId);
                    i.putExtra("logo", userlist.get(position).get("logo"));
                    i.putExtra("bigimg", userlist.get(position).get("bigimg"));
                    i.putExtra("desc", userlist.get(position).get("desc"));
                    i.putExtra("today", userlist.get(position).get("today"));
                    i.putExtra("day", userlist.get(position).get("day"));
                    i.putExtra("alias", userlist.get(position).get("alias"));
                    i.putExtra("instagramTag", userlist.get(position).get("instagramTag"));
                    i.putExtra("foodId", userlist.get(position).get("foodId"));
                    i.putExtra("entype",userlist.get(position).get("entype"));
                    context.startActivity(i);
                }
            });
        }
        // If no block matched, the empty view made above is returned.
        return vi1;
    }


    /**
     * View references for the certified, truck, open and no-address layouts. Each branch assigns
     * them from its own view ids.
     */
    class ViewHolder {

        LinearLayout include;
        TextView streetname, address, time;
        ImageView pic, moreimg;
    }

    /**
     * View references for the grey layout only, bound to the ids ending in 1.
     */
    class ViewHolder1 {

        LinearLayout include1;
        TextView streetname1, address1, time1;
        ImageView pic1;

    }

}
