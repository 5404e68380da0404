/*
 * Shows one food truck's detail screen: its name, description and closing time, two images, a grid
 * of its stops, a horizontal strip of hashtag photos and a map. onCreate copies the truck's data
 * from Intent extras and preferences, builds the request token with hashMac1, sets the favourite
 * icon from Globals and starts the first request. Each background Runnable calls WebServiceHandler
 * and posts the result string to a main-thread Handler. Handlers use msg.obj at most to spot an
 * empty, failed result and read the data from Globals, chaining the next step: stops request, stop
 * grid, hashtag request, photo strip. The static token and timeX from onCreate feed every request,
 * so hashMac1 runs before any thread starts.
 */
package garlafen.streetfood1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Geocoder;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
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
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A plain Activity; the map comes from a MapFragment found through getFragmentManager in onCreate.
 */
public class DetailOpen extends Activity{
	private LinearLayoutManager mLinearLayoutManager;
	ImageLoader mLoader;
	GridView list;
	RecyclerView rec;
	Boolean moreSwitcher=true;
	ImageView menu,tw,fb,web,call,fav,ufav,more;
	Button less;
	TextView headerNametxt,tvLocation,txtphotos,street,address1,descr,tvaddress,txtschedule,tvtime,detail_read_all;
	LinearLayout include1,more1,less1;
	RelativeLayout include;
	/**
	 * Used both to build the SecretKeySpec and to pick the Mac in hashMac1, so changing it changes
	 * the token sent with every request.
	 */
	private static final String HASH_ALGORITHM = "HmacSHA256";
	/**
	 * Most of these are copied once from Intent extras in onCreate; the Runnables later overwrite
	 * city, strlat, strlng, foodId and entype from worker threads.
	 */
	String name,address,logo,bigimg,desc,openDay,openingDateTime,today,Current_server_time_seconds,
	closingDateTime,alias,entId,entype,
	date1,time,isOpen,foodId,distance,hashtag,instagramTag,strlat,strlng,isFav,isGps,id,day,timeX;
	/**
	 * devicePosition is set only when GPSTracker reports a location; stopPosition holds the last
	 * stop whose marker was tapped.
	 */
	LatLng stopPosition,devicePosition;
	/**
	 * date is rewritten by LazyAdapter.getView for every row; dateX is set once in onCreate and
	 * sent with the favourites request.
	 */
	String date,dayOfTheWeek,dateX;
	int viewWidth;
	/**
	 * Static, so every instance of this screen shares it; hashMac1 writes it and each
	 * WebServiceHandler call reads it.
	 */
	static String token;
	/**
	 * msg is the HMAC input, userKey followed by timeX.
	 */
	String msg,userKey,userSecret;
	/**
	 * km holds the last distance computed on a marker tap; distancein is the "distance"
	 * preference, where "kilometers" keeps km in the grid and any other value converts to miles.
	 */
	String km,distancein;
	WindowManager.LayoutParams lp ;
	ImageView share,map1;
	Typeface font,font_i,font_t;
	Double latitude,longitude;
	File cacheDir; 
	DisplayImageOptions options;
	GoogleMap map=null;
	GPSTracker gps;
	double deviceLatitude;
    double deviceLongitude;
    String latstr,lngstr,lang,city;
    
