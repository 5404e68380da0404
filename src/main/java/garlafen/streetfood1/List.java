/*
 * Shows food trucks as rows in one ListView. Each row is drawn from a HashMap of strings, and the
 * maps sit in lists held on the Globals application object. onCreate prepares the image loader,
 * fonts and time strings, then checks three lists in a fixed order. Each non-empty list installs
 * an adapter over the one before it, and each empty list hides the rows and shows a message; a
 * final check reveals whatever adapter is left. Filter buttons later swap in another adapter over
 * another list. The nine adapters differ in which row strings pick the layout and label, but each
 * fills food_adda or food_adda_grey views and, on tap, starts a detail screen with the row as
 * Intent extras.
 */
package garlafen.streetfood1;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Screen listing trucks. onCreate picks one of several row adapters from three lists held in the
 * Globals application object. When all three lists are empty it shows the none panel with a message.
 * The inner adapters differ only in which isOpen, entype and isGps combinations they draw, which
 * layout they use, and which detail screen a tap opens.
 */
public class List extends Activity {

    static ArrayList<HashMap<String, String>> CategoryList;
    static HashMap<String, String> CategoryListMap;
    /**
     * time holds the HH:mm clock text computed once in onCreate. day and today are not set in
     * onCreate; getView overwrites them with the strings of whichever row it filled last, so their
     * values depend on drawing order rather than on any tap.
     */
    String day,time,today,lm;
    /**
     * Built once in onCreate and passed to every displayImage call the adapters make, so it has to
     * exist before the ListView lays out its first row. onCreate builds it before any of its
     * setAdapter calls, which keeps that order.
     */
    DisplayImageOptions options;
    /**
     * Holds ImageLoader.getInstance(), the library's one shared loader for the process, so
     * whatever is configured through getInstance() applies to this field as well.
     */
    ImageLoader mLoader;
    /**
     * Fixed key string. onCreate puts it in front of timeX to form msg.
     */
    String userKey;
    /**
     * x is set to 1 by the certified-trucks listener each time it takes its reload path. point1 is
     * read only in that listener, where together with isCheck1 it decides which of the listener's
     * two paths runs.
     */
    int point,x,point1;
    /**
     * Whole seconds since the epoch as a decimal string, set once in onCreate; it is the part of
     * msg that changes from one launch to the next.
     */
    String timeX;
    String token, uid;
    /**
     * Current date as yyyy-MM-dd, taken in the GMT-4:00 zone rather than the device zone, set once
     * in onCreate.
     */
    String dateX;
    /**
     * userKey followed directly by timeX with no separator, built once in onCreate.
     */
    String msg;
    int leg;
    String userSecret;
    String id;
    String date1;
    /**
     * These row-copy fields, together with those declared around them such as address, id, logo,
     * desc, distance, openDay and alias, are overwritten by each getView that fills a row. They
     * end up describing the row filled last, which after scrolling can be any row the ListView
     * happened to draw last. Tap handlers therefore read their row again from the adapter's list
     * by position and never rely on these fields.
     */
    String name, isOpen,instagramTag,isGps,entype;
    String address;
    String latstr,lngstr,isFav,entId,foodId,strlat,strlng;
    /**
     * list is the one ListView that every adapter in this class is installed on. Its visibility is
     * switched together with ll and none by showList and by the openmap listeners.
     */
    ListView list, list2;
    GPSTracker gps;
    double deviceLatitude;
    double deviceLongitude;
    MarkerOptions markerOptions;
    private ClusterManager<Person> mClusterManager;
    Dialog dialog;
    GoogleMap map;
    LatLng stopPosition,devicePosition;
    String bigimg, logo, desc;
    Geocoder geocoder;
    java.util.List<Address> addresses;
    /**
     * The application object cast to Globals in onCreate. Its getters get_EventListc,
     * get_EventListo, get_EventListos, get_Totalevent and get_Totaleventos supply every row list
     * this screen draws, and each getter is called again whenever a filter is tapped.
     */
    Globals global ;
    /**
     * ll is the map panel that the openmap listeners show and showList hides. none is the
     * empty-state panel whose TextView tt carries the message. include and include1 are hidden in
     * onCreate and again each time the none panel is shown.
     */
    LinearLayout ll,none,include1,hum,include,ll1,ll2;
    TextView tt,headerName,message;
    TextView tvstreetName,tvaddress,tvtime,tvstreetName1,tvaddress1,tvtime1;
    String getAll;
    Double lat,lng,lat1,lng1;
    String latitude,longitude,city,lang,entityId,a,b;
    String km,distance,radius;
    HashMap<String, String> myhashmap;
    ProgressBar pd;
    ImageView okbtn;

    DisplayMetrics displaymetrics;
    /**
     * width and height are first taken from DisplayMetrics and then reassigned in onCreate from
     * Display.getSize, so the getSize values are the ones kept.
     */
    int height,r;
    int width;

    File cacheDir;

