/*
 * Shows the details of one food entity whose name, images, description, Instagram tag and entity
 * id arrive as Intent extras. onCreate binds the views and fonts, signs a request token with
 * HMAC-SHA256 over userKey plus the current epoch seconds, and picks the empty or filled heart by
 * looking for entId in the global favourites. Each Runnable makes a WebServiceHandler call on a
 * plain thread and posts the result string to a Handler that runs on the main thread.
 * EntityListService1 leads to HashListService, whose handler fills the horizontal photo strip from
 * global.get_DishList(). A heart tap runs AddfavService, whose handler either restores the icons
 * or reloads favourites through FavListService. Every request reuses userKey, token and timeX, so
 * the services must start only after onCreate has set them.
 */
package garlafen.streetfood1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public class DiscoverDetail extends Activity {

    File cacheDir;
    ImageLoader mLoader;
    DisplayImageOptions options;
    TextView street,address1,descr,txtphotos;
    TextView detail_read_all;
    int viewWidth,height;
    Double latitude;
    Double longitude;
    /**
     * Mostly filled from Intent extras in onCreate; FavListService later overwrites city, strlat,
     * strlng, foodId and entype from its background thread.
     */
    String city, name, logo,bigimg, today, desc, lang, entId, foodId, alias,instagramTag,entype, openDay, address, strlat, strlng,hashtag,id;
    ListView list;
    ImageView fav, ufav, share, map, web, tw, menu,fb,call;
    /**
     * timeX is the epoch seconds as a decimal string, time is the Montreal "HH:mm" clock and dateX
     * is the Montreal "yyyy-MM-dd" date.
     */
    String date,time,timeX,dateX,Current_server_time_seconds,date1,closingDateTime,openingDateTime;
    /**
     * msg is userKey followed by timeX, the text that token signs.
     */
    String userKey, userSecret, msg,isOpen,day,isGps,isFav,dayOfTheWeek,distance;
    private LinearLayoutManager mLinearLayoutManager;
    WindowManager.LayoutParams lp;

    ImageView more;
    Button less;
    Boolean moreSwitcher = true;



    int width;
    Typeface font,font_i,font_t;
    DisplayMetrics displaymetrics;
    Globals global;

    /**
     * Passed to SecretKeySpec; Mac.getInstance reads it back through sk.getAlgorithm(), so the key
     * and the MAC always use the same algorithm.
     */
    private static final String HASH_ALGORITHM = "HmacSHA256";
    /**
     * Static, so the last signature computed is shared by every instance of this activity;
     * hashMac1 also writes it as a side effect.
     */
    static String token;
    RecyclerView rec;
    TextView tvLocation,headerNametxt,txtschedule,tvaddress,tvtime;



    /**
     * Overrides without calling super, so the back key does nothing here and the profile icon's
     * finish() is the way out.
     */
    public void onBackPressed(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        // The cast holds only when the manifest declares Globals as the application class;
        // otherwise it throws ClassCastException.
        global=(Globals) getApplicationContext();
        mLoader= ImageLoader.getInstance();
        displaymetrics = new DisplayMetrics();
        // These two values are replaced below by Display.getSize.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels;
        height = displaymetrics.heightPixels;

        cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "streetfood");

        // Create global configuration and initialize ImageLoader with this configuration
        mLoader = ImageLoader.getInstance();
        // mLoader and ImageLoader.getInstance() are the same singleton, so both init calls below
        // target one loader.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();

        ImageLoader.getInstance().init(config);




        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        width = size.x;
        height = size.y;
        mLoader.init(config);
        // Memory and disk caching options, passed only by the photo adapter; the two header images
        // below call displayImage without options and use the configuration's defaults.
        options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();


        // Fixed coordinates; the request runnables declare their own local coordinates and never
        // read these fields.
        latitude=45.507102;
        longitude=-73.587407;
        font= Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLight.ttf");
        font_i= Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLightItalic.ttf");
        font_t= Typeface.createFromAsset(getAssets(), "fonts/TitlingGothicFB Comp Regular_0.otf");

        SharedPreferences preff = PreferenceManager.getDefaultSharedPreferences(this);
        // Both default to a single space when the preference was never saved.
        city = preff.getString("city", " ");
        lang = preff.getString("lang", " ");


        headerNametxt = (TextView) findViewById(R.id.header);
        detail_read_all= (TextView)findViewById(R.id.detail_read_all);
        more=(ImageView)findViewById(R.id.more);
        less=(Button)findViewById(R.id.less);

        headerNametxt.setTypeface(font_t);
        tvLocation = (TextView) findViewById(R.id.txtLocation);
        tvLocation.setTypeface(font_t);
        txtschedule= (TextView) findViewById(R.id.txtschedule);
        txtschedule.setTypeface(font_t);
        street = (TextView) findViewById(R.id.street);
        street.setTypeface(font_t);
        address1 = (TextView) findViewById(R.id.address);
        address1.setTypeface(font);
        descr = (TextView) findViewById(R.id.desc);
        descr.setTypeface(font);
        tvaddress= (TextView) findViewById(R.id.tvaddress);
        tvaddress.setTypeface(font);
        tvtime= (TextView) findViewById(R.id.tvtime);
        tvtime.setTypeface(font);
        txtphotos= (TextView) findViewById(R.id.txtPhotos);
        txtphotos.setTypeface(font_t);

        fav = (ImageView) findViewById(R.id.empty);
        ufav = (ImageView) findViewById(R.id.filled);


        list = (ListView) findViewById(R.id.list);
        web = (ImageView) findViewById(R.id.web);
        menu = (ImageView) findViewById(R.id.menu);
        map = (ImageView) findViewById(R.id.map);
        share = (ImageView) findViewById(R.id.share);
        fb = (ImageView) findViewById(R.id.fb);
        rec = (RecyclerView) findViewById(R.id.rec);
        rec.setHasFixedSize(true);

        tw = (ImageView) findViewById(R.id.tw);
        call = (ImageView) findViewById(R.id.call);


        ImageView iconprofile= (ImageView) findViewById(R.id.iconProfile);
        final ImageView productimage = (ImageView) findViewById(R.id.productimage);
        final ImageView logoimg = (ImageView) findViewById(R.id.logo);
        iconprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        name = getIntent().getStringExtra("name");

        entId = getIntent().getStringExtra("entId");
        Log.e("entIdDDD",entId);

        logo = getIntent().getStringExtra("logo");
        bigimg = getIntent().getStringExtra("bigimg");
        desc = getIntent().getStringExtra("desc");
        today = getIntent().getStringExtra("today");
        day = getIntent().getStringExtra("day");
        foodId = getIntent().getStringExtra("foodId");

        alias = getIntent().getStringExtra("alias");

        instagramTag = getIntent().getStringExtra("instagramTag");
        entype= getIntent().getStringExtra("entype");

        // getTime and getTimeInMillis give the same instant in any zone, so GMT+5:30 does not
        // change time or timeX; only the formatters' zones affect the output.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
        Date currentLocalTime = cal.getTime();
        // The time is formatted in Montreal's zone, so the printed hour follows its daylight
        // saving.
        DateFormat date = new SimpleDateFormat("HH:mm");

        // you can get seconds by adding  "...:ss" to it
        date.setTimeZone(TimeZone.getTimeZone("America/Montreal"));

        time = date.format(currentLocalTime);

        // Milliseconds divided by 1000 give seconds, e.g. 1,700,000,000,123 ms becomes
        // 1,700,000,000, which fits in an int while below 2,147,483,647.
        int i=(int) (cal.getTimeInMillis() / 1000L);

        Log.e("i", String.valueOf(i));
        // The same timeX goes into the token and into every request, so a server can check the
        // signature against the timestamp it receives.
        timeX= String.valueOf(i);
        Calendar c = Calendar.getInstance();

        // This uses the same zone as the time above, so dateX and time describe the same local
        // day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("America/Montreal"));
        dateX = sdf.format(c.getTime());
        Log.e("date",dateX);




        userKey="AndroidAPP";
        userSecret="YOUR_USER_SECRET";
        // No separator is added: userKey "AndroidAPP" with timeX "1700000000" gives
        // "AndroidAPP1700000000".
        StringBuilder s=new StringBuilder();
        s.append(userKey);
        s.append(timeX);
        msg= s.toString();
        try {
            // When signing fails the static token keeps its previous value, which is null on the
            // first run.
            token= hashMac1(msg,userSecret);
        } catch (SignatureException e) {
            e.printStackTrace();
        }
        try{
            Log.e("favabb1111","abbbb");
            // Each favourite checked before a match sets the empty heart; a match shows the filled
            // heart and stops. An empty list runs neither branch, so the layout's own visibility
            // stays. The catch covers a null list and a favourite with no "entityId" key.
            for (int j=0;j<global.get_favdta().size();j++){
                Log.e("favab1","abbbb");
                if(global.get_favdta().get(j).get("entityId").equals(entId)) {
                    Log.e("favab2", "if");
                    fav = (ImageView) findViewById(R.id.empty);
                    ufav = (ImageView) findViewById(R.id.filled);
                    fav.setVisibility(View.GONE);
                    ufav.setVisibility(View.VISIBLE);
                    Log.e("favab3", "if");
                    break;
                }
                Log.e("else", "else");
                ufav.setVisibility(View.GONE);
                fav.setVisibility(View.VISIBLE);
            }
        }
        catch(NullPointerException e)
        {
            e.printStackTrace();
        }

        // Starts the chain EntityListService1, then EntityListHandler, then HashListService, then
        // HashListHandler.
        new Thread(null, EntityListService1, "").start();
        Log.e("a",String.valueOf(global.get_CategoryList()));

        // Html.fromHtml lets names with HTML entities or tags display as text.
        headerNametxt.setText(Html.fromHtml(name));
        // The address line shows foodId, not an address.
        address1.setText(foodId);
        street.setText(Html.fromHtml(name));
        descr.setText(desc);
        mLoader.displayImage(bigimg, productimage);
        mLoader.displayImage(logo, logoimg);
        StringBuffer sb = new StringBuffer();
        // A tag "tacos" gives "PHOTOS #tacos"; a null tag is appended as "null".
        sb.append("PHOTOS #").append(instagramTag);
        txtphotos.setText(sb);



        // Expanding lifts the one-line limit on the description and swaps this button for the
        // collapse button; collapsing restores the single line.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more.setVisibility(View.GONE);
                less.setVisibility(View.VISIBLE);
                descr.setSingleLine(false);
                descr.setMaxLines(Integer.MAX_VALUE);

            }
        });
        less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                less.setVisibility(View.GONE);
                more.setVisibility(View.VISIBLE);
                descr.setSingleLine(true);
            }
        });



        // Without a login this shows a message and changes nothing. With a login it starts the
        // request and shows the filled heart at once; favHandler swaps the icons back if the
        // request returns an empty result.
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (global.get_Login().size() == 0) {

                    Snackbar snackbar = Snackbar
                            .make((CoordinatorLayout) findViewById(R.id.coordinatorLayout), "You must login to add this truck to your favorite list", Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    // This cast works because Snackbar.make was given a CoordinatorLayout, so the
                    // snackbar's view gets CoordinatorLayout.LayoutParams; setting the gravity
                    // moves it to the top.
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)sbView.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    sbView.setLayoutParams(params);
                    sbView.setBackgroundColor(Color.parseColor("#E25934"));
                    snackbar.show();
                }else{
                    new Thread(null, AddfavService, "").start();

                    fav.setVisibility(View.GONE);
                    ufav.setVisibility(View.VISIBLE);}



            }
        });
        // Sends the same AddfavService request as adding, with no login check; AddfavService reads
        // login entry 0 itself.
        ufav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(null, AddfavService, "").start();

                ufav.setVisibility(View.GONE);
                fav.setVisibility(View.VISIBLE);

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares fixed placeholder text and subject, not this entity's details.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String sharebody="Text";
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharebody);
                String sharesub="Subject";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, sharesub);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
            }

        });
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uri = "http://maps.google.com/";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(uri));
                // The explicit class name resolves the intent only to that maps package's
                // activity, and the URL carries no coordinates.
                intent.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                startActivity(intent);
            }
        });
    }

    /**
     * Computes HMAC-SHA256 of text keyed by secretKey, both turned into bytes with the platform
     * default charset, and returns the 32-byte digest as 64 lowercase hex characters. A missing
     * algorithm or a rejected key is rethrown as SignatureException.
     */
    public static String hashMac1(String text, String secretKey) throws SignatureException {



        try {
            Key sk = new SecretKeySpec(secretKey.getBytes(), HASH_ALGORITHM);
            Mac mac = Mac.getInstance(sk.getAlgorithm());
            mac.init(sk);
            final byte[] hmac = mac.doFinal(text.getBytes());

            token= toHexString(hmac);

            return toHexString(hmac);
        } catch (NoSuchAlgorithmException e1) {
            // throw an exception or pick a different encryption method
            throw new SignatureException("error building signature, no such algorithm in device " + HASH_ALGORITHM);
        } catch (InvalidKeyException e) {
            throw new SignatureException("error building signature, invalid key " + HASH_ALGORITHM);
        }
    }

    /**
     * Two lowercase hex digits per byte, with negative bytes printed unsigned: {0x0a, -1} gives
     * "0aff". The builder is sized to exactly twice the byte count.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sb);
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        return sb.toString();
    }





    class ViewHolder {
        TextView address, time,streetname;
        ImageView pic;
        LinearLayout include;
    }

    /**
     * ListView adapter over maps with "address", "distance", "openingDateTime" and
     * "closingDateTime" keys; getView inflates a new row on every call rather than reusing
     * convertView.
     */
    class LazyAdapter extends BaseAdapter {
        private Context context;
        Globals global;
        String image_url;
        ArrayList<HashMap<String, String>> userlist;

        public LazyAdapter(Context c,
                           ArrayList<HashMap<String, String>> user_list) {
            userlist = user_list;
            global = (Globals) context;
            this.context = c;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            HashMap<String, String> item = userlist.get(position);
            int count = item.size();

            ViewHolder holder = new ViewHolder();



                vi = (LinearLayout) ((LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.row_list, null);



            TextView address = (TextView) vi.findViewById(R.id.address);

            TextView time = (TextView) vi.findViewById(R.id.time);

            StringBuffer sb = new StringBuffer();
            // "12 Main" with distance "1.5" gives "12 Main @ 1.5 KM"; a missing key appears as
            // "null".
            sb.append(item.get("address")).append(" @ ").append(item.get("distance")).append(" KM");
            address.setText(sb);
            StringBuffer sb1 = new StringBuffer();
            // Opening "11:00" and closing "20:00" give "OPENS FROM 11:00 AND 20:00".
            sb1.append("OPENS ").append("FROM ").append(item.get("openingDateTime")).append(" AND ").append(item.get("closingDateTime"));
            time.setText(sb1);
            return vi;
        }
    }
    /**
     * RecyclerView adapter showing one image per map, taken from its "photo" key and loaded
     * through the activity's mLoader and options. The constructor's Globals cast needs the
     * application context, which HashListHandler passes.
     */
    class LazyAdapter1 extends RecyclerView.Adapter<LazyAdapter1.CustomViewHolder> {
        private Context context;
        Globals global;
        String image_url;
        ArrayList<HashMap<String, String>> userlist;

        public LazyAdapter1(Context context,ArrayList<HashMap<String, String>> user_list) {
            userlist = user_list;
            global = (Globals) context;
            this.context = context;
        }
        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            // Inflating with a null parent means the grid item's layout_ attributes are not
            // resolved against the RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item, null);
            CustomViewHolder viewHolder = new CustomViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int position) {




            // The loader handles fetching and caching; a null or missing "photo" URL leaves the
            // image to the loader's defaults.
            mLoader.displayImage(userlist.get(position).get("photo"), holder.imageView, options);
        }

        @Override
        public int getItemCount() {
            return userlist.size();
        }

        class CustomViewHolder extends RecyclerView.ViewHolder{
            protected ImageView imageView;

            public CustomViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.iv);

            }
        }

    }

    /**
     * Sends the entity request for entId using fixed local city, coordinates, type "2", zone and
     * user id, which hide the fields of the same names. On an exception resultt stays empty but is
     * still posted, so the chain always goes on.
     */
    Runnable EntityListService1 = new Runnable() {
        @Override
        public void run() {

            String resultt = "";
            String city = "montreal";
            Double latitude = 45.506776;
            String strlat = latitude.toString();
            Double longitude = -73.590803;
            String strlng = longitude.toString();

            String entype = "2";
            String timezone = "America/Montreal";

            String uid = "5960";
            try {
                resultt = WebServiceHandler.Enity1(getApplicationContext(), userKey, token, timeX, city, strlat, strlng, entype, entId, timezone, uid);

            } catch (Exception e) {
                e.printStackTrace();
            }
            Message msg = new Message();
            msg.obj = resultt;
            EntityListHandler.sendMessage(msg);


        }
    };



    /**
     * Created during field initialisation on the main thread, so handleMessage runs there. It
     * ignores msg.obj and starts the hashtag request whatever the result.
     */
    Handler EntityListHandler = new Handler() {
        public void handleMessage(Message msg) {
            Log.e("size", String.valueOf(global.get_CategoryList1().size()));
            new Thread(null, HashListService, "").start();
        }
    };
    /**
     * Requests the posts for instagramTag with city and language fixed locally; the result is
     * posted even when empty.
     */
    Runnable HashListService = new Runnable() {
        @Override
        public void run() {

            String resultt = "";
            String city = "montreal";
            String lang = "en";
            try {
                resultt = WebServiceHandler.Hashtag(getApplicationContext(), userKey, token, city, timeX,lang,instagramTag);

            } catch (Exception e) {
                e.printStackTrace();
            }
            Message msg = new Message();
            msg.obj = resultt;
            HashListHandler.sendMessage(msg);


        }
    };



    /**
     * Runs on the main thread, so it may touch rec. Each call builds a new horizontal layout
     * manager and adapter over the current global.get_DishList().
     */
    Handler HashListHandler = new Handler() {
        public void handleMessage(Message msg) {
            Log.e("hashrec", String.valueOf(global.get_DishList()));
            Log.e("sizerec", String.valueOf(global.get_DishList().size()));


            mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


            rec.setLayoutManager(mLinearLayoutManager);
            rec.setAdapter(new LazyAdapter1(getApplicationContext(), global.get_DishList()));

        }
    };
    /**
     * Unlike the other services, this one assigns the activity's fields (city, strlat, strlng,
     * foodId, entype), which the main thread also reads. It needs a login entry at index 0.
     */
    Runnable FavListService = new Runnable() {
        @Override
        public void run() {

            String resultt = "";

            String lang = "en";
            city = "montreal";
            Double latitude = 45.506776;
            strlat = latitude.toString();
            Double longitude = -73.590803;
            strlng = longitude.toString();
            // Fixed request values, passed to Favdata as they stand.
            String range = "33333";
            String getall = "0";
            foodId = "all";
            // Reached only through favHandler after AddfavService, which has already read the same
            // login entry.
            String uid = global.get_Login().get(0).get("id");

            entype = "5";
            try {
                // Besides the signature fields this sends the Montreal clock and date that
                // onCreate formatted.
                resultt = WebServiceHandler.Favdata(getApplicationContext(), userKey, token, city, timeX, strlat, strlng, range, entype, getall, time, dateX, foodId, lang, uid);

            } catch (Exception e) {
                e.printStackTrace();
            }
            Message msg = new Message();
            msg.obj = resultt;
            FavListHandler.sendMessage(msg);


        }
    };

    Handler FavListHandler = new Handler() {
        // Only logs the favourites count; the icons are not updated here.
        public void handleMessage(Message msg) {
            Log.e("sizeeee", String.valueOf(global.get_favdta().size()));

        }
    };

    /**
     * After the favourite request finishes, this starts a reload of the favourites list. An empty
     * msg.obj means the request failed: the two icons are swapped back and nothing is reloaded.
     */
    Handler favHandler = new Handler() {
        public void handleMessage(Message msg) {
            if ("".equals(msg.obj)) {
                // After an add the fav icon is GONE and ufav VISIBLE; swapping the two
                // visibilities gives fav VISIBLE and ufav GONE, undoing the optimistic change.
                int shown = fav.getVisibility();
                fav.setVisibility(ufav.getVisibility());
                ufav.setVisibility(shown);
                return;
            }
            new Thread(null, FavListService, "").start();
        }
    };

    /**
     * Sends the favourite request for entId and posts the result to favHandler. resultt starts
     * empty and stays empty when the call throws, which is the case favHandler treats as failure.
     */
    Runnable AddfavService = new Runnable() {
        @Override
        public void run() {

            String resultt = "";
            // "montreal" is kept and any other city value becomes "newyork"; this writes the city
            // field, not a local.
            if (global.get_City().equals("montreal")) {
                city = "montreal";
            } else {
                city = "newyork";
            }
            // "English" becomes "en" and every other value becomes "fr". The result goes into a
            // local, so the lang field keeps the stored preference.
            String lang = DiscoverDetail.this.lang;
            if (lang.equals("English")) {
                lang = "en";
            } else {
                lang = "fr";
            }
            // Throws IndexOutOfBoundsException on this background thread when the login list is
            // empty, which the ufav path does not check.
            String uid = global.get_Login().get(0).get("id");


            try {
                resultt = WebServiceHandler.Fav(getApplicationContext(), userKey, token, timeX, city, entId, lang, uid);

            } catch (Exception e) {
                e.printStackTrace();
            }
            Message msg = new Message();
            msg.obj = resultt;
            favHandler.sendMessage(msg);


        }
    };

}
