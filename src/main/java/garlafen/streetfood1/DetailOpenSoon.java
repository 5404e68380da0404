/*
 * Shows the detail screen for a food entity that opens the next day. onCreate reads the entity's
 * fields from intent extras and its settings from shared preferences, then fills the header, the
 * address with distance and the opening label. It then starts a thread that runs
 * EntityListService, which calls WebServiceHandler.Enity and posts the string result to
 * EntityListHandler. On the main thread that handler binds the hours grid, through LazyAdapter, to
 * the list held by the Globals application object. The website and call buttons read row 0 of that
 * shared list, and getView colours the row whose day name equals dayOfTheWeek.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class DetailOpenSoon  extends Activity{

	GestureDetector gestureDetector = null;
	GridView list;
	
	HorizontalScrollView horizontalScrollView;
	TextView tvaddress,tvtime,headerNametxt,street,address1,descr;
	File cacheDir;
	ImageLoader mLoader;
	DisplayImageOptions options;
	DisplayMetrics displaymetrics;
	int height;
	int width,viewWidth;
	WindowManager.LayoutParams lp;
	ImageView web,menu,map,share,fb,tw,call,more;
	/**
	 * Filled from the launching intent's extras in onCreate; each is null when the caller did not
	 * put that extra.
	 */
	String openDay,openingDateTime,closingDateTime,today,day,Current_server_time_seconds,
	foodId,isGps,instagramTag,address,name,desc,alias,entype;
	/**
	 * city, distancein and lang come from default shared preferences with " " as fallback; entId
	 * comes from the intent and is sent in the entity request.
	 */
	String city,distancein,lang,entId;
	Button less;
	Typeface font_t,font,font_i;
	
	/**
	 * Back is swallowed, so the hum view's click handler, which calls finish, is the way to leave
	 * this screen.
	 */
	@Override
	public void onBackPressed() {
		//disabling back key
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food_adda_detail);
		
		 // The cast requires the application class to be Globals, otherwise it throws
		 // ClassCastException.
		 global = (Globals) getApplicationContext();
		 mLoader = ImageLoader.getInstance();

			displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			width=displaymetrics.widthPixels;
			height=displaymetrics.heightPixels;

			cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(),"streetfood");
			mLoader = ImageLoader.getInstance();
		 
		 ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
			// Initialize ImageLoader with configuration.
			ImageLoader.getInstance().init(config);
		 
			
			Display display = getWindowManager().getDefaultDisplay();
	        Point size = new Point();
	        display.getSize(size);
	         // Overwrites the width and height just read from DisplayMetrics with the display's
	         // size in pixels.
	         width = size.x;
	         height = size.y;
		    // init instance with default configuration
		    mLoader.init(config);
		     // Options that keep loaded images in memory and on disc.
		     options = new DisplayImageOptions.Builder()
		        .cacheInMemory()
		        .cacheOnDisc()
		        .build();
		 latitude=45.507102;
		   longitude=-73.587407;
		    
		   // The titling font is applied to the header and street name; the light font is used for
		   // address, description, distance and time.
		   font = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLight.ttf");
		   font_i = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLightItalic.ttf");
		   font_t = Typeface.createFromAsset(getAssets(), "fonts/TitlingGothicFB Comp Regular_0.otf");
		    

			                SharedPreferences sharedPreferences = PreferenceManager
			                        .getDefaultSharedPreferences(this);
			                 // A missing preference yields " ", which matches neither "kilometers"
			                 // nor "English" below, so such a user gets miles and French text.
			                 city = sharedPreferences.getString("city", " ");
			               distancein = sharedPreferences.getString("distance", " ");
			               lang = sharedPreferences.getString("lang", " ");
			               
			               headerNametxt=(TextView)findViewById(R.id.headerNametxt);
			               headerNametxt.setTypeface(font_t);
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
			               
			               
			               list=(GridView)findViewById(R.id.list);
			               
			               web=(ImageView)findViewById(R.id.web);
		                   menu=(ImageView)findViewById(R.id.menu);
		                   map=(ImageView)findViewById(R.id.map);
		                   share=(ImageView)findViewById(R.id.share);
		                   fb=(ImageView)findViewById(R.id.fb);
		                   tw=(ImageView)findViewById(R.id.tw);
		                   call=(ImageView)findViewById(R.id.call);
		                   less=(Button)findViewById(R.id.less);
		                   more=(ImageView)findViewById(R.id.more);
		                   LinearLayout hum=(LinearLayout)findViewById(R.id.hum);
		                   ImageView productimage=(ImageView)findViewById(R.id.productimage);
		                   ImageView logoimg=(ImageView)findViewById(R.id.logo);
		                  
		                   
		                   hum.setOnClickListener(new View.OnClickListener() {
		   					
		   					@Override
		   					public void onClick(View v) {
		   						
		   						DetailOpenSoon.this.finish();
		   					}
		   				});
		                   
		                   
		                   name=getIntent().getStringExtra("name");
		                   address=getIntent().getStringExtra("address");
		                   entId=getIntent().getStringExtra("entId");
		                   Log.e("entId",entId);
		                   // id, logo, bigimg, date1, isOpen, distance, strlat and strlng are
		                   // fields declared further down in the class.
		                   id=getIntent().getStringExtra("id");
		                   logo=getIntent().getStringExtra("logo");
		                   bigimg=getIntent().getStringExtra("bigimg");
		                   desc=getIntent().getStringExtra("desc");
		                   date1=getIntent().getStringExtra("date");
		                   openDay=getIntent().getStringExtra("openDay");
		                   openingDateTime=getIntent().getStringExtra("openingDateTime");
		                   closingDateTime=getIntent().getStringExtra("closingDateTime");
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
		                   
		                   // Current time in whole seconds, used as the request timestamp; e.g.
		                   // 12,345,678 ms gives 12345, so timeX is "12345".
		                   int i=(int) (new Date().getTime()/1000);
		                   Log.e("i", String.valueOf(i));
		                   timeX=String.valueOf(i);
		                   
		                   
		                   // timeX and entId must be set before this line because
		                   // EntityListService reads them on the new thread.
		                   new Thread(null, EntityListService,
		   					"").start();
		                   // The fetch is still running here, so this logs whatever the shared
		                   // list already holds, which may be rows from an earlier screen.
		                   Log.e("a",String.valueOf(global.get_CategoryList()));
		                   
		                   headerNametxt.setText(name);
		                   address1.setText(alias);
		                   street.setText(name);
		                   descr.setText(desc);
		                   // ImageLoader loads both URLs in the background and sets the bitmaps
		                   // when ready.
		                   mLoader.displayImage(bigimg, productimage);
		                   mLoader.displayImage(logo, logoimg);
		                   
		                   // Any value other than "kilometers" falls to the miles branch.
		                   if(distancein.equals("kilometers")){
		                	   Double dis=Double.parseDouble(distance);
		                   	
		      		  		        DecimalFormat df=new DecimalFormat("#.##");
		      		  		        
		      		  		        StringBuffer sb1 = new StringBuffer();
		      		  		        sb1.append(address);sb1.append("@");sb1.append(df.format(dis));sb1.append(" KM");

		      		  		        
		                		   tvaddress.setText(sb1);
		                	   
		                   }else{
		                	   
		                	Double dis=Double.parseDouble(distance)*0.621371192;
		                   	
		      		  		        DecimalFormat df=new DecimalFormat("#.##");
		      		  		        
		      		  		        StringBuffer sb1 = new StringBuffer();
		      		  		        sb1.append(address);sb1.append("@");sb1.append(df.format(dis));sb1.append(" M");

		      		  		        
		                		   tvaddress.setText(sb1);
		                   
		                   }
		                   
		                   // Only the exact value "English" selects English; anything else gets
		                   // the French label.
		                   if(lang.equals("English")){
		  				   tvtime.setText("OPENS TOMORROW");

		  			   }else{
		  				   tvtime.setText("Ouvre demain".toUpperCase());
		  			   }
		                 
		                   // The full weekday name follows the device's default locale and is
		                   // compared with the English names set in getView. The adapter is bound
		                   // only after onCreate returns, because the handler's message waits in
		                   // the main queue, so dayOfTheWeek is already set by then.
		                   SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
		                   Date d = new Date();
		                   dayOfTheWeek = sdf.format(d);
		                   Log.e("dayofweek",dayOfTheWeek);
		                   
		                  web.setOnClickListener(new View.OnClickListener() {
		 					
		 					@Override
		 					public void onClick(View v) {
		 						
		                    // Reads the first category entry; nothing happens while the list is empty.
		                    if (global.get_CategoryList().isEmpty()) return;
		                    // websiteURL of row 0 of the shared list; Uri.parse gives the view
		                    // intent its target.
		                    String url=global.get_CategoryList().get(0).get("websiteURL");
		                    Uri uri = Uri.parse(url);

		                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		                    startActivity(intent);
		              }
		              });
		                  

				call.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
						if (global.get_CategoryList().isEmpty()) return;
						// ACTION_DIAL with a tel: URI opens the dialer with the number filled in
						// and leaves placing the call to the user.
						String phone=global.get_CategoryList().get(0).get("contactNumber");
						 Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
						    startActivity(callIntent);
							
							
							}
							});

		   			
		   			
		   			share.setOnClickListener(new View.OnClickListener() {
		   				
		   				@Override
		   				public void onClick(View v) {
		   					
		                      // Opens the system chooser with fixed body and subject text; no
		                      // entity data is included.
		                      Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		                      sharingIntent.setType("text/plain");
		                      String shareBody = "Text";
		                      sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		                      sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
		                      startActivity(Intent.createChooser(sharingIntent, "Share using"));
		                 }
		       
		                  
		                  });
		       
		           map.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								  String uri = "http://maps.google.com/";
								  
								Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));

								// setClassName sends the intent to that one maps activity rather
								// than letting the system choose an app.
								intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

								startActivity(intent);
							}
						});
		       
		 		   			
		 		   			more.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
							               // Expands the description to unlimited lines and swaps
							               // the more control for less; the less handler below
							               // undoes both.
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
							// Collapsing returns the description to one line and shows more again.
							descr.setSingleLine(true);
							
							}
						});
             

		 		   			// the day rows are only filled in once the adapter has built them;
		 		   			// getView marks today's row then
		 		   			if(tv1!=null){
		 		   			Log.e("tt",String.valueOf(tv1.getText()));
		 		   			
		 		   			if(tv1.getText().toString().equals(dayOfTheWeek)){
		 		   				
		 		   				 tv1.setTextColor(Color.parseColor("#595959"));
		 		   				 tv2.setTextColor(Color.parseColor("#595959"));
		 		   			}
		 		   			}
		
	}
	Globals global;
	/**
	 * Runs on the thread started in onCreate, so it makes the network call off the main thread and
	 * hands its result to the main thread through EntityListHandler.
	 */
	Runnable EntityListService = new Runnable() {
		public void run() {
			
		// Stays "" when Enity throws; EntityListHandler treats "" as a failed request.
		String resultt="";
		// These locals shadow the fields of the same names, so the request uses these fixed
		// values, not the strlat, strlng and entype extras from the intent.
		String city="montreal";
		Double lat=45.506776;
		String strlat=lat.toString();
		Double lng=-73.590803;
		String strlng=lng.toString();
	     String entype="2";
		String timezone="America/Montreal";
		String uid="5960";
		
		// userKey and token are activity fields written here on the worker thread.
		userKey = "AndroidAPP";
		token = "YOUR_API_TOKEN";

		try {
			resultt=WebServiceHandler.Enity(getApplicationContext(),userKey,token,timeX,city,strlat,strlng,entype,entId,timezone,uid);
			
			} catch (Exception e) {
			e.printStackTrace();
		}
		// sendMessage queues the message on the main looper that EntityListHandler was created on.
		Message msg = new Message();
		msg.obj = resultt;
	      EntityListHandler.sendMessage(msg);
	}
	};

	/**
	 * Created during field initialisation on the main thread, so handleMessage runs there and may
	 * touch views. It binds the grid to global.get_CategoryList(). An empty msg.obj means the
	 * request failed: that list, which may hold another entity's rows, is emptied first and a
	 * message shown.
	 */
	Handler EntityListHandler = new Handler() {

		public void handleMessage(Message msg) {

			
							if ("".equals(msg.obj)) {
								global.set_CategoryList(new ArrayList<HashMap<String, String>>());
								Toast.makeText(getApplicationContext(), lang.equals("English") ? "Could not reach the server, try again later."
										: "Impossible de joindre le serveur, réessayez plus tard.", Toast.LENGTH_LONG).show();
							}
							    // A new adapter is built on every result, so the grid always shows
							    // the current contents of the shared list.
							    list.setAdapter(new LazyAdapter (getApplicationContext(), global.get_CategoryList()));
							    Log.e("size", String.valueOf(global.get_CategoryList().size()));
							   
						 }
				
				};	
				
				/**
				 * Needs at least one row in the category list, since it reads instagramTag from
				 * row 0.
				 */
				Runnable HashListService = new Runnable() {
					public void run() {
						

						String HashTagListresult="";
						String city="montreal";
						Double lat=45.506776;
						String strlat=lat.toString();
						Double lng=-73.590803;
						String strlng=lng.toString();
						String hashtag=global.get_CategoryList().get(0).get("instagramTag");
			
					userKey = "AndroidAPP";
					token = "YOUR_API_TOKEN";
						
				                // This overwrites the shared lang field, so any later check
				                // against "English" in this activity sees "en" or "fr" instead.
				                if(lang.equals("English")){
							    	 
							    	 lang="en";
							    	 
							     }else{
							    	 lang="fr";
							    	 }
						
						
					
						try {
							// Returns "" on failure in the same way as the entity request; the
							// handler ignores the string and binds the dish list.
							HashTagListresult=WebServiceHandler.Hashtag(getApplicationContext(),userKey,token,city,timeX,lang,hashtag);
							
							} catch (Exception e) {
							e.printStackTrace();
						}
						Message msg = new Message();
						msg.obj = HashTagListresult;
					      HashListHandler.sendMessage(msg);
					}
					};

					/**
					 * Created on the main thread during field initialisation, like
					 * EntityListHandler, so it may set the grid's adapter.
					 */
					Handler HashListHandler = new Handler() {

						public void handleMessage(Message msg) {

							
											    list.setAdapter(new LazyAdapter (getApplicationContext(), global.get_DishList()));
											    
											   
										 }
								
								};
	
	
	
	   String bigimg,id,logo;
	   /**
	    * getView overwrites these for every row it builds, so afterwards they hold the last row
	    * created.
	    */
	   TextView tv1,tv2;
	    String dayOfTheWeek,timeX,userKey, token,date1, strlat, strlng,isOpen, isFav,
    	distance;
	Double latitude,longitude;
	
	/**
	 * Grid adapter over a list of string maps, one opening-hours row per map, each with day,
	 * openingDateTime and closingDateTime keys.
	 */
	class LazyAdapter extends BaseAdapter {
		Globals global;
		 String image_url;
		ArrayList<HashMap<String, String>> userlist;
		private Context context;

		public LazyAdapter(Context c,ArrayList<HashMap<String, String>> user_list) {
			 userlist = user_list;
			 global = (Globals)context;
			context = c;
                 }

		
		/**
		 * The row count is the list's current size; the list is shared, not copied.
		 */
		public int getCount() {

			return userlist.size();
		}


		public Object getItem(int position) {

			return userlist.get(position);
		}

		/**
		 * A row's id is simply its position.
		 */
		public long getItemId(int position) {

			return position;
		}

		/**
		 * A new row is inflated on every call and convertView is not reused, so each row is built
		 * from scratch.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {

			HashMap<String, String> HashList = userlist.get(position);
			
			int size = HashList.size();
			ViewHolder holder = new ViewHolder();
				LayoutInflater vi = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				 convertView = (LinearLayout) vi.inflate( R.layout.list_row, null);
				 tv1=(TextView)convertView.findViewById(R.id.tv1);
				 tv2=(TextView)convertView.findViewById(R.id.tv2);
				
				// Day codes "1" to "7" map to Sunday through Saturday; any other code leaves tv1
				// with the layout's default text.
				if(HashList.get("day").equals("1")){ 
					
					tv1.setText("Sunday");
					
					}else if(HashList.get("day").equals("2")){
					 tv1.setText("Monday");
				 }else if(HashList.get("day").equals("3")){
					 tv1.setText("Tuesday");
				 
				 }else if(HashList.get("day").equals("4")){
					 tv1.setText("Wednesday");
				 
				 }else if(HashList.get("day").equals("5")){
					 tv1.setText("Thursday");
				 
				 }else if(HashList.get("day").equals("6")){
					 tv1.setText("Friday");
				 
				 }else if(HashList.get("day").equals("7")){
					 tv1.setText("Saturday");
				 
				 }
				 // The row text is the opening and closing values joined by "-"; StringBuffer
				 // appends "null" for a missing key.
				 StringBuffer sb = new StringBuffer();
				sb.append(userlist.get(position).get("openingDateTime"));
				sb.append("-");
				sb.append(userlist.get(position).get("closingDateTime"));
				 
				 tv2.setText(sb);
				 // Highlights the row for today by exact string match against dayOfTheWeek.
				 if(tv1.getText().toString().equals(dayOfTheWeek)){
					 tv1.setTextColor(Color.parseColor("#595959"));
					 tv2.setTextColor(Color.parseColor("#595959"));
				 }

			return convertView;
		}
	}
	
	
	class ViewHolder {

		ImageView pic;
		TextView streetname,address,time;
		LinearLayout include;

	}

}