    /**
     * Coordinates of the most recently tapped stop, parsed in the marker listener.
     */
    double lat1,lng1;
    /**
     * The application object; it holds the login, favourite, stop and dish lists the handlers and
     * adapters read.
     */
    Globals global;
    Geocoder geocoder;
    DisplayMetrics displaymetrics;
    int width,height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_open);
		// The cast needs the manifest's application class to be Globals, or it throws
		// ClassCastException.
		global = ((Globals)getApplicationContext());
		
		mLoader=ImageLoader.getInstance();
		displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		width = displaymetrics.widthPixels;
		height = displaymetrics.heightPixels;
		cacheDir=StorageUtils.getOwnCacheDirectory(getApplicationContext(), "streetfood");
		mLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration config=new ImageLoaderConfiguration.Builder(this).build();
		ImageLoader.getInstance().init(config);
		Display display = getWindowManager().getDefaultDisplay();
		 Point size = new Point();
		 display.getSize(size);
		 width = size.x;
		 height = size.y;

		 // Create global configuration and initialize ImageLoader with this configuration
		 mLoader.init(config);
		 // Memory and disk caching apply only where these options are passed, which is the photo
		 // strip; the two displayImage calls below use the defaults.
		 options = new DisplayImageOptions.Builder()
		 .cacheInMemory()
		 .cacheOnDisc()
		 .build();
		latitude=45.507102;
		longitude=-73.587407;
     
        // createFromAsset throws when a file is missing, so each name must match a file under
        // assets/fonts.
        font = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLight.ttf");
        font_i= Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLightItalic.ttf");
        font_t= Typeface.createFromAsset(getAssets(), "fonts/TitlingGothicFB Comp Regular_0.otf");
        headerNametxt=(TextView)findViewById(R.id.headerNametxt); 
        detail_read_all=(TextView)findViewById(R.id.detail_read_all);
        more=(ImageView)findViewById(R.id.more);
        less=(Button)findViewById(R.id.less);
        headerNametxt.setTypeface(font_t);
        tvLocation=(TextView)findViewById(R.id.txtLocation);
        tvLocation.setTypeface(font_t);
        txtschedule=(TextView)findViewById(R.id.txtschedule);
        txtschedule.setTypeface(font_t);
        street=(TextView)findViewById(R.id.street);
        street.setTypeface(font_t);
        address1=(TextView)findViewById(R.id.address);
        address1.setTypeface(font);
        descr=(TextView)findViewById(R.id.desc);
        descr.setTypeface(font);
        tvaddress=(TextView)findViewById(R.id.tvaddress);
        tvaddress.setTypeface(font);
        tvtime=(TextView)findViewById(R.id.tvtime);
        tvtime.setTypeface(font);
        txtphotos=(TextView)findViewById(R.id.txtPhotos);
        txtphotos.setTypeface(font_t);
        list=(GridView)findViewById(R.id.list);
        web=(ImageView)findViewById(R.id.web);
        menu=(ImageView)findViewById(R.id.menu);
        // fav is the empty-heart icon and ufav the filled one; the code below shows one and hides
        // the other.
        fav=(ImageView)findViewById(R.id.empty);
        ufav=(ImageView)findViewById(R.id.filled);
        map1=(ImageView)findViewById(R.id.map);
        share=(ImageView)findViewById(R.id.share);
        fb=(ImageView)findViewById(R.id.fb);
        rec=(RecyclerView)findViewById(R.id.rec);
        rec.setHasFixedSize(true);
        include=(RelativeLayout)findViewById(R.id.include);
        include1=(LinearLayout)findViewById(R.id.include1);
        // Stays hidden until a stop's marker is tapped, when it takes the place of include.
        include1.setVisibility(View.GONE);
        more1=(LinearLayout)findViewById(R.id.more1);
        less1=(LinearLayout)findViewById(R.id.less1);
        tw=(ImageView)findViewById(R.id.tw);
		call=(ImageView)findViewById(R.id.call);
		ImageView productimage=(ImageView)findViewById(R.id.productimage);
		ImageView logoimg=(ImageView)findViewById(R.id.logo);
		LinearLayout hum=(LinearLayout)findViewById(R.id.hum);
		// Closes the screen; back presses are ignored, so this tap is the in-screen way out.
		hum.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				finish();
			}
			
		});
		// Missing preferences fall back to a single space, which matches none of "English",
		// "montreal" or "kilometers", so the screen then takes the French, New York and miles
		// branches.
		SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(this);
		city=sp.getString("city", " ");
		distancein=sp.getString("distance", " ");
		lang=sp.getString("lang", " ");
		
		name=getIntent().getStringExtra("name");
		address=getIntent().getStringExtra("address");
		entId=getIntent().getStringExtra("entId");
		// The entId extra must be set: Log.e throws a NullPointerException for a null message.
		// entId also keys the favourite scan and both the stops and favourite requests.
		Log.e("entId", entId);
		id=getIntent().getStringExtra("id");
		logo=getIntent().getStringExtra("logo");
		bigimg=getIntent().getStringExtra("bigimg");
		desc=getIntent().getStringExtra("desc");
		date1=getIntent().getStringExtra("date");
		openDay=getIntent().getStringExtra("openDay");
		openingDateTime=getIntent().getStringExtra("openingDateTime");
		closingDateTime=getIntent().getStringExtra("closingDateTime");
		// closingDateTime must likewise be present, for this log call and for the "open until"
		// text.
		Log.e("close", closingDateTime);
		today=getIntent().getStringExtra("today");
		day=getIntent().getStringExtra("day");
		Current_server_time_seconds=getIntent().getStringExtra("Current_server_time_seconds");
		foodId=getIntent().getStringExtra("foodId");
		isOpen=getIntent().getStringExtra("isOpen");
		alias=getIntent().getStringExtra("alias");
		distance=getIntent().getStringExtra("distance");
		instagramTag=getIntent().getStringExtra("instagramTag");
		strlat=getIntent().getStringExtra("strlat");
		strlng=getIntent().getStringExtra("strlng");
		isGps=getIntent().getStringExtra("isGps");
		entype=getIntent().getStringExtra("entype");
		// hashtag comes from the same "instagramTag" extra as instagramTag; it feeds the photos
		// title and the hashtag request.
		hashtag=getIntent().getStringExtra("instagramTag");
		// The calendar's zone does not change the instant it holds. The time field is the current
		// clock time in Montreal, so 16:00 UTC gives "11:00" in winter and "12:00" in summer.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
		Date currentLocalTime = cal.getTime();
		DateFormat date = new SimpleDateFormat("HH:mm");
		date.setTimeZone(TimeZone.getTimeZone("America/Montreal"));
		time = date.format(currentLocalTime);
		// Milliseconds become whole seconds, e.g. 1700000000123 gives 1700000000; the cast to int
		// overflows once seconds pass Integer.MAX_VALUE (2147483647).
		int i = (int) (cal.getTimeInMillis()/1000);
		Log.e("i", String.valueOf(i));
		// timeX is sent with each request and is also part of the HMAC input, so the token matches
		// only this value.
		timeX=String.valueOf(i);
		Calendar c = Calendar.getInstance();
		// Today's date in Montreal in yyyy-MM-dd form, sent with the favourites request.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		sdf.setTimeZone(TimeZone.getTimeZone("America/Montreal"));
		dateX = sdf.format(c.getTime());
		Log.e("date", dateX);
		
		 userKey="AndroidAPP";
		 userSecret="YOUR_USER_SECRET";
		 // For timeX "1700000000" the signed text is "AndroidAPP1700000000".
		 msg=userKey+timeX;
		 try {
			// The return value is dropped because hashMac1 also stores the hex digest in the
			// static token. On failure token keeps its earlier value, null if no instance has
			// signed yet.
			hashMac1(msg,userSecret);
		} catch (SignatureException e5) {
			e5.printStackTrace();
		}
		 // The first favourite whose "entityId" equals entId shows the filled icon and ends the
		 // scan; entries checked before it show the empty one. An empty list leaves the layout's
		 // icons as they are, and any exception, such as a missing "entityId", is caught and
		 // printed.
		 try
			{
				Log.e("favabb1111", "abbbb");
				for(int j=0;j<global.get_favdta().size();j++)
				{
					Log.e("favab1", "abbbb");
					if(global.get_favdta().get(j).get("entityId").equals(entId))
					{
						Log.e("favab2", "if");
						fav=(ImageView)findViewById(R.id.empty);
						ufav=(ImageView)findViewById(R.id.filled);
						fav.setVisibility(View.GONE);
						ufav.setVisibility(View.VISIBLE);
						Log.e("favab3", "if");
				break;
					}
					else
					{
						Log.e("else", "else");
						ufav.setVisibility(View.GONE);
						fav.setVisibility(View.VISIBLE);
						
					}
				}
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		
		// Its result arrives through EntityListHandler, which cannot run until onCreate returns
		// because both use the main thread, so the views set up below are ready by then.
		new Thread(null,EntityListService1,"").start();
		Log.e("a", String.valueOf(global.get_CategoryList()));
		
		
		headerNametxt.setText(Html.fromHtml(name));
		address1.setText(alias);
        street.setText(Html.fromHtml(name));
        descr.setText(desc);
        
        // Loaded with the default options, not the caching options built above.
        mLoader.displayImage(bigimg, productimage);
        mLoader.displayImage(logo, logoimg);
         
         
    	// English shows closingDateTime as given, e.g. "OPEN UNTIL 22:00:00"; any other language
    	// shows the French upper-cased, "OUVERT JUSQU'À 22:00:00".
    	if(lang.equals("English")){
    		
    		StringBuffer sb=new StringBuffer();
			sb.append("OPEN UNTIL ").append(closingDateTime);
			tvtime.setText(sb);
        }
    	else
    	{
    		StringBuffer sb=new StringBuffer();
			sb.append("Ouvert jusqu'à ").append(closingDateTime);
			tvtime.setText(sb.toString().toUpperCase());
    	}
		
    	StringBuffer sb11=new StringBuffer();
		// A hashtag of "tacos" gives "PHOTOS #tacos"; a null one appends "null".
		sb11.append("PHOTOS #").append(hashtag);
        txtphotos.setText(sb11);
		
         // MAX_VALUE lifts the line limit to show the whole description; less returns it to one
         // line.
         more.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				more.setVisibility(View.GONE);
				less.setVisibility(View.VISIBLE);
				descr.setSingleLine(false);
				  descr.setMaxLines(Integer.MAX_VALUE);
				
			}
        	 
         });
         
         less.setOnClickListener(new OnClickListener(){

 			@Override
 			public void onClick(View arg0) {
 				less.setVisibility(View.GONE);
 				more.setVisibility(View.VISIBLE);
 				descr.setSingleLine(true);
 				
 			}
         	 
          });
         // The stop area's height switches between 500 and 150; these are raw pixels, not dp, so
         // the visible size depends on screen density.
         more1.setOnClickListener(new OnClickListener(){

 			@Override
 			public void onClick(View v) {
 				more1.setVisibility(View.GONE);
				less1.setVisibility(View.VISIBLE);
				LinearLayout   rlp= ( LinearLayout  )findViewById(R.id.ll);
				LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) rlp.getLayoutParams();
				lp.width= LinearLayout.LayoutParams.MATCH_PARENT;
				lp.height=500;
 				
 			}
         	 
          });
         less1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				less1.setVisibility(View.GONE);
				more1.setVisibility(View.VISIBLE);
				LinearLayout   rlp= ( LinearLayout  )findViewById(R.id.ll);
				LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) rlp.getLayoutParams();
				lp.width= LinearLayout.LayoutParams.MATCH_PARENT;
				lp.height=150;
			}
        	 
         });

         // With an empty login list only a top, orange-red snackbar appears. Otherwise the icons
         // flip at once and favHandler flips them back if the request returns an empty string.
         fav.setOnClickListener(new OnClickListener(){

 			@Override
 			public void onClick(View v) {
 				if(global.get_Login().size()==0)
 				{
 					Snackbar snackbar = Snackbar.make(
 							(CoordinatorLayout)findViewById(R.id.coordinatorLayout), 
 							"You must login to add this truck to your favorite list", 
 							Snackbar.LENGTH_LONG);
 					View view = snackbar.getView();
 					CoordinatorLayout.LayoutParams params =(CoordinatorLayout.LayoutParams)view.getLayoutParams();
 					params.gravity = Gravity.TOP;
 					view.setLayoutParams(params);
 					view.setBackgroundColor(Color.parseColor("#E25934"));
 					snackbar.show();
 				}
 				else
 				{
 				new Thread(null,
 						AddfavService, "").start();
 						fav.setVisibility(View.GONE);
 						ufav.setVisibility(View.VISIBLE);
 				}
 				
 			}
         	 
          });
         
         // Sends the same Fav request as the empty icon, with no login check; AddfavService reads
         // the first login entry, so this assumes get_Login() is not empty.
         ufav.setOnClickListener(new OnClickListener(){

 			@Override
 			public void onClick(View v) {
 				new Thread(null,
						AddfavService, "").start();
 				ufav.setVisibility(View.GONE);
				fav.setVisibility(View.VISIBLE);
 			}
         	 
          });
         // Opens the system chooser for plain-text ACTION_SEND; the body and subject are fixed
         // strings, not the truck's data.
         share.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        	    sharingIntent.setType("text/plain");
        	    String shareBody = "Text";
        	    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        	    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
        	    startActivity(Intent.createChooser(sharingIntent, "Share using"));
				
			}
        	 
         });
         
         // The explicit class name targets the Google Maps app; if it is not installed,
         // startActivity throws ActivityNotFoundException.
         map1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				String uri = "http://maps.google.com/";
        		Intent intent = new Intent(Intent.ACTION_VIEW, 
        		Uri.parse(uri));
        		intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        		startActivity(intent);
				
			}
        	 
         });
         
         // map is null on first creation, so the fragment is looked up here; the camera move at
         // zoom 10 below replaces this one at zoom 12.
         if(map == null)
         {
        	 map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
        	 map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.506776,-73.590803), 12.0f));
         }
         
         map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
 
         map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.506776,-73.590803 ), 10.0f));
			
         gps=new GPSTracker(DetailOpen.this);
         // Without a location, deviceLatitude and deviceLongitude keep their default of 0.0. The
         // marker distance is then measured from 0,0.
         if(gps.canGetLocation()){
             // These stay 0.0 when no location is available, and every marker-tap distance uses
             // them.
             deviceLatitude = gps.getLatitude();
             deviceLongitude = gps.getLongitude();
             latstr=String.valueOf(deviceLatitude);
             lngstr=String.valueOf(deviceLongitude);
              devicePosition=new LatLng(deviceLatitude,deviceLongitude);
              geocoder = new Geocoder(this, Locale.getDefault());
             
         }else{
          gps.showSettingsAlert();
          
          }
         
	}
	/**
	 * Maps the stored city to "montreal" or "newyork" and the language to "en" or "fr". The city
	 * overwrites the shared city field; the language code goes into a local, so lang keeps the
	 * stored preference.
	 */
	Runnable AddfavService=new Runnable(){

		@Override
		public void run() {
			 String resultt="";
				if(city.equals("montreal"))
			 		  {
			 			  city="montreal";
			 		  }
					  else
					  {
						city="newyork";  
					  }
				
			 	  String lang=DetailOpen.this.lang;
			 	  if(lang.equals("English"))
						{
						lang="en";	
						}
						else
						{
							lang="fr";	
						}
				 // Throws IndexOutOfBoundsException on this worker thread if no user is logged in.
				 String  uid = global.get_Login().get(0).get("id");
	      	  try{
	      		  // On any exception resultt stays "", which favHandler reads as a failure.
	      		  resultt=WebServiceHandler.Fav(getApplicationContext(),userKey,token,timeX,city,entId,lang,uid);
	      	  }
	      	  catch(Exception e)
	      	  {
	      		e.printStackTrace();
	      	  }
         Message msg =new Message();
          msg.obj=resultt;
          
          favHandler.sendMessage(msg);
		}
		
	};
	
	/**
	 * Handlers made at field initialisation belong to the thread that builds the activity, the
	 * main thread. handleMessage can therefore touch views. The results come from Globals, not
	 * from msg.obj. An empty msg.obj means the favourite call failed: the two icons are swapped
	 * back and nothing is reloaded.
	 */
	Handler favHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if ("".equals(msg.obj)) {
				// Swapping the two visibilities undoes the click: after tapping the empty icon,
				// fav is GONE and ufav VISIBLE, and this turns them back.
				int shown=fav.getVisibility();
				fav.setVisibility(ufav.getVisibility());
				ufav.setVisibility(shown);
				return;
			}
			// A non-empty result refreshes the favourites list on another thread.
			new Thread(null,
					FavListService, "").start();
		}
	};
	/**
	 * Sends fixed values for the favourites request. It overwrites the city, strlat, strlng, foodId
	 * and entype fields; the language goes into a local, so lang keeps the stored preference.
	 */
	Runnable FavListService=new Runnable(){

		@Override
		public void run() {
			String resultt="";
			 
					String lang="en";	
			city="montreal";
			
			Double lat=45.506776;
			
			strlat=lat.toString();
			Double lng=-73.590803;
			
			strlng=lng.toString();
			String radius="33333";
			String getAll="0";
			foodId="all";
			// Reached only after AddfavService, which has already read the same first login entry.
			String	  uid = global.get_Login().get(0).get("id");
			entype="5";
			 
			
			  try{
				  // On failure resultt stays "", but FavListHandler ignores msg.obj either way.
				  resultt=WebServiceHandler.Favdata(getApplicationContext(),userKey,token,city,timeX,strlat,strlng,radius,entype,getAll,time,dateX,foodId,lang,uid);
			  }
			  catch(Exception e)
			  {
				e.printStackTrace();
			  }
			 Message msg =new Message();
	          
	          msg.obj=resultt;
			FavListHandler.sendMessage(msg);
			
		}
		
		
	};
	Handler FavListHandler=new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
				// Only logs the refreshed list size; the icons are not re-synced from it.
				Log.e("sizeeee", String.valueOf(global.get_favdta().size()));
		}
	};
	Runnable EntityListService1=new Runnable(){

		@Override
		public void run() {
			String resultt="";
			// Reads the city from Globals, not the preference; any value other than "montreal"
			// becomes "newyork". HashListService later sends this same shared city.
			if(global.get_City().equals("montreal"))
	 		  {
	 			  city="montreal";
	 		  }
			  else
			  {
				city="newyork";  
			  }
			Double lat=45.506776;
			  String lat2=lat.toString();
			 Double lng=-73.590803;
			  String lng2=lng.toString();
			  String entype="2";
			  String timezone="America/Montreal";
			  
			  // Sends the fixed uid 5960 whatever the login state.
			  String uid="5960";

			try{
				// entId selects this truck's stops, which the handler then reads from
				// get_CategoryList1().
				resultt=WebServiceHandler.Enity1(getApplicationContext(),userKey,token,timeX,city,lat2,lng2,entype,entId,timezone,uid);
			}
			catch(Exception e)
			{
			e.printStackTrace();
			}
			Message msg =new Message();
			msg.obj=resultt;
			EntityListHandler.sendMessage(msg);
		}
		

	};
	Handler EntityListHandler=new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			// The grid is rebuilt from Globals after the request finishes. An empty msg.obj means
			// the request failed: the list, which may hold another truck's stops, is emptied first
			// and a message shown.
			if ("".equals(msg.obj)) {
				global.set_CategoryList1(new ArrayList<HashMap<String, String>>());
				Toast.makeText(getApplicationContext(), lang.equals("English") ? "Could not reach the server, try again later."
						: "Impossible de joindre le serveur, réessayez plus tard.", Toast.LENGTH_LONG).show();
			}
			// A new adapter is built on each result, so the grid always shows the current list
			// object from Globals.
			list.setAdapter(new LazyAdapter(getApplicationContext(), global.get_CategoryList1()));
			Log.e("size1", String.valueOf(global.get_CategoryList1().size()));
			// Started only after the stops result, so city has already been set by
			// EntityListService1.
			new Thread(null,HashListService, "").start();
		}
	};
	
	Runnable HashListService=new Runnable(){

		@Override
		public void run() {
			String resultt="";
			String lang=DetailOpen.this.lang;
			if(lang.equals("English"))
	 		{
	 			lang="en";	
	 		}
	 		else
	 		{
	 			lang="fr";	
	 		}
			// hashtag must not be null; Log.e throws for a null message, ending this worker thread
			// before the request.
			Log.e("hash", hashtag);
			 
			  try{
				  resultt=WebServiceHandler.Hashtag(getApplicationContext(),userKey,token,city,timeX,lang,hashtag);
			  }
			  catch(Exception e)
			  {
				e.printStackTrace();
			  }
			 Message msg = new Message();
			
			msg.obj=resultt;
			HashListHandler.sendMessage(msg);
		}
		
	};
	Handler HashListHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