    Marker m,mc,ms,ms1;
    ArrayList<Marker> category1,category2,category3,category4,category5,category6,category7,category8,category9,category10,category11;
    Typeface font,font_i,font_t;
    ImageView less,openList,imgnw,more,openmap;
    WindowManager.LayoutParams lp;
    String Current_server_time_seconds, alias,openingDateTime,closingDateTime;
    Boolean listv=false;
    Boolean first=false,second=false;
    Marker mc1,mo,mo1,ms2,ms3;
    int chk=1,crt=0,soon=0;
    LinearLayout llcertifiedTrucks,llopneTrucks,llopenSoon,llLess,llmore,llfastgrabs,llSearch;
    /**
     * isCheck1, isCheck4 and isCheck3 turn true when get_EventListc, get_EventListo and
     * get_EventListos, respectively, are found empty. Nothing in this class assigns false to these
     * flags after their initializers, so once set they stay true for the life of the activity
     * instance.
     */
    Boolean isCheck1=false,isCheck2=false,isCheck3=false,isCheck4=false;
    String openDay;
    /**
     * Builds the screen once per activity instance, and the order matters. setContentView must
     * precede every findViewById. options, fonts and mLoader are set before the first adapter is
     * installed, because getView reads them. The three list blocks then run in the order c, o, os.
     * Each non-empty list replaces the adapter set before it and each empty one shows the none
     * panel, so the adapter left after the third block decides what showList reveals. TargetApi
     * only quiets lint's API-level check and adds no check at run time.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires this super call; an onCreate that leaves it out makes Activity
        // throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Inflates activity_main. Every findViewById below looks its id up in this layout, and it
        // finds nothing if this call has not run first.
        setContentView(R.layout.activity_main);
        // All list data on this screen comes from this one object. The rows shown are whatever
        // Globals holds at the moment each getter is called, here in onCreate or later when a
        // filter is tapped. The cast throws ClassCastException if the application object is not a
        // Globals.
        global = ((Globals) this.getApplicationContext());
        mLoader = ImageLoader.getInstance();
        displaymetrics = new DisplayMetrics();

        // Fills displaymetrics in place. widthPixels and heightPixels are copied right after, and
        // the Display.getSize step further down replaces both.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels;
        height = displaymetrics.heightPixels;


        imgnw = (ImageView) findViewById(R.id.imgnw);

        // A configuration with the library's default settings, built from this activity. The
        // loader must be initialized before any displayImage call, and the adapters make those
        // calls as soon as rows are drawn; displayImage on an uninitialized loader throws
        // IllegalStateException.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize writes the display size in pixels into size, whose x and y then replace the
        // DisplayMetrics values held in width and height.
        display.getSize(size);
        width = size.x;
        height = size.y;

        mLoader.init(config);

        // Memory and disc caching are both on, so a row that scrolls out and back, and is inflated
        // afresh by getView, can take its picture from a cache rather than downloading it again.
        options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
        // Each typeface is read from a file under the app's fonts assets, and createFromAsset
        // throws RuntimeException when a file is absent. font styles the none panel's message, and
        // font_t styles the header and every row title the adapters fill.
        font = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLight.ttf");
        font_i = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLightItalic.ttf");
        font_t = Typeface.createFromAsset(getAssets(), "fonts/TitlingGothicFB Comp Regular_0.otf");

        // Tap handling for hum is attached further down through an OpenProfile instance.
        hum=(LinearLayout)findViewById(R.id.hum);

        list = (ListView) findViewById(R.id.list);
        list2 = (ListView) findViewById(R.id.list2);
        openList = (ImageView) findViewById(R.id.ivOpenList);
        openmap = (ImageView) findViewById(R.id.ivOpenmap);
        include = (LinearLayout) findViewById(R.id.include);
        // include and include1 are hidden before any list logic runs, and each list block hides
        // them again whenever it shows the none panel.
        include.setVisibility(View.GONE);
        include1 = (LinearLayout) findViewById(R.id.include1);
        include1.setVisibility(View.GONE);


        // none and tt form the empty-state panel. tt receives a message and the font typeface
        // whenever a list block finds its list empty.
        none = (LinearLayout) findViewById(R.id.none);
        tt=(TextView)findViewById(R.id.tt);


        ll = (LinearLayout) findViewById(R.id.ll);

        headerName = (TextView)findViewById(R.id.headerNametxt);
        // The header title uses font_t, the same face each adapter sets on its row titles.
        headerName.setTypeface(font_t);
        more=(ImageView)findViewById(R.id.fab);
        less=(ImageView)findViewById(R.id.less);
        openList=(ImageView)findViewById(R.id.ivOpenList);

        ll1=(LinearLayout)findViewById(R.id.ll1);
        ll2=(LinearLayout)findViewById(R.id.ll2);

        // Three of these filter rows get the silver background and a tap listener further down,
        // and each of those taps replaces the list's adapter.
        llcertifiedTrucks=(LinearLayout)findViewById(R.id.llcertifiedTrucks);
        llfastgrabs=(LinearLayout)findViewById(R.id.llopenFastgrabs);
        llopenSoon=(LinearLayout)findViewById(R.id.llopenSoon);
        llopneTrucks=(LinearLayout)findViewById(R.id.llopenTrucks);

        llmore=(LinearLayout)findViewById(R.id.llmore);
        llLess=(LinearLayout)findViewById(R.id.llLess);

        llSearch=(LinearLayout)findViewById(R.id.llSearch);

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
        Date currentLocalTime = cal.getTime();
        // HH is the 24-hour field, running from 00 to 23, so five in the afternoon prints as 17:00
        // and no AM or PM marker is added.
        DateFormat date = new SimpleDateFormat("HH:mm");

        // The formatter's zone is set to GMT-4:00, so the Date's instant is rendered in that zone.
        // An instant at 16:00 UTC formats as "12:00", and time then holds that text.
        date.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
        String localTime = date.format(currentLocalTime);
        time=localTime;
        Log.e("timeee", localTime);

        // getTime returns milliseconds since the epoch. Dividing by 1000 and casting truncates to
        // whole seconds, so 1,234,567 ms becomes 1234 and timeX becomes "1234".
        int i=(int)(new Date().getTime()/1000);
        Log.e("i",String.valueOf(i));
        timeX=String.valueOf(i);

        //---------------------current date

        Calendar c = Calendar.getInstance();
        // Dates are rendered in GMT-4:00, so an instant at 02:00 UTC falls at 22:00 of the
        // previous calendar day there, and dateX then names that previous day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));

        dateX=sdf.format(c.getTime());
        Log.e("date", dateX);


        userKey = "AndroidAPP";
        userSecret = "YOUR_USER_SECRET";

        // Capacity 100 is only a starting size, and the builder grows if the text is longer. With
        // userKey "AndroidAPP" and timeX "1234", msg becomes "AndroidAPP1234".
        StringBuilder s = new StringBuilder(100);
        s.append(userKey).append(timeX);
        msg = s.toString();

        // the digest is only looked up, not used
        try {
            MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


        // Starting state: openmap is visible as the switch to the map panel, and openList stays
        // hidden until that switch is used.
        openList.setVisibility(View.GONE);
        openmap.setVisibility(View.VISIBLE);
        include.setVisibility(View.GONE);
        include1.setVisibility(View.GONE);
        // The map toggle when every list has rows; an empty list's block below replaces it.
        openmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                openList.setVisibility(View.VISIBLE);
                openmap.setVisibility(View.GONE);
            }
        });

        // All three filter rows start with the same silver background. No other
        // setBackgroundResource call in this class changes it afterwards.
        llcertifiedTrucks.setBackgroundResource(R.drawable.round_corner_silver);
        llopneTrucks.setBackgroundResource(R.drawable.round_corner_silver);
        llopenSoon.setBackgroundResource(R.drawable.round_corner_silver);

        // get_EventListc() must not return null, because size() is called on it directly. An empty
        // list hides the ListView and shows the none panel with a message instead of installing an
        // adapter, until a later list installs one.
        if (global.get_EventListc().size()==0)

        {
            isCheck1=true;
            if (isCheck1==false && isCheck2==false && isCheck3==false && isCheck4==false)
            {
                ll.setVisibility(View.GONE);
                openList.setVisibility(View.GONE);
                openmap.setVisibility(View.VISIBLE);
                include.setVisibility(View.GONE);
                include1.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                none.setVisibility(View.VISIBLE);
                tt.setText("Please select at least one category on the legends.");
                tt.setTypeface(font);
            }
            else
            {
                // Message for an empty get_EventListc: list and the map panel ll are hidden, and
                // none shows text pointing to the open trucks. A later block that installs an
                // adapter leaves this panel up until the showList check after the third block
                // hides it.
                ll.setVisibility(View.GONE);
                openList.setVisibility(View.GONE);
                openmap.setVisibility(View.VISIBLE);
                include.setVisibility(View.GONE);
                include1.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                none.setVisibility(View.VISIBLE);
                tt.setText("There is no certified truck for now, check out the open trucks!");
                tt.setTypeface(font);
            }

            // setOnClickListener replaces the listener attached earlier, so while c is empty this
            // one handles taps. Besides opening the map panel, it hides none, which the first
            // listener leaves visible.
            openmap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    openList.setVisibility(View.VISIBLE);
                    openmap.setVisibility(View.GONE);
                    none.setVisibility(View.GONE);
                }
            });

        }
        else
        {
            // Installs the certified rows, built with the application context. Block two or three
            // below may replace this adapter before the screen first draws.
            list.setAdapter(new LazyAdapter1(getApplicationContext(), global.get_EventListc()));
        }

        //listo
        if (global.get_EventListo().size()==0)

        {
            // Block two repeats block one's pattern for get_EventListo and marks isCheck4 when
            // that list is empty.
            isCheck4=true;

            if (isCheck1==false && isCheck2==false && isCheck3==false && isCheck4==false)
            {
                ll.setVisibility(View.GONE);
                openList.setVisibility(View.GONE);
                openmap.setVisibility(View.VISIBLE);
                include.setVisibility(View.GONE);
                include1.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                none.setVisibility(View.VISIBLE);
                tt.setText("Please select at least one category on the legends.");
                tt.setTypeface(font);
            }
            else
            {
                // The open-list message. It overwrites whatever text block one put in tt, so with
                // c and o both empty this is the text left unless block three writes its own.
                ll.setVisibility(View.GONE);
                openList.setVisibility(View.GONE);
                openmap.setVisibility(View.VISIBLE);
                include.setVisibility(View.GONE);
                include1.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                none.setVisibility(View.VISIBLE);
                tt.setText("There is no opened truck for now, check out the fastgrabs!");
                tt.setTypeface(font);
            }

            // The same map toggle as in block one. Calling setOnClickListener here replaces any
            // listener that block one attached.
            openmap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    openList.setVisibility(View.VISIBLE);
                    openmap.setVisibility(View.GONE);
                    none.setVisibility(View.GONE);
                }
            });
        }
        else
        {

            // Replaces block one's adapter when both lists have rows, since a ListView holds one
            // adapter at a time. For example, c with 3 rows and o with 5 rows leaves the 5 open
            // rows installed, all drawn alike by LazyAdapter1.
            list.setAdapter(new LazyAdapter1(getApplicationContext(), global.get_EventListo()));
        }

        //listos
        if (global.get_EventListos().size()==0)

        {
            // isCheck3 records that get_EventListos() came back empty.
            isCheck3=true;
            if (isCheck1==false && isCheck2==false && isCheck3==false && isCheck4==false)
            {
                ll.setVisibility(View.GONE);
                openList.setVisibility(View.GONE);
                openmap.setVisibility(View.VISIBLE);
                include.setVisibility(View.GONE);
                include1.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                none.setVisibility(View.VISIBLE);
                tt.setText("Please select at least one category on the legends.");
                tt.setTypeface(font);
            }
            else
            {
                // The same text as block two's message, so with os empty the none panel ends on
                // it.
                ll.setVisibility(View.GONE);
                openList.setVisibility(View.GONE);
                openmap.setVisibility(View.VISIBLE);
                include.setVisibility(View.GONE);
                include1.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                none.setVisibility(View.VISIBLE);
                tt.setText("There is no opened truck for now, check out the fastgrabs!");
                tt.setTypeface(font);
            }

            // Unlike the listeners in blocks one and two, this one leaves openList and openmap as
            // they were, so after a tap openmap stays visible and openList stays hidden.
            openmap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    none.setVisibility(View.GONE);
                }
            });
        }
        else
        {
            // The emptiness test above reads get_EventListos, but this adapter is built over
            // get_Totalevent. For example, os with 2 rows and Totalevent with 0 rows installs an
            // adapter with no rows, and showList below then reveals an empty list instead of the
            // none panel.
            list.setAdapter(new LazyAdapter5(getApplicationContext(), global.get_Totalevent()));
        }
        // The none panel is for a screen with no rows: rows that a block above installed are shown.
        if (list.getAdapter() != null)
            showList();

        // Certified-trucks filter. A tap sets x to 1 and reloads get_EventListc() or shows the
        // empty message. Only when isCheck1 is true and point1 is 1 does it show LazyAdapter7.
        llcertifiedTrucks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isCheck1 becomes true only when the list was found empty. Until point1 is 1,
                // every tap tests the list again.
                if (isCheck1==false || point1!=1)
                {
                    x=1;
                    // The size is read again at tap time, so rows Globals gained after onCreate
                    // count here. With rows present, LazyAdapter1 is installed and showList
                    // reveals them; with none, the none panel comes back with the certified
                    // message.
                    if (global.get_EventListc().size()==0)
                    {
                        isCheck1=true;
                        if (isCheck1==false && isCheck2==false && isCheck3==false && isCheck4==false)
                        {
                            ll.setVisibility(View.GONE);
                            openList.setVisibility(View.GONE);
                            openmap.setVisibility(View.VISIBLE);
                            include.setVisibility(View.GONE);
                            include1.setVisibility(View.GONE);
                            list.setVisibility(View.GONE);
                            none.setVisibility(View.VISIBLE);
                            tt.setText("Please select at least one category on the legends.");
                            tt.setTypeface(font);
                        }
                        else
                        {
                            // The certified message again, as in onCreate. list and ll are hidden,
                            // so none is the only panel left visible.
                            ll.setVisibility(View.GONE);
                            openList.setVisibility(View.GONE);
                            openmap.setVisibility(View.VISIBLE);
                            include.setVisibility(View.GONE);
                            include1.setVisibility(View.GONE);
                            list.setVisibility(View.GONE);
                            none.setVisibility(View.VISIBLE);
                            tt.setText("There is no certified truck for now, check out the open trucks!");
                            tt.setTypeface(font);
                        }
                        // Installs the map toggle that also hides none, replacing whichever
                        // openmap listener was attached before.
                        openmap.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ll.setVisibility(View.VISIBLE);
                                list.setVisibility(View.GONE);
                                openList.setVisibility(View.VISIBLE);
                                openmap.setVisibility(View.GONE);
                                none.setVisibility(View.GONE);
                            }
                        });

                    }
                    else
                    {
                        // Rebuilds the adapter over the current certified list, dropping whatever
                        // adapter another filter had set. showList makes the rows visible even
                        // when the none panel was up.
                        list.setAdapter(new LazyAdapter1(getApplicationContext(), global.get_EventListc()));
                        showList();
                    }

                }
                else if (isCheck1==true)
                {
                    // point1 is an int field that starts at 0. This branch runs only once point1
                    // has been set to 1.
                    if (point1==1)
                    {
                        // No showList call follows, so visibility stays as it was. If none was
                        // showing, these rows are installed but stay hidden until something calls
                        // showList, such as a tap on openList.
                        list.setAdapter(new LazyAdapter7(getApplicationContext(), global.get_Totaleventos()));
                    }

                }

            }

        });

        // hum's tap is handled by the OpenProfile listener; this screen only attaches it.
        hum.setOnClickListener(new OpenProfile());

        // Trucks that open soon, through LazyAdapter3, the only starter of DetailOpenSoon.
        llopenSoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no empty check here. With get_EventListos empty, the list is shown with
                // no rows and showList hides the none panel, so no message appears.
                list.setAdapter(new LazyAdapter3(getApplicationContext(), global.get_EventListos()));
                showList();
            }
        });

        // Trucks open now, through LazyAdapter1 as onCreate installs them.
        llopneTrucks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onCreate, this path skips the empty check, so an empty get_EventListo
                // shows an empty list rather than the none message.
                list.setAdapter(new LazyAdapter1(getApplicationContext(), global.get_EventListo()));
                showList();
            }
        });

        // Brings the list back in place of the map panel.
        openList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });

    }

    /**
     * Shows the list in place of the map panel or the empty message.
     */
    void showList() {
        // The openmap listeners undo these settings. Only the listeners attached in the empty-list
        // paths also hide none, so those are the ones that undo every setting made here. openmap
        // is made visible here so the map panel can be reached again.
        ll.setVisibility(View.GONE);
        none.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        openList.setVisibility(View.GONE);
        openmap.setVisibility(View.VISIBLE);
    }
    /**
     * Groups the views of a food_adda row for a single getView call. Each call creates a new
     * holder and nothing stores it on the view, so it lasts only for that call. moreimg is filled
     * only by LazyAdapter2.
     */
    class ViewHolder {
        TextView streetname,address,time;
        ImageView pic,moreimg;
        LinearLayout include;

    }

