/*
 * Shows the detail page for one food vendor: text and image URLs come from intent extras and are
 * bound in onCreate. Before any request, the screen builds an HMAC-SHA256 signature of userKey
 * plus the current Unix seconds into the static token. A worker thread then calls
 * WebServiceHandler.Enity and posts to a main-thread Handler, which binds the app-wide category
 * list to a GridView through LazyAdapter. The website and call buttons read the first row of that
 * same shared list. Each adapter row turns a day code into a weekday name and highlights the row
 * for today.
 */
package garlafen.streetfood1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Detailf extends Activity {
	TextView headerNametxt,street,address1,descr,tvaddress,tvtime;
	ImageView web,menu,map,share,fb,tw,call;
	RecyclerView rec;
	/**
	 * Filled from intent extras in onCreate; any extra that is absent stays null.
	 */
	String strlat,strlng,isGps,name,address,entId,foodId,openDay,openingDateTime,closingDateTime,logo,bigimg,desc,date1,isOpen,alias,instagramTag,id,entype,isFav;
	GestureDetector gestureDetector = null;
	 DisplayImageOptions options;
	     ImageLoader  mLoader;
	     String distance,dayOfTheWeek;
	     HorizontalScrollView horizontalScrollView;
	     GridView list;
	     String timeX,msg;
	 	/**
	 	 * One name serves both the key spec and the Mac lookup, so they always agree.
	 	 */
	 	private static final String HASH_ALGORITHM = "HmacSHA256";
	 	/**
	 	 * Static, so it is shared by every instance; hashMac1 sets it, and both service runnables
	 	 * send it.
	 	 */
	 	static String token;
	 	
	 	String userKey, userSecret;
	     Double latitude ,longitude;
	     Typeface font,font_i,font_t;
	     DisplayMetrics displaymetrics;
	     int width;
	     int height;
	     WindowManager.LayoutParams lp ;
	     Globals global;
	     /**
	      * hashtag is set from the first loaded row's instagramTag and is read by HashListService.
	      */
	     String day,Current_server_time_seconds,hashtag;
	     int viewWidth;
	     /**
	      * Reassigned by every getView call, so these end up pointing at the most recently
	      * inflated row's views.
	      */
	     TextView tv1,tv2;
	     String today;
	     File cacheDir;
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food_adda_detail);
		global=(Globals)getApplicationContext();
		mLoader=ImageLoader.getInstance();
		displaymetrics = new DisplayMetrics();
	    // width and height are assigned here and again from Display.getSize below; the later
	    // values are the ones kept.
	    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    width = displaymetrics.widthPixels;
		height = displaymetrics.heightPixels;
		cacheDir=StorageUtils.getOwnCacheDirectory(getApplicationContext(),"streetfood");
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
		ImageLoader.getInstance().init(config);
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		width = size.x;
		height = size.y;
		
		mLoader.init(config);
		// Enables memory and disc caching for images displayed with these options.
		options=new DisplayImageOptions.Builder()
					.cacheInMemory()
					.cacheOnDisc()
					.build();	
		latitude = 45.507102;
		longitude = -73.587407;
		 font = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLight.ttf");
		 font_i = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueLightItalic.ttf");
		 font_t = Typeface.createFromAsset(getAssets(), "fonts/TitlingGothicFB Comp Regular_0.otf");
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
 		rec=(RecyclerView)findViewById(R.id.rec);
 		map=(ImageView)findViewById(R.id.map);
 		share=(ImageView)findViewById(R.id.share);
 		fb=(ImageView)findViewById(R.id.fb);
 		tw=(ImageView)findViewById(R.id.tw);
 		call=(ImageView)findViewById(R.id.call);
 		LinearLayout hum =(LinearLayout)findViewById(R.id.hum);
 		final ImageView productimage=(ImageView)findViewById(R.id.productimage);
 				final ImageView logoimg=(ImageView)findViewById(R.id.logo);
 		// The hum view closes this screen and returns to whatever started it.
 		hum.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				finish();
			}});
		name=getIntent().getStringExtra("name");
 		address=getIntent().getStringExtra("address");
 		entId=getIntent().getStringExtra("entId");
 		Log.e("entId", entId);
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
 		
 	        // Converts milliseconds to whole seconds, so 5,500 ms becomes 5; timeX keeps this as
 	        // text.
 	        int i = (int) (new Date().getTime()/1000L);
 	    	Log.e("i", String.valueOf(i));
 	    	 timeX = String.valueOf(i);
 	          userKey = "YOUR_USER_KEY";
 	          userSecret = "YOUR_USER_SECRET";
 	         // The signed message is the key followed by the timestamp, so "abc" and "5" give
 	         // "abc5"; the same timeX is passed to Enity alongside the token.
 	         msg = userKey + timeX;
 	         
 	         // The return value is ignored; the call matters because it sets the static token, and
 	         // it has to run before the thread started below reads that token.
 	         try {
				hashMac1(msg, userSecret);
			} catch (SignatureException e2) {
				e2.printStackTrace();
			}
 	         // The request runs off the UI thread, and its result arrives later in
 	         // EntityListHandler, so the list logged next may still hold earlier contents.
 	         new Thread(null,EntityListService ,"").start();
 	         Log.e("a", String.valueOf(global.get_CategoryList()));
 		headerNametxt.setText(name);
 		address1.setText(alias);
 		street.setText(name);
 		descr.setText(desc);
 		mLoader.displayImage(bigimg,productimage);
 		mLoader.displayImage(logo,logoimg);
 		Double dis=Double.parseDouble(distance);
 		DecimalFormat df = new DecimalFormat("#.##");
 		
 		StringBuffer sb1=new StringBuffer();
 		sb1.append(address).append("@").append(df.format(dis))
		.append(" KM");				
 		tvaddress.setText(sb1);
 		Log.e("add", String.valueOf(sb1));
 		StringBuffer sb=new StringBuffer();
		sb.append("OPEN UNTIL ").append(closingDateTime);				
		tvtime.setText(sb);
		// "EEEE" yields the full weekday name in the default locale; it only matches the English
		// names set in getView when that locale produces English names.
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
		Date d = new Date();
		 dayOfTheWeek = sdf.format(d);
		Log.e("dayofweek", dayOfTheWeek);
 		web.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// Uses the first entry of the shared category list; nothing happens while it is empty.
				if (global.get_CategoryList().isEmpty()) return;
				// Opens the first row's websiteURL in whatever app handles ACTION_VIEW for that
				// URI.
				String url = global.get_CategoryList().get(0).get("websiteURL");
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				  startActivity(intent);
				
			}});
 		call.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if (global.get_CategoryList().isEmpty()) return;
				// Uri.fromParts builds a tel: URI; ACTION_DIAL only prefills the dialer and does
				// not place the call.
				String phone = global.get_CategoryList().get(0).get("contactNumber");
				Intent intent = new Intent(Intent.ACTION_DIAL, 
						Uri.fromParts("tel",phone, null));
						startActivity(intent);
			}});
 		
 				share.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						 // Offers fixed placeholder text and a subject through the system share
						 // chooser.
						 Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
 				         sharingIntent.setType("text/plain");
 				         String shareBody = "Text";
 				         sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
 				         sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
 				         startActivity(Intent.createChooser(sharingIntent, "Share using"));
					}});
 				map.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						// setClassName targets the maps activity directly instead of letting the
						// system pick a handler for the URL.
						String uri = "http://maps.google.com/";
						Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
						intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
						startActivity(intent);
					}});
 		// the schedule rows are only inflated once the entity list has loaded; getView marks
 		// today's row then
 		if (tv1 != null) {
 			Log.e("tt", String.valueOf(tv1.getText()));
 			if (tv1.getText().toString().equals(dayOfTheWeek)) {
 				tv1.setTextColor(Color.parseColor("#595959"));
 				tv2.setTextColor(Color.parseColor("#595959"));
 			}
 		}
     
	}
	/**
	 * Sends a fixed city, coordinates, entity type, time zone and uid; the locals shadow the
	 * strlat, strlng and entype fields read from the intent. Only entId comes from this screen.
	 * Any exception leaves resultt as "", which the handler treats as a failure.
	 */
	Runnable EntityListService = new Runnable() {
		public void run() {
			String resultt = "";
			String city = "montreal";
			Double latt = 45.506776;
			String strlat = latt.toString();
			Double lngg = -73.590803;
			String strlng = lngg.toString();
			String entype ="1";
			String timezone = "America/Montreal";
			String uid = "5960";
			
			try {
				resultt = WebServiceHandler.Enity(getApplicationContext(), userKey, token, timeX, city, strlat, strlng, entype
						, entId, timezone, uid);
			} catch (Exception e) {
				e.printStackTrace();
				}
			Message msg = new Message();
			msg.obj = resultt;
			EntityListHandler.sendMessage(msg);
			}
		};
		/**
		 * Created on the main thread, so handleMessage runs on the UI thread. An empty msg.obj
		 * means the request failed: the shared list, which may hold another entity's rows, is
		 * emptied and a message shown instead. On success get(0) needs at least one row.
		 */
		Handler EntityListHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				
				if ("".equals(msg.obj)) {
					global.set_CategoryList(new ArrayList<HashMap<String, String>>());
					Toast.makeText(getApplicationContext(), "Could not reach the server, try again later.", Toast.LENGTH_LONG).show();
					return;
				}
				// The adapter is built over the shared Globals list rather than resultt, so the
				// rows shown are whatever that list holds when the message arrives.
				list.setAdapter(new LazyAdapter(getApplicationContext(), global.get_CategoryList())); 
					Log.e("size", String.valueOf(global.get_CategoryList().size()));
					hashtag=global.get_CategoryList().get(0).get("instagramTag");
			
			}
		};
		
	 /**
	  * Same worker pattern as EntityListService, but it needs hashtag, which is set only after
	  * EntityListHandler has run. Its result goes to HashListHandler, whose handleMessage does
	  * nothing with it.
	  */
	 Runnable HashListService = new Runnable() {
			public void run() {
				String resultt = "";
				String city = "montreal";
				Double latt = 45.506776;
				String strlat = latt.toString();
				Double lngg = -73.590803;
				String strlng = lngg.toString();
				String lang ="en";
				
				Log.e("hash", hashtag);
				
				try {
					resultt = WebServiceHandler.Hashtag(getApplicationContext(), userKey, token, city, timeX, lang, hashtag);
				} catch (Exception e) {
					e.printStackTrace();
					}
				Message msg = new Message();
				msg.obj = resultt;
				HashListHandler.sendMessage(msg);
				}
			};
			Handler HashListHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
				}
			};	
			    /**
			     * Keys the MAC with the secret's bytes in the platform default charset. SHA-256
			     * yields 32 bytes, which become 64 hex characters. The result is stored in the
			     * static token and also returned. Missing-algorithm and bad-key failures are
			     * rethrown as SignatureException.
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
			            throw new SignatureException("error building signature, no such algorithm in device " + HASH_ALGORITHM);
			        } catch (InvalidKeyException e) {
			            throw new SignatureException("error building signature, invalid key " + HASH_ALGORITHM);
			        }
			    }

			 /**
			  * "%02x" writes two lowercase hex digits per byte, and negative bytes are shown
			  * unsigned, so {0x0A, -1} gives "0aff". The capacity bytes.length*2 is exactly the
			  * output length.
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
	    	         TextView streetname;
	    	         TextView address;
	    	         TextView time;
	    	         ImageView iv;
	    	         LinearLayout include;
	    	        
	    	     }

	      // Adapter Class
	      class LazyAdapter extends BaseAdapter {

	    	  
	    	  /**
	    	   * Holds the passed list reference, so it reflects the same rows as the Globals list
	    	   * it was given.
	    	   */
	    	  ArrayList<HashMap<String, String>> userlist;
	    	 String image_url;
	    	 Globals global;
	    	 private Context context;

	    	  public LazyAdapter(Context c, ArrayList<HashMap<String, String>> user_list) {
	       	 userlist=user_list;
	       		global=(Globals) context;
	       		context=c;
	       }

	       	/**
	       	 * One grid cell per map in the list.
	       	 */
	       	public int getCount() {
	       		return userlist.size(); // total number of elements in the list
	       	}

	       	public Object getItem(int i) {
	       		return userlist.get(i);
	       	}

	       	public long getItemId(int i) {
	       		return i;
	       	}
	       	
	       	/**
	       	 * Inflates a fresh list_row on every call and does not reuse convertView. A day code
	       	 * of "1" through "7" maps to Sunday through Saturday; for example, "3" gives Tuesday.
	       	 * Any other code leaves tv1 with the layout's own text.
	       	 */
	       	public View getView(final int i, View convertView, ViewGroup parent) {
	       		 HashMap<String, String> userslist = userlist.get(i);
	        		int sizee = userslist.size();
	       		ViewHolder holder = new ViewHolder();
	              
	       		 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	       		 View vi = (LinearLayout) inflater.inflate(R.layout.list_row, null);
	      
	             tv1=(TextView)vi.findViewById(R.id.tv1);
	             tv2=(TextView)vi.findViewById(R.id.tv2);
	             if(userslist.get("day").equals("1")){
	            	
	            	 tv1.setText("Sunday");
	            	
	             }
	            
	             else if(userslist.get("day").equals("2")){
	            	
	            	 tv1.setText("Monday");
	            	
	             }
	            
	             else if(userslist.get("day").equals("3")){
	            		
		            	 tv1.setText("Tuesday");
	            
	             }
	             else if(userslist.get("day").equals("4")){
	            		
		            	 tv1.setText("Wednesday");
	            		
	             }
	             else if(userslist.get("day").equals("5")){
	            		
		            	 tv1.setText("Thursday");
	            		
	             }
	             else if(userslist.get("day").equals("6")){
	            		
		            	 tv1.setText("Friday");
	            		
	             }
	             else if(userslist.get("day").equals("7")){
	            		
		            	 tv1.setText("Saturday");
	            		
	             }
	             
	           
	             		
	             			// Builds "opening-closing", such as "09:00-17:00"; a missing key is
	             			// appended as the text "null".
	             			StringBuffer sb=new StringBuffer();
	             			sb.append(userlist.get(i).get("openingDateTime")).append("-")
	         				.append(userlist.get(i).get("closingDateTime"));				
	             			tv2.setText(sb);
	             			// Today's row gets the fixed #595959 color on both its day name and
	             			// its hours.
	             			if (tv1.getText().toString().equals(dayOfTheWeek)) {
	             				tv1.setTextColor(Color.parseColor("#595959"));
	             				tv2.setTextColor(Color.parseColor("#595959"));
	             			}
	              
	       	
	             	
	             		
	           return vi;
	       	}
	      }
	      

}