Log.e("hashrec", String.valueOf(global.get_DishList()));
Log.e("sizerec", String.valueOf(global.get_DishList().size()));
	// A new horizontal layout manager and adapter replace any earlier ones each time a result
	// arrives.
	mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
	mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

	rec.setLayoutManager(mLinearLayoutManager);
	rec.setAdapter(new LazyAdapter1(getApplicationContext(), global.get_DishList()));
		}
		
	};
	

	/**
	 * Adapter for the photo strip; each item loads the entry's "photo" URL into an ImageView using
	 * the caching options.
	 */
	class LazyAdapter1 extends RecyclerView.Adapter<LazyAdapter1.CustomViewHolder> {
		Globals global; 
		private Context context;
		ArrayList<HashMap<String,String>> userlist;
		String image_url;
		

		 @Override
		    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		        // With a null root the item's XML layout_width and layout_height are ignored, and
		        // the RecyclerView supplies default parameters.
		        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item, null);
		        CustomViewHolder viewHolder = new CustomViewHolder(view);
		        return viewHolder;
		    }

		    @Override
		    public void onBindViewHolder(CustomViewHolder customViewHolder,final int position) {
		    	mLoader.displayImage(userlist.get(position).get("photo"), customViewHolder.imageView, options);
		    }

		    @Override
		    public int getItemCount() {
		        return userlist.size();
		    }

		    class CustomViewHolder extends RecyclerView.ViewHolder {
		        protected ImageView imageView;

		        public CustomViewHolder(View view) {
		            super(view);
		            imageView = (ImageView) view.findViewById(R.id.iv);
		        }
		    }
		
	    	
		public LazyAdapter1(Context context,ArrayList<HashMap<String, String>> user_list) {
		// Keeps the list passed in, not a copy, so getItemCount reports that list's size at call
		// time.
		userlist = user_list;
		global=((Globals)context);
		this.context=context;
		}
	
};
/**
 * Adapter for the stop grid; each getView call inflates a fresh row_list view, formats distance
 * and hours, and wires the row's marker to the map.
 */