    /**
     * Groups the views of the food_adda_grey layout, whose ids carry a 1 suffix, such as
     * tvstreetName1 and displayImage1. Looking up the other layout's ids on this view returns
     * null, so each holder must be paired with its own layout.
     */
    class ViewHolder1 {
        TextView streetname1,address1,time1;
        ImageView pic1;
        LinearLayout include1;

    }

    /**
     * Adapter for isOpen "1" rows. entype "2" gets the "OPEN TODAY BETWEEN" label and opens
     * DetailOpen. entype "1" gets "OPEN UNTIL" and opens Detailf. Any other combination gets an
     * empty view.
     */
    class LazyAdapter extends BaseAdapter {
        /**
         * Set in the constructor from the caller's Context. It builds mInflater and the plain View
         * that getView returns when no block matches.
         */
        private Context context;
        LayoutInflater mInflater;
        String image_url;
        /**
         * The empty list created here is replaced by the constructor's argument. From then on the
         * adapter holds that list object, so getCount and getView see any later change made to it.
         */
        ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
        Globals global;
        /**
         * Takes the row list and a Context. user_list must not be null, because getCount calls
         * size on it as soon as the ListView asks for rows.
         */
        public LazyAdapter(Context c, ArrayList<HashMap<String, String>> user_list ) {
            userlist = user_list;
            this.global = (Globals) context;
            context = c;
            // Needs context assigned first, because LayoutInflater.from takes the inflater service
            // from the Context it is given.
            mInflater = LayoutInflater.from(context);
        }
        /**
         * Returns the row count. On an empty list the ListView asks for no rows and draws nothing.
         */
        public int getCount() {
            return userlist.size();
        }