class LazyAdapter extends BaseAdapter {
	Globals global;
    private Context context;
	ArrayList<HashMap<String,String>> userlist;
	String image_url;
    public LazyAdapter(Context c,ArrayList<HashMap<String, String>> user_list) {
    	
	userlist = user_list;
	global=((Globals)context);
    context=c;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        
        HashMap<String, String> userslist=userlist.get(position);
         int size=userslist.size();
        
            holder=new ViewHolder();
            LayoutInflater minflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout convertView1 = (LinearLayout) minflater.inflate(R.layout.row_list, null);
			TextView aaddress = (TextView)convertView1. findViewById(R.id.address);
			
			
			TextView time = (TextView)convertView1.findViewById(R.id.time);
			ImageView marker = (ImageView)convertView1.findViewById(R.id.marker);
			
			if(distancein.equals("kilometers"))
			{
				Double dis=Double.parseDouble(userslist.get("distance"));
                DecimalFormat df = new DecimalFormat("#.##");
                StringBuffer sb1=new StringBuffer();
        		sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" KM");
                aaddress.setText(sb1);
			}
			else
			{
				Double dis=Double.parseDouble(userslist.get("distance"))*0.621371192;
                DecimalFormat df = new DecimalFormat("#.##");
                StringBuffer sb1=new StringBuffer();
        		sb1.append(userslist.get("address")).append("@").append(df.format(dis)).append(" M");
                aaddress.setText(sb1);
			}
			
			// Today's date in Montreal, compared case-insensitively with the row's "date" to
			// choose between the "today" and "opens on" wording.
			Calendar c = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			sdf.setTimeZone(TimeZone.getTimeZone("America/Montreal"));
			date = sdf.format(c.getTime());
			Log.e("daydate", date);
			// Sets global from the activity's application before it is read just below.
			global=((Globals)getApplicationContext());
			
			 // Chooses wording from Globals' language, "en", not from the lang preference used
			 // elsewhere on this screen.
			 if (global.get_Language().equals("en")) {
         if(date.equalsIgnoreCase(userlist.get(position).get("date")))
         {
        	 Log.e("dayif", "if");
        	 StringBuffer sb1=new StringBuffer();
     		// For a stop on today's date gives e.g. "OPEN TODAY BETWEEN 11:00:00 AND 14:00:00";
     		// times are shown as stored.
     		sb1.append("OPEN ").append("TODAY BETWEEN ").append(userslist.get("openingDateTime")).append(" AND ").append(userslist.get("closingDateTime"));
        	 time.setText(sb1);
         }
        
         else
         {
        	 Log.e("dayif", "else");
        	 StringBuffer sb2=new StringBuffer();
      		sb2.append("OPENS ").append(userslist.get("date")).append(" FROM ").append(userslist.get("openingDateTime")).
      		append(" TO ").append(userslist.get("closingDateTime"));
            time.setText(sb2);
        	   
        	   }
		}
			 else
			 {
				 if (date.equalsIgnoreCase(userlist.get(position).get("date"))) {
		        	 StringBuffer sb1=new StringBuffer();
		      		// substring(0,5) keeps "HH:mm" from "22:00:00", giving "OUVERT JUSQU'À 22:00";
		      		// a time shorter than five characters throws StringIndexOutOfBoundsException.
		      		sb1.append("Ouvert jusqu'à ").append(userslist.get("closingDateTime").substring(0,5));
		            time.setText(sb1.toString().toUpperCase());
		         }
		        
		         else
		         {
		        	 Log.e("dayif", "else");
		        	 StringBuffer sb2=new StringBuffer();
		      		sb2.append("Ouvre le ").append(userslist.get("date")).append(" DE ").append(userslist.get("openingDateTime").substring(0,5)).
		      		append(" à ").append(userslist.get("closingDateTime").substring(0,5));
		            time.setText(sb2.toString().toUpperCase());
		        	   
		        	   }
			 
			 }
		