        /**
         * Returns the row's HashMap. A position outside 0 to getCount()-1 makes ArrayList throw
         * IndexOutOfBoundsException.
         */
        public Object getItem(int position) {
            return userlist.get(position);
        }

        /**
         * Ids are just positions, so an id changes whenever rows before it are added or removed.
         * BaseAdapter leaves hasStableIds false.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Picks a layout with two separate if tests on the row's entype and isOpen strings, then
         * fills it, copies the row into activity fields and wires a tap. For example, a row with
         * entype "1" and isOpen "1" fails the first test, passes the second, and shows "OPEN
         * UNTIL" with its closing time.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            // entype and isOpen must be present in every row, because get returns null for a
            // missing key and equals on null throws NullPointerException. A row that gets filled
            // also needs distance as a number string for parseDouble.
            HashMap<String, String> userslist = userlist.get(position);
            int l = userslist.size();

            final ViewHolder holder = new ViewHolder();
            final ViewHolder1 holder1 = new ViewHolder1();
            // A row that no block below draws shows as an empty view, never as a recycled row.
            convertView = new View(context);
            // 1 open
            if (userslist.get("entype").equals("2") && userslist.get("isOpen").equals("1"))
            {
                // Inflated with a null parent each time, so every call builds a new row and the
                // convertView offered by the ListView is not reused.
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder.streetname.setTypeface(font_t);
                holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder.time = (TextView) convertView.findViewById(R.id.tvtime);

                holder.streetname.setText(userslist.get("name"));

                // distance must be a number string, or parseDouble throws NumberFormatException
                // out of getView. "#.##" keeps at most two decimals and drops trailing zeros, so
                // "1.236" shows as 1.24 and "2.50" as 2.5. The decimal separator follows the
                // device locale.
                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                // For example, address "Market Square" with distance "3" gives "Market Square@3
                // KM": the address and the formatted distance joined by @, then the KM suffix.
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);


                StringBuffer sb = new StringBuffer();
                // The label joins the opening and closing strings exactly as the row stores them.
                // Nothing here parses or compares times.
                sb.append("OPEN TODAY BETWEEN ").append(userslist.get("openingDateTime")).append("AND").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);

                // Loads bigimg into pic asynchronously, so getView returns before the picture
                // arrives. options lets later calls for the same URL take it from the memory or
                // disc cache.
                mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

                // Same copy as in every other fill block. Because each drawn row overwrites these
                // fields, reading them later gives whichever row the ListView filled last.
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


                // position is final so the anonymous listener can capture it. At tap time the row
                // is read again from userlist at that index, so if the list has changed since
                // drawing, the extras describe the row now at that index.
                holder.include.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Started from the application context. Each extra copies one row key, and
                        // three are renamed on the way: entityId goes out as entId, lat as strlat
                        // and lng as strlng. A missing key simply puts a null extra.
                        Intent i = new Intent(getApplicationContext(), DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });

            }

            // Separate if, not else-if. The two conditions differ on entype, so a row matches at
            // most one of them. A row whose isOpen is not "1", or whose entype is neither "1" nor
            // "2", matches neither block. It gets back the empty view.
            if (userslist.get("entype").equals("1") && userslist.get("isOpen").equals("1"))

            {

                // The same food_adda row as in the entype "2" case. Only the time label and the
                // detail screen it opens differ.
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder.streetname.setTypeface(font_t);
                holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder.time = (TextView) convertView.findViewById(R.id.tvtime);


                holder.streetname.setText(userslist.get("name"));

                // For example, "0.5" stays 0.5 and "12" prints as 12, because with no fractional
                // part the "#.##" pattern prints no decimal point.
                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);

                StringBuffer sb = new StringBuffer();
                // For example, closingDateTime "22:00" shows as "OPEN UNTIL 22:00".
                // openingDateTime is copied into a field below but not shown on this row.
                sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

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
                    public void onClick(View view) {

                        // Built from List.this, while the entype "2" block uses the application
                        // context. The extras are the same set, with the same renamed keys.
                        Intent i = new Intent(List.this, Detailf.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });


            }

            // Either the view from the matching block, or the empty view.
            return convertView;
        }
    }

    /**
     * Draws every row alike, whatever its isOpen, entype or isGps: a food_adda row labelled "OPEN
     * TODAY BETWEEN" that opens DetailOpen on tap. onCreate installs it for get_EventListc and
     * get_EventListo, and the certified and open-truck filters install it again on tap.
     */
    class LazyAdapter1 extends BaseAdapter {
        private Context context;
        LayoutInflater mInflater;
        String image_url;
        ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
        Globals global;
        /**
         * Same constructor pattern as the other adapters: it keeps the caller's list and builds
         * mInflater only after context is set.
         */
        public LazyAdapter1(Context c, ArrayList<HashMap<String, String>> user_list ) {
            userlist = user_list;
            this.global = (Globals) context;
            context = c;
            mInflater = LayoutInflater.from(context);
        }
        /**
         * Counts every row, and since this adapter skips no row when drawing, each counted
         * position becomes a filled row.
         */
        public int getCount() {
            return userlist.size();
        }

        public Object getItem(int position) {
            return userlist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates and fills a fresh food_adda row for each call and ignores the convertView
         * offered. No fallback empty view is needed, because every position yields a filled,
         * tappable row.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            // This adapter tests no key of the row, so isOpen, entype and isGps may be missing.
            // distance must still parse as a number, or parseDouble throws.
            HashMap<String, String> userslist = userlist.get(position);
            int l = userslist.size();

            final ViewHolder holder = new ViewHolder();

            convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);


            holder.include = (LinearLayout) convertView.findViewById(R.id.include);
            holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
            holder.streetname.setTypeface(font_t);
            holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
            holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
            holder.time = (TextView) convertView.findViewById(R.id.tvtime);




            holder.streetname.setText(userslist.get("name"));

            // For example, "7.499" formats as 7.5: rounding to two decimals gives 7.50, and "#.##"
            // drops the trailing zero.
            Double dis=Double.parseDouble(userslist.get("distance"));
            DecimalFormat df=new DecimalFormat("#.##");

            StringBuffer sb1 = new StringBuffer();
            sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
            holder.address.setText(sb1);

            StringBuffer sb = new StringBuffer();
            // For example, opening "10:00" and closing "14:00" give "OPEN TODAY BETWEEN 10:00 AND
            // 14:00"; the spaces around AND are part of the appended text.
            sb.append("OPEN TODAY BETWEEN ").append(userslist.get("openingDateTime")).append(" AND ").append(userslist.get("closingDateTime"));
            holder.time.setText(sb);

            // Uses the same shared options as every adapter, so a picture cached while another
            // adapter was drawing can be reused here.
            mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

            // Overwritten on each draw. Under this adapter the fields track the certified or open
            // row drawn last, whichever list was installed.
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



            // The tap reads its row by position when it happens, not from the fields copied above,
            // so the extras describe the row at that index at tap time.
            holder.include.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Every row opens DetailOpen here, including rows whose entype is "1", which
                    // LazyAdapter would send to Detailf.
                    Intent i = new Intent(getApplicationContext(), DetailOpen.class);
                    i.putExtra("name",userlist.get(position).get("name"));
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