			// A tap swaps the detail panel for include1 and adds a marker for this row's stop.
			// Earlier markers are not cleared, so each tap adds one more.
			marker.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View arg0) {
					include.setVisibility(View.GONE);
					include1.setVisibility(View.VISIBLE);
					
		// Parses the tapped row's own stop coordinates. A null or non-numeric value throws here.
		lat1=Double.parseDouble(userlist.get(position).get("lat"));
		  
        lng1=Double.parseDouble(userlist.get(position).get("lng"));
        // Haversine distance between the device location and the truck
        final double  radiusofearth = 6371; //kilometers
        // For one degree of latitude at the same longitude, a is 0.0174533 radians and the
        // distance 6371 × 0.0174533 ≈ 111.19 km.
        double  latDiff = Math.toRadians(lat1-deviceLatitude);
        double  lngDiff =  Math.toRadians(lng1-deviceLongitude);
        double  sinanglediff =  Math.sin(latDiff/2);
        double  sinanglediffdivided =  Math.sin(lngDiff/2);
        double  haversine =   (sinanglediff * sinanglediff) + (Math.cos(Math.toRadians(deviceLatitude)) * Math.cos(Math.toRadians(lat1)) * (sinanglediffdivided * sinanglediffdivided));
       //Result of this Calc.
        final double  a = 2 * Math.atan2( Math.sqrt(haversine), Math.sqrt(1 - haversine));
        final float  km1 =  (float)(radiusofearth * a);
         // The "##.##" pattern does not limit integer digits, so 111.19 prints as "111.19" and
         // 8740.5 as "8740.5".
         km = new DecimalFormat("##.##").format(km1);
        
        stopPosition = new LatLng(lat1, lng1);
        
        // delcare marker object
        MarkerOptions marker = new MarkerOptions().position(stopPosition).title(name);
       
        // The name and distance go into the map's accessibility description; the marker's title is
        // the name alone.
        map.setContentDescription(name+"\n"+km);
		
        
        // showInfoWindow shows the title at once without a tap on the marker.
        map.addMarker(marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.black))).showInfoWindow();
					}
					
				});
				
			return convertView1;

    }
    

}
class ViewHolder{
	LinearLayout include;
	TextView streetname,time,address;
	ImageView pic;
	
}
/**
 * Each byte becomes two lowercase hex digits, negatives as unsigned, so -1 gives "ff" and 10 gives
 * "0a"; a 32-byte HMAC yields 64 characters.
 */
public static String toHexString(byte[] bytes) {
    Formatter formatter = new Formatter();

    for (byte b : bytes) {
        formatter.format("%02x", b);
    }

    return formatter.toString();
}

/**
 * Computes HMAC-SHA256 over text with secretKey's bytes as the key, both in the platform default
 * charset. The hex digest is stored in the static token before being returned, so callers may
 * ignore the result. A missing algorithm or a rejected key becomes a SignatureException, and token
 * then stays unchanged.
 */
public static String hashMac1(String text, String secretKey) throws SignatureException {

    try {
        Key sk = new SecretKeySpec(secretKey.getBytes(), HASH_ALGORITHM);
        Mac mac = Mac.getInstance(sk.getAlgorithm());
        mac.init(sk);
        final byte[] hmac = mac.doFinal(text.getBytes());
        token=toHexString(hmac);
        return toHexString(hmac);
    } catch (NoSuchAlgorithmException e1) {
        throw new SignatureException("error building signature, no such algorithm in device "+HASH_ALGORITHM);
    }
    catch (InvalidKeyException e) {
        throw new SignatureException("error building signature, invalid key "+HASH_ALGORITHM);
    }
}

// Back button is ignored on this screen
@Override
public void onBackPressed() {
     
}
}