                    startActivity(i);
                }
            });

            return convertView;
        }
    }

    /**
     * Draws every row as a food_adda row labelled "OPEN UNTIL" with its closing time, hides the
     * row's more image, and opens Detailf on tap. Like LazyAdapter1, it tests no key of the row.
     */
    class LazyAdapter2 extends BaseAdapter {
        private Context context;
        LayoutInflater mInflater;
        String image_url;
        ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
        Globals global;
        public LazyAdapter2(Context c, ArrayList<HashMap<String, String>> user_list ) {
            userlist = user_list;
            this.global = (Globals) context;
            context = c;
            mInflater = LayoutInflater.from(context);
        }
        public int getCount() {
            return userlist.size();
        }

        public Object getItem(int position) {
            return userlist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates and fills on every call, so every position becomes a tappable row. It is the
         * only adapter in this class that looks up imgbtnMore.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            HashMap<String, String> userslist = userlist.get(position);
            int l = userslist.size();

            final ViewHolder holder = new ViewHolder();

            convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);


            holder.include = (LinearLayout) convertView.findViewById(R.id.include);
            holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
            holder.streetname.setTypeface(font_t);
            holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
            holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
            holder.time = (TextView) convertView.findViewById(R.id.tvtime);

            // moreimg is looked up only to be hidden. GONE also removes the image's space from the
            // row's layout, so the other views keep their positions without a blank gap.
            holder.moreimg = (ImageView) convertView.findViewById(R.id.imgbtnMore);
            holder.moreimg.setVisibility(View.GONE);



            holder.streetname.setText(userslist.get("name"));

            // parseDouble needs a number string. A value such as "n/a" throws
            // NumberFormatException out of getView, and the row is not drawn.
            Double dis=Double.parseDouble(userslist.get("distance"));
            DecimalFormat df=new DecimalFormat("#.##");

            StringBuffer sb1 = new StringBuffer();
            sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
            holder.address.setText(sb1);

            StringBuffer sb = new StringBuffer();
            // Shows only the closing time. openingDateTime is copied into its activity field below
            // but is not displayed.
            sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
            holder.time.setText(sb);

            mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

            // Same field copy as the other adapters. With every row drawn, the fields end on the
            // last position the ListView filled.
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
                public void onClick(View view) {

                    // Detailf receives the same extras the other adapters send to DetailOpen, with
                    // entityId, lat and lng renamed to entId, strlat and strlng.
                    Intent i = new Intent(getApplicationContext(), Detailf.class);
                    i.putExtra("name",userlist.get(position).get("name"));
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

                    startActivity(i);
                }
            });

            return convertView;
        }

    }

    /**
     * Draws rows on the grey food_adda_grey layout. Only a row whose date is exactly "0000-00-00"
     * and whose isOpen is "0" is filled and made tappable. The llopenSoon filter installs this
     * adapter over get_EventListos.
     */
    class LazyAdapter3 extends BaseAdapter {
        private Context context;
        LayoutInflater mInflater;
        String image_url;
        ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
        Globals global;
        public LazyAdapter3(Context c, ArrayList<HashMap<String, String>> user_list ) {
            userlist = user_list;
            this.global = (Globals) context;
            context = c;
            mInflater = LayoutInflater.from(context);
        }
        public int getCount() {
            return userlist.size();
        }

        public Object getItem(int position) {
            return userlist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Every position inflates a grey row. Rows failing the date and isOpen test keep that row
         * with include1 hidden, so they still occupy a slot in the list.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            HashMap<String, String> userslist = userlist.get(position);
            int l = userslist.size();

            // Uses ViewHolder1 because the grey layout's ids carry the 1 suffix.
            final ViewHolder1 holder = new ViewHolder1();

            convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda_grey, null);


            holder.include1 = (LinearLayout) convertView.findViewById(R.id.include1);
            holder.streetname1 = (TextView) convertView.findViewById(R.id.tvstreetName1);
            holder.streetname1.setTypeface(font_t);
            holder.pic1 = (ImageView) convertView.findViewById(R.id.displayImage1);
            holder.address1 = (TextView) convertView.findViewById(R.id.tvaddress1);
            holder.time1 = (TextView) convertView.findViewById(R.id.tvtime1);

            // Both strings must be present, since equals on a null date or isOpen throws. For
            // example, date "0000-00-00" with isOpen "0" is filled, while the same date with
            // isOpen "1", or any other date text, goes to the else branch.
            if (userslist.get("date").equals("0000-00-00") && userslist.get("isOpen").equals("0")) {



                holder.streetname1.setText(userslist.get("name"));

                // Same distance formatting as the open rows: at most two decimals, with trailing
                // zeros dropped.
                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address1.setText(sb1);

                StringBuffer sb = new StringBuffer();
                // The grey row still gets the "OPEN UNTIL" label with the closing time, as the
                // rows of LazyAdapter2 do.
                sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
                holder.time1.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic1, options);

                // The field copy runs only for rows that pass the test, so the fields end on the
                // last qualifying row drawn, not on the last position.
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



                // The listener sits on include1, the same view the else branch hides. Only rows
                // that pass the test get a listener.
                holder.include1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Sends the same extras as the other adapters. For the row as drawn, the
                        // date extra can only be "0000-00-00", because only such rows get this
                        // listener.
                        Intent i = new Intent(getApplicationContext(), DetailOpenSoon.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });
            }
            else
            {

                // Hides only include1. The inflated row is still returned, so the ListView keeps a
                // slot for this position, and no tap listener is attached to it.
                holder.include1.setVisibility(View.GONE);
            }

            return convertView;
        }

    }

    /**
     * Chooses among five layouts by isGps, isOpen and entype, using five separate if tests with no
     * else. When several tests match, the last one wins, because each matching block reassigns
     * convertView. Unlike LazyAdapter5, it also draws entype "1" rows: "OPEN UNTIL" when open, and
     * a grey "OPEN TOMORROW" row when closed.
     */
    class LazyAdapter4 extends BaseAdapter {
        private Context context;
        LayoutInflater mInflater;
        String image_url;
        ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
        Globals global;
        public LazyAdapter4(Context c, ArrayList<HashMap<String, String>> user_list ) {
            userlist = user_list;
            this.global = (Globals) context;
            context = c;
            mInflater = LayoutInflater.from(context);
        }
        public int getCount() {
            return userlist.size();
        }

        public Object getItem(int position) {
            return userlist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * For example, a row with isGps "1", isOpen "0" and entype "2" matches the first and fifth
         * tests; the first block's row is built and dropped, and the grey row with opening and
         * closing times is returned. A row matching no test, such as isOpen "0" with entype "3",
         * gets back the convertView argument unchanged, which is a recycled row or null.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            // isGps is read first, then isOpen and entype as each condition proceeds. A missing
            // key makes equals run on null and throw.
            HashMap<String, String> userslist = userlist.get(position);
            int l = userslist.size();

            final ViewHolder holder = new ViewHolder();
            final ViewHolder1 holder1 = new ViewHolder1();
            // 1 open gps
            if (userslist.get("isGps").equals("1") && (userslist.get("entype").equals("2")))
            {
                // Handles isGps "1" with entype "2". This row opens DetailOpen, but the isOpen
                // tests below still run and may replace it.
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder.streetname.setTypeface(font_t);
                holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder.time = (TextView) convertView.findViewById(R.id.tvtime);

                holder.streetname.setText(userslist.get("name"));

                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);


                StringBuffer sb = new StringBuffer();
                sb.append("OPEN TODAY BETWEEN").append(userslist.get("openingDateTime")).append("AND").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

                // For a row that also matches a later test, these values are copied again by that
                // block, with the same row's strings.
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
                    public void onClick(View view) {

                        Intent i = new Intent(getApplicationContext(), DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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


                        startActivity(i);
                    }
                });

            }

            // Uses the same food_adda row and DetailOpen tap as the isGps block. For a row
            // matching both tests, this block's view is the one returned.
            if (userslist.get("isOpen").equals("1") && (userslist.get("entype").equals("2")))// 1 open
            {

                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder.streetname.setTypeface(font_t);
                holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder.time = (TextView) convertView.findViewById(R.id.tvtime);

                holder.streetname.setText(userslist.get("name"));

                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);


                StringBuffer sb = new StringBuffer();
                sb.append("OPEN TODAY BETWEEN").append(userslist.get("openingDateTime")).append("AND").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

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
                    public void onClick(View view) {

                        Intent i = new Intent(getApplicationContext(), DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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
                        startActivity(i);
                    }
                });

            }

            // An open entype "1" row: food_adda labelled "OPEN UNTIL", opening Detailf. Neither
            // earlier test can have matched, because both need entype "2".
            if (userslist.get("isOpen").equals("1") && (userslist.get("entype").equals("1")))// 1 open
            {
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder.streetname.setTypeface(font_t);
                holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder.time = (TextView) convertView.findViewById(R.id.tvtime);

                holder.streetname.setText(userslist.get("name"));

                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);


                StringBuffer sb = new StringBuffer();
                // For example, closing "23:00" gives "OPEN UNTIL 23:00". The opening time is not
                // shown on this row.
                sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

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
                    public void onClick(View view) {

                        // Open entype "1" rows go to Detailf, while entype "2" rows in this
                        // adapter go to DetailOpen.
                        Intent i = new Intent(getApplicationContext(), Detailf.class);
                    i.putExtra("name",userlist.get(position).get("name"));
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
                        startActivity(i);
                    }
                });

            }

            // gray
            if (userslist.get("isOpen").equals("0") && (userslist.get("entype").equals("1")))

            {

                // A closed entype "1" row on the grey layout, filled through holder1 because its
                // ids carry the 1 suffix.
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda_grey, null);

                holder1.include1 = (LinearLayout) convertView.findViewById(R.id.include1);
                holder1.streetname1 = (TextView) convertView.findViewById(R.id.tvstreetName1);
                holder1.streetname1.setTypeface(font_t);
                holder1.pic1 = (ImageView) convertView.findViewById(R.id.displayImage1);
                holder1.address1 = (TextView) convertView.findViewById(R.id.tvaddress1);
                holder1.time1 = (TextView) convertView.findViewById(R.id.tvtime1);


                holder1.streetname1.setText(userslist.get("name"));

                Double dis1=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df1=new DecimalFormat("#.##");

                StringBuffer sb11 = new StringBuffer();
                sb11.append(userslist.get("address")).append("@").append(df1.format(dis1)).append(" KM");
                holder1.address1.setText(sb11);


                StringBuffer sb111 = new StringBuffer();
                // Fixed text. openingDateTime and closingDateTime are copied below but not shown
                // on this row.
                sb111.append("OPEN TOMORROW  ");
                holder1.time1.setText(sb111);

                mLoader.displayImage(userslist.get("bigimg"), holder1.pic1, options);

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

                holder1.include1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Closed entype "1" rows open Detailf, the same screen as open entype "1"
                        // rows.
                        Intent i = new Intent(getApplicationContext(), Detailf.class);
                      i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });


            }

            // A closed entype "2" row: grey layout with opening and closing times, and a tap that
            // opens DetailOpen. isGps "1" rows of this kind also reach here and replace the first
            // block's row.
            if (userslist.get("isOpen").equals("0") && (userslist.get("entype").equals("2")))

            {

                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda_grey, null);

                holder1.include1 = (LinearLayout) convertView.findViewById(R.id.include1);
                holder1.streetname1 = (TextView) convertView.findViewById(R.id.tvstreetName1);
                holder1.streetname1.setTypeface(font_t);
                holder1.pic1 = (ImageView) convertView.findViewById(R.id.displayImage1);
                holder1.address1 = (TextView) convertView.findViewById(R.id.tvaddress1);
                holder1.time1 = (TextView) convertView.findViewById(R.id.tvtime1);


                holder1.streetname1.setText(userslist.get("name"));

                Double dis1=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df1=new DecimalFormat("#.##");

                StringBuffer sb11 = new StringBuffer();
                sb11.append(userslist.get("address")).append("@").append(df1.format(dis1)).append(" KM");
                holder1.address1.setText(sb11);

                StringBuffer sb111 = new StringBuffer();
                sb111.append("OPEN TODAY BETWEEN").append(userslist.get("openingDateTime")).append("AND").append(userslist.get("closingDateTime"));
                holder1.time1.setText(sb111);

                mLoader.displayImage(userslist.get("bigimg"), holder1.pic1, options);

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


                holder1.include1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent i = new Intent(getApplicationContext(), DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });


            }

            // Returns either the last matching block's row or, when no test matched, the
            // convertView that was passed in.
            return convertView;
        }

    }
    /**
     * Draws only entype "2" rows: an open-style row for isGps "1", an open-style row for isOpen
     * "1", and a grey row for isOpen "0". entype "1" rows match nothing and get an empty view.
     */
    class LazyAdapter5 extends BaseAdapter {
        /**
         * Same fields and constructor pattern as the other adapters. onCreate builds this adapter
         * over get_Totalevent.
         */
        private Context context;
        LayoutInflater mInflater;
        String image_url;
        ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
        Globals global;
        public LazyAdapter5(Context c, ArrayList<HashMap<String, String>> user_list ) {
            userlist = user_list;
            this.global = (Globals) context;
            context = c;
            mInflater = LayoutInflater.from(context);
        }
        public int getCount() {
            return userlist.size();
        }

        public Object getItem(int position) {
            return userlist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Three separate if tests, each requiring entype "2", and the last match wins. For
         * example, isGps "1" with isOpen "1" matches the first two, both food_adda rows opening
         * DetailOpen, and the second is returned; isGps "0" with isOpen "0" matches only the grey
         * test.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            // isGps and isOpen are read for every row, and entype is read only when the test
            // before it in the same condition passes. A null from a missing key makes equals
            // throw.
            HashMap<String, String> userslist = userlist.get(position);
            int l = userslist.size();

            final ViewHolder1 holder1 = new ViewHolder1();
            final ViewHolder holder = new ViewHolder();

            // A row that no block below draws shows as an empty view, never as a recycled row.
            convertView = new View(context);
            // 1 open gps
            if (userslist.get("isGps").equals("1") && (userslist.get("entype").equals("2")))
            {
                // Same "OPEN TODAY BETWEEN" label as the isOpen "1" block, with spaces around AND.
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder.streetname.setTypeface(font_t);
                holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder.time = (TextView) convertView.findViewById(R.id.tvtime);

                holder.streetname.setText(userslist.get("name"));

                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);


                StringBuffer sb = new StringBuffer();
                sb.append("OPEN TODAY BETWEEN ").append(userslist.get("openingDateTime")).append(" AND ").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

                // For an isGps "1" row that is also open or closed, the block below copies the
                // same row into these fields again.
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
                    public void onClick(View view) {

                        // Started from List.this. The grey block below uses the application
                        // context instead, with the same extras.
                        Intent i = new Intent(List.this, DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });

            }

            // An open entype "2" row. For an isGps "1" row, it replaces the view built above with
            // the same layout, text and target.
            if (userslist.get("isOpen").equals("1") && (userslist.get("entype").equals("2")))// 1 open
            {

                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder.streetname.setTypeface(font_t);
                holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder.time = (TextView) convertView.findViewById(R.id.tvtime);

                holder.streetname.setText(userslist.get("name"));

                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);


                StringBuffer sb = new StringBuffer();
                sb.append("OPEN TODAY BETWEEN ").append(userslist.get("openingDateTime")).append(" AND ").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

                // Same copy as above. Running twice for one row leaves the fields unchanged, since
                // both copies read the same map.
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
                    public void onClick(View view) {

                        Intent i = new Intent(List.this, DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });

            }

            // gray
            if (userslist.get("isOpen").equals("0") && (userslist.get("entype").equals("2")))

            {


                // A closed entype "2" row on the grey layout. It is still labelled with opening
                // and closing times and still opens DetailOpen.
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda_grey, null);

                holder1.include1 = (LinearLayout) convertView.findViewById(R.id.include1);
                holder1.streetname1 = (TextView) convertView.findViewById(R.id.tvstreetName1);
                holder1.streetname1.setTypeface(font_t);
                holder1.pic1 = (ImageView) convertView.findViewById(R.id.displayImage1);
                holder1.address1 = (TextView) convertView.findViewById(R.id.tvaddress1);
                holder1.time1 = (TextView) convertView.findViewById(R.id.tvtime1);


                holder1.streetname1.setText(userslist.get("name"));
                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder1.address1.setText(sb1);


                StringBuffer sb = new StringBuffer();
                sb.append("OPEN TODAY BETWEEN  ").append(userslist.get("openingDateTime")).append(" AND ").append(userslist.get("closingDateTime"));
                holder1.time1.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder1.pic1, options);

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

                holder1.include1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // DetailOpen here too, so closed and open entype "2" rows reach the same
                        // screen.
                        Intent i = new Intent(getApplicationContext(), DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });


            }

            // Rows with entype other than "2", or with an isOpen value matching no block, come
            // back as the empty view.
            return convertView;
        }


    }

    /**
     * Draws only entype "1" rows: open ones on food_adda labelled "OPEN UNTIL", and closed ones on
     * food_adda_grey labelled "OPEN TOMORROW". Both open Detailf, and any other row is returned as
     * a plain empty View.
     */
    class LazyAdapter6 extends BaseAdapter {
        private Context context;
        LayoutInflater mInflater;
        String image_url;
        ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
        Globals global;
        public LazyAdapter6(Context c, ArrayList<HashMap<String, String>> user_list ) {
            userlist = user_list;
            this.global = (Globals) context;
            context = c;
            mInflater = LayoutInflater.from(context);
        }
        public int getCount() {
            return userlist.size();
        }

        public Object getItem(int position) {
            return userlist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Two if tests that cannot both match, since one needs isOpen "1" and the other "0". For
         * example, entype "1" with isOpen "0" gives the grey row, and entype "2" matches neither
         * and returns the empty View.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            HashMap<String, String> userslist = userlist.get(position);
            int l = userslist.size();

            final ViewHolder holder = new ViewHolder();
            final ViewHolder1 holder1 = new ViewHolder1();


            // A row that no block below draws shows as an empty view, never as a recycled row.
            convertView = new View(context);
            // 1 open
            if (userslist.get("isOpen").equals("1") && (userslist.get("entype").equals("1")))
            {
                // Logs the number of keys in this row's map at error level under the tag size,
                // once per open row drawn.
                Log.e("size", String.valueOf(userslist.size()));

                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder.streetname.setTypeface(font_t);
                holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder.time = (TextView) convertView.findViewById(R.id.tvtime);

                holder.streetname.setText(userslist.get("name"));

                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);


                StringBuffer sb = new StringBuffer();
                // For example, closingDateTime "21:30" shows as "OPEN UNTIL 21:30".
                sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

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
                    public void onClick(View view) {

                        // Detailf, as for entype "1" rows in LazyAdapter, LazyAdapter4 and
                        // LazyAdapter8.
                        Intent i = new Intent(getApplicationContext(), Detailf.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });

            }

            // gray
            if (userslist.get("isOpen").equals("0") && (userslist.get("entype").equals("1")))

            {


                // A closed row: holder1 fills the grey layout's suffixed views.
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda_grey, null);

                holder1.include1 = (LinearLayout) convertView.findViewById(R.id.include1);
                holder1.streetname1 = (TextView) convertView.findViewById(R.id.tvstreetName1);
                holder1.streetname1.setTypeface(font_t);
                holder1.pic1 = (ImageView) convertView.findViewById(R.id.displayImage1);
                holder1.address1 = (TextView) convertView.findViewById(R.id.tvaddress1);
                holder1.time1 = (TextView) convertView.findViewById(R.id.tvtime1);


                holder1.streetname1.setText(userslist.get("name"));

                Double dis1=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df1=new DecimalFormat("#.##");

                StringBuffer sb11 = new StringBuffer();
                sb11.append(userslist.get("address")).append("@").append(df1.format(dis1)).append(" KM");
                holder1.address1.setText(sb11);

                StringBuffer sb111 = new StringBuffer();
                // Fixed text, so neither time from the row appears, although both are copied into
                // fields below.
                sb111.append("OPEN TOMORROW  ");
                holder1.time1.setText(sb111);

                mLoader.displayImage(userslist.get("bigimg"), holder1.pic1, options);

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


                holder1.include1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Closed entype "1" rows open Detailf, just like the open ones.
                        Intent i = new Intent(getApplicationContext(), Detailf.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });




            }

            // Rows with entype other than "1", or an isOpen other than "0" or "1", come back as
            // the empty view.
            return convertView;
        }


    }

    /**
     * Draws only entype "2" rows, both on the "OPEN TODAY BETWEEN" label. Open rows use food_adda
     * and closed rows use food_adda_grey, and both open DetailOpen. Other rows get an empty view.
     */
    class LazyAdapter7 extends BaseAdapter {
        /**
         * Fields and constructor follow the shared pattern. The certified-trucks listener builds
         * this adapter over get_Totaleventos when isCheck1 is true and point1 is 1.
         */
        private Context context;
        LayoutInflater mInflater;
        String image_url;
        ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
        Globals global;
        public LazyAdapter7(Context c, ArrayList<HashMap<String, String>> user_list ) {
            userlist = user_list;
            this.global = (Globals) context;
            context = c;
            mInflater = LayoutInflater.from(context);
        }
        public int getCount() {
            return userlist.size();
        }

        public Object getItem(int position) {
            return userlist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Two tests that cannot both match, split on isOpen "1" and "0". Rows with entype "1", or
         * with any other isOpen value, return the empty View.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            HashMap<String, String> userslist = userlist.get(position);
            int l = userslist.size();

            // The holder names are swapped compared with the other adapters: holder is the grey
            // ViewHolder1 and holder1 is the food_adda ViewHolder. So the open block below fills
            // holder1 and the grey block fills holder.
            final ViewHolder1 holder = new ViewHolder1();
            final ViewHolder holder1 = new ViewHolder();

            // A row that no block below draws shows as an empty view, never as a recycled row.
            convertView = new View(context);
            // 1 open
            if (userslist.get("isOpen").equals("1") && (userslist.get("entype").equals("2")))
            {

                // Logs the row map's key count under the tag size for each open row drawn.
                Log.e("size", String.valueOf(userslist.size()));


                // An open entype "2" row: food_adda with opening and closing times, and a tap that
                // opens DetailOpen.
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder1.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder1.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder1.streetname.setTypeface(font_t);
                holder1.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder1.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder1.time = (TextView) convertView.findViewById(R.id.tvtime);

                holder1.streetname.setText(userslist.get("name"));

                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder1.address.setText(sb1);


                StringBuffer sb = new StringBuffer();
                sb.append("OPEN TODAY BETWEEN  ").append(userslist.get("openingDateTime")).append(" AND ").append(userslist.get("closingDateTime"));
                holder1.time.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder1.pic, options);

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


                holder1.include.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Both blocks of this adapter open DetailOpen, and both start it from the
                        // application context.
                        Intent i = new Intent(getApplicationContext(), DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });




            }

            // gray
            if (userslist.get("isOpen").equals("0") && (userslist.get("entype").equals("2")))


            {

                // A closed entype "2" row: the same label text as the open row, but on the grey
                // layout, filled through holder.
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda_grey, null);

                holder.include1 = (LinearLayout) convertView.findViewById(R.id.include1);
                holder.streetname1 = (TextView) convertView.findViewById(R.id.tvstreetName1);
                holder.streetname1.setTypeface(font_t);
                holder.pic1 = (ImageView) convertView.findViewById(R.id.displayImage1);
                holder.address1 = (TextView) convertView.findViewById(R.id.tvaddress1);
                holder.time1 = (TextView) convertView.findViewById(R.id.tvtime1);


                holder.streetname1.setText(userslist.get("name"));

                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address1.setText(sb1);

                StringBuffer sb = new StringBuffer();
                sb.append("OPEN TODAY BETWEEN  ").append(userslist.get("openingDateTime")).append(" AND ").append(userslist.get("closingDateTime"));
                holder.time1.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic1, options);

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

                holder.include1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Same DetailOpen target and extras as the open block, with entityId, lat
                        // and lng renamed to entId, strlat and strlng.
                        Intent i = new Intent(getApplicationContext(), DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });




            }

            // Rows outside the two entype "2" cases come back as the empty view.
            return convertView;
        }


    }

    /**
     * Has the same five tests, layouts, labels and tap targets as LazyAdapter4, in the same order.
     * The last matching block wins here too, and a row matching no test gets back the convertView
     * argument.
     */
    class LazyAdapter8 extends BaseAdapter {
        private Context context;
        LayoutInflater mInflater;
        String image_url;
        ArrayList<HashMap<String, String>> userlist = new ArrayList<HashMap<String, String>>();
        Globals global;
        public LazyAdapter8(Context c, ArrayList<HashMap<String, String>> user_list ) {
            userlist = user_list;
            this.global = (Globals) context;
            context = c;
            mInflater = LayoutInflater.from(context);
        }
        public int getCount() {
            return userlist.size();
        }

        public Object getItem(int position) {
            return userlist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * For example, a row with isGps "0", isOpen "1" and entype "1" matches only the third
         * test, and returns a food_adda row labelled "OPEN UNTIL" that opens Detailf.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            // isGps, isOpen and entype are read by the tests as each condition proceeds. A missing
            // key makes equals run on null and throw.
            HashMap<String, String> userslist = userlist.get(position);
            int l = userslist.size();

            final ViewHolder holder = new ViewHolder();
            final ViewHolder1 holder1 = new ViewHolder1();

            // 1 open gps
            if (userslist.get("isGps").equals("1") && (userslist.get("entype").equals("2")))
            {
                // The first of two food_adda blocks for entype "2". An isOpen test below may
                // replace this row.
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder.streetname.setTypeface(font_t);
                holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder.time = (TextView) convertView.findViewById(R.id.tvtime);

                holder.streetname.setText(userslist.get("name"));

                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);


                StringBuffer sb = new StringBuffer();
                sb.append("OPEN TODAY BETWEEN").append(userslist.get("openingDateTime")).append("AND").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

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
                    public void onClick(View view) {

                        Intent i = new Intent(getApplicationContext(), DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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


                        startActivity(i);
                    }
                });

            }

            // Replaces the isGps block's view when both tests match, with identical text and
            // target.
            if (userslist.get("isOpen").equals("1") && (userslist.get("entype").equals("2")))// 1 open
            {

                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder.streetname.setTypeface(font_t);
                holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder.time = (TextView) convertView.findViewById(R.id.tvtime);

                holder.streetname.setText(userslist.get("name"));

                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);


                StringBuffer sb = new StringBuffer();
                sb.append("OPEN TODAY BETWEEN").append(userslist.get("openingDateTime")).append("AND").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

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
                    public void onClick(View view) {

                        Intent i = new Intent(getApplicationContext(), DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });

            }

            // An open entype "1" row. Neither earlier test can have matched, because both need
            // entype "2".
            if (userslist.get("isOpen").equals("1") && (userslist.get("entype").equals("1")))// 1 open
            {
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda, null);

                holder.include = (LinearLayout) convertView.findViewById(R.id.include);
                holder.streetname = (TextView) convertView.findViewById(R.id.tvstreetName);
                holder.streetname.setTypeface(font_t);
                holder.pic = (ImageView) convertView.findViewById(R.id.displayImage);
                holder.address = (TextView) convertView.findViewById(R.id.tvaddress);
                holder.time = (TextView) convertView.findViewById(R.id.tvtime);

                holder.streetname.setText(userslist.get("name"));

                Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df=new DecimalFormat("#.##");

                StringBuffer sb1 = new StringBuffer();
                sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                holder.address.setText(sb1);


                StringBuffer sb = new StringBuffer();
                sb.append("OPEN UNTIL ").append(userslist.get("closingDateTime"));
                holder.time.setText(sb);

                mLoader.displayImage(userslist.get("bigimg"), holder.pic, options);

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
                    public void onClick(View view) {

                        Intent i = new Intent(getApplicationContext(), Detailf.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });
            }

            // gray
            if (userslist.get("isOpen").equals("0") && (userslist.get("entype").equals("1")))

            {

                // A closed entype "1" row on the grey layout, labelled "OPEN TOMORROW" and opening
                // Detailf.
                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda_grey, null);


                holder1.include1 = (LinearLayout) convertView.findViewById(R.id.include1);
                holder1.streetname1 = (TextView) convertView.findViewById(R.id.tvstreetName1);
                holder1.streetname1.setTypeface(font_t);
                holder1.pic1 = (ImageView) convertView.findViewById(R.id.displayImage1);
                holder1.address1 = (TextView) convertView.findViewById(R.id.tvaddress1);
                holder1.time1 = (TextView) convertView.findViewById(R.id.tvtime1);


                holder1.streetname1.setText(userslist.get("name"));

                Double dis1=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df1=new DecimalFormat("#.##");

                StringBuffer sb11 = new StringBuffer();

                sb11.append(userslist.get("address")).append("@").append(df1.format(dis1)).append(" KM");
                holder1.address1.setText(sb11);


                StringBuffer sb111 = new StringBuffer();
                sb111.append("OPEN TOMORROW  ");
                holder1.time1.setText(sb111);

                mLoader.displayImage(userslist.get("bigimg"), holder1.pic1, options);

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

                holder1.include1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent i = new Intent(getApplicationContext(), Detailf.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });


            }

            // A closed entype "2" row on the grey layout. For an isGps "1" row, this is the view
            // returned, replacing the first block's.
            if (userslist.get("isOpen").equals("0") && (userslist.get("entype").equals("2")))

            {

                convertView = (LinearLayout) mInflater.inflate(R.layout.food_adda_grey, null);

                holder1.include1 = (LinearLayout) convertView.findViewById(R.id.include1);
                holder1.streetname1 = (TextView) convertView.findViewById(R.id.tvstreetName1);
                holder1.streetname1.setTypeface(font_t);
                holder1.pic1 = (ImageView) convertView.findViewById(R.id.displayImage1);
                holder1.address1 = (TextView) convertView.findViewById(R.id.tvaddress1);
                holder1.time1 = (TextView) convertView.findViewById(R.id.tvtime1);


                holder1.streetname1.setText(userslist.get("name"));

                Double dis1=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df1=new DecimalFormat("#.##");

                StringBuffer sb11 = new StringBuffer();
                sb11.append(userslist.get("address")).append("@").append(df1.format(dis1)).append(" KM");
                holder1.address1.setText(sb11);


                StringBuffer sb111 = new StringBuffer();
                sb111.append("OPEN TODAY BETWEEN").append(userslist.get("openingDateTime")).append("AND").append(userslist.get("closingDateTime"));
                holder1.time1.setText(sb111);

                mLoader.displayImage(userslist.get("bigimg"), holder1.pic1, options);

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

                holder1.include1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent i = new Intent(getApplicationContext(), DetailOpen.class);
                        i.putExtra("name",userlist.get(position).get("name"));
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

                        startActivity(i);
                    }
                });



            }

            // Returns the last matching block's view, or the unchanged convertView argument when
            // no test matched.
            return convertView;
        }


    }


}
