/*
 * Shows a profile and settings screen whose layout, city, distance and language labels come from
 * saved preferences and the Globals application object, and whose rows open other screens. At
 * startup it builds an HMAC-SHA256 token over the key and the current epoch seconds. Background
 * Runnables send that token with WebServiceHandler calls and post their results to Handlers on the
 * main thread. Facebook sign-in goes through the LoginButton callback or the ProfileTracker, both
 * ending in nextActivity, which starts LoginService. When Globals then holds a login, LoginHandler
 * reopens this screen with val1 "1", which shows the signed-in name, picture, logout and
 * favourites count.
 */
package garlafen.streetfood1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashMap;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import garlafen.streetfood1.pushnotifications.PlayServicesHelper;

public class Profile extends AppCompatActivity{
	 
	    CallbackManager callbackManager;
			String email ;
			
			public static final String USER_ID = "userId";
			public static final String FIRST_NAME = "firstName";
			public static final String LAST_NAME = "lastName";
			public static final String EMAIL_ID = "emailId";
			public static final String USER_NAME = "userName";
			public static final String GENDER = "gender";
			public static final String BIRTHDAY = "birthday";
			public static final String IMAGE_URL = "imageUrl";
			public static final String NAME = "name";


	private ProfileTracker profileTracker;
	private AccessTokenTracker accessTokenTracker;


	
	ImageView close,pic,fbconnect;
	Typeface font,font_i,font_t;
	TextView term,setting,lang1,distance,notify,login;
	CustomTextView2 distancee,city1;
		String lang,city,langstr,citystr,uid,loginstatus;
		Globals global;
	

		TextView profileHeader;
		
    private HashMap<String, String> userHashmap;   
    
    private ArrayList<HashMap<String, String>> fbdata;

    File cacheDir;
 
 	DisplayMetrics displaymetrics;
 	LinearLayout lltermNCon,lllang,lldist,llcity,llback,ll,ll1,llNotifications;
	int width,height;
 	WindowManager.LayoutParams lp;
 	ImageLoader mLoader;
 	DisplayImageOptions options;
 	private ProgressDialog pd;
 	TextView arround,discover,news,favorities,cityt ,fsize,name,logout,fsizee; 	
 	String val1,first_name,last_name,fbid,profile_pic,timeX,userKey,userSecret,msg,distancestr,dateX;

	String time;
	/**
	 * Compared with the incoming "val2" extra by the back and around rows; calling equals on this
	 * constant keeps a missing extra from throwing.
	 */
	String val = "1";
	String deviceToken,deviceId;
	String birthday_date,sex;
	/**
	 * Sent unchanged as the platform id in the PushToken request.
	 */
	String platformid ="2";
	/**
	 * Static, so every instance shares it: hashMac1 writes it and LoginService, Push and PushToken
	 * read it. It stays null until a signature first succeeds.
	 */
	static String token;
	/**
	 * Used both to build the key spec and to look up the Mac, so the two always name the same
	 * algorithm.
	 */
	private static final String HASH_ALGORITHM = "HmacSHA256";
	private PlayServicesHelper playServicesHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		playServicesHelper = new PlayServicesHelper(this);
		getKeyHash();
		// Must run before getLoginDetails below, because it creates callbackManager, which
		// registerCallback needs. It also creates the trackers that onResume and onStop use.
		facebookSDKInitialize();

		final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		// The " " defaults keep the equals checks below from meeting null when nothing has been
		// saved yet.
		citystr = sharedPreferences.getString("city", " ");
		distancestr = sharedPreferences.getString("distance", " ");
		langstr = sharedPreferences.getString("lang", " ");
		global = (Globals)getApplicationContext();
		// Any value other than "English", including the " " default, selects the French layout.
		if(langstr.equals("English")){
			setContentView(R.layout.profile);
		} else {
			setContentView(R.layout.profile_fr);
		}
	
		// Both layouts must contain every id looked up here, or the later setText and listener
		// calls fail.
		close = (ImageView)findViewById(R.id.close);
		fsizee = (TextView)findViewById(R.id.fsize);
		city1  = (CustomTextView2)findViewById(R.id.city1);
		distancee = (CustomTextView2)findViewById(R.id.dist1);

		login = (TextView)findViewById(R.id.login);
		arround = (TextView)findViewById(R.id.around);
		discover = (TextView)findViewById(R.id.discover);
		news = (TextView)findViewById(R.id.news);
		favorities = (TextView)findViewById(R.id.favorities);
		cityt = (TextView)findViewById(R.id.city);
	    term = (TextView)findViewById(R.id.term);
		setting = (TextView)findViewById(R.id.setting);
		lang1 = (TextView)findViewById(R.id.lang);
		distance = (TextView)findViewById(R.id.dist);
		notify = (TextView)findViewById(R.id.noti);
		profileHeader = (TextView)findViewById(R.id.profileNmaetxt);

		ll = (LinearLayout)findViewById(R.id.lfb);
		ll1 = (LinearLayout)findViewById(R.id.log);
		name= (TextView)findViewById(R.id.name);
		logout = (TextView)findViewById(R.id.logout);
		llback = (LinearLayout)findViewById(R.id.llback);
		lltermNCon = (LinearLayout)findViewById(R.id.llTermnCon);
	    llcity = (LinearLayout)findViewById(R.id.llcity);
	    lllang = (LinearLayout)findViewById(R.id.lllang);
		 lldist = (LinearLayout)findViewById(R.id.lldist);
		llNotifications = (LinearLayout)findViewById(R.id.llNotifications);

		pic = (ImageView)findViewById(R.id.pic);


		font = Typeface.createFromAsset(getAssets(),  
                "fonts/HelveticaNeueLight.ttf");
		font_i = Typeface.createFromAsset(getAssets(),  
                "fonts/HelveticaNeueLightItalic.ttf");
		font_t = Typeface.createFromAsset(getAssets(),  
                "fonts/TitlingGothicFB Comp Regular_0.otf");
		
	
		mLoader = ImageLoader.getInstance();
		displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		width = displaymetrics.widthPixels;
		height = displaymetrics.heightPixels;
		// The loader must be initialised before displayImage runs in the signed-in branch below.
		cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "streetfood");
		mLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
		ImageLoader.getInstance().init(config);
		 Display display = getWindowManager().getDefaultDisplay();
		    Point size = new Point();
		    display.getSize(size);
		    // These values from Display.getSize replace the width and height read from the display
		    // metrics above.
		    width = size.x;
		    height = size.y;
		mLoader.init(config);
	options = new DisplayImageOptions.Builder()
		.cacheInMemory()
		.cacheOnDisc()
		.build();
	
	 // getTimeInMillis is epoch time, so the Calendar's zone does not affect timeX. Only the HH:mm
	 // string in time is rendered in the GMT-4:00 zone.
	 Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
	 cal.getTime();
	 DateFormat date = new SimpleDateFormat("HH:mm");
	 date.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
	 time = date.format(cal.getTime());
	 // Epoch milliseconds become whole seconds, e.g. 1700000000123 gives "1700000000". The int
	 // holds values up to 2147483647.
	 int  i = (int) (cal.getTimeInMillis()/1000);
	 Log.e("i",String.valueOf(i));
	 timeX = String.valueOf(i);
	
	 // dateX is today's date as yyyy-MM-dd in the GMT-4:00 zone, sent with the favourites request.
	 Calendar c = Calendar.getInstance();
	 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	 sdf.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));		
	 dateX = sdf.format(c.getTime());		           
	 Log.e("date",dateX);

	 userKey="AndroidAPP";
	 userSecret="YOUR_USER_SECRET";
	 // The signed text is the key followed by the seconds, e.g. "AndroidAPP" + "1700000000" gives
	 // "AndroidAPP1700000000". The server receives timeX alongside it.
	 msg =userKey+timeX;	   
	 // signs userKey + timeX and stores the result in token
	 try {
	 	// The return value is not kept; the result reaches the Runnables only through the static
	 	// token.
	 	hashMac1(msg,userSecret);
	 } catch (SignatureException e3) {
		 e3.printStackTrace();
	 }
	// Started only after token and timeX are set, because Push reads both.
	new Thread(null,Push,"").start();

	
	LoginButton loginButton = (LoginButton)findViewById(R.id.login_button);
	loginButton.setReadPermissions("email");
	getLoginDetails(loginButton);
		// If the extra is missing, val1 is null and the block throws NullPointerException. The
		// catch below handles it, so the signed-out layout stays visible.
		val1 =getIntent().getStringExtra("val1");
		try {
			Log.e("ifffffffff",val1);
			// Requires both the "1" marker and a non-empty login list, because the lines below
			// read entry 0 of that list.
			if (val1.equals("1") && global.get_Login().size() != 0) {
		 		ll = (LinearLayout)findViewById(R.id.lfb);
				ll1 = (LinearLayout)findViewById(R.id.log);
				name= (TextView)findViewById(R.id.name);
				logout = (TextView)findViewById(R.id.logout);
				ll.setVisibility(View.GONE);
				ll1.setVisibility(View.VISIBLE);
				StringBuffer sb1 = new StringBuffer();
				sb1.append(global.get_Login().get(0).get("firstName")).append(" ").append(global.get_Login().get(0).get("lastName"));
				name.setText(sb1);
				// The picture URL comes from the "image" entry of the first login map.
				mLoader.displayImage(global.get_Login().get(0).get("image"), pic);
				// Started only in the signed-in branch, since PushToken reads the user id from
				// login entry 0.
				new Thread(null,PushToken,"").start();
				logout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Logout swaps back to the signed-out layout and stops both trackers. It
						// blanks the saved username and mobile number and empties the shared login
						// and favourites lists. onResume restarts the trackers.
						ll1.setVisibility(View.GONE);
						ll.setVisibility(View.VISIBLE);

						LoginManager.getInstance().logOut();
						accessTokenTracker.stopTracking();
						profileTracker.stopTracking();
						fsizee.setVisibility(View.INVISIBLE);
						favorities.setClickable(false);

						SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						SharedPreferences.Editor e = settings.edit();
						e.putString("username", "");
						e.putString("mobileno", "");
						e.commit();
						global.get_Login().clear();
						global.get_favdta().clear();
					}
				});
				fsizee.setVisibility(View.VISIBLE);
				// The badge shows how many favourites Globals holds, e.g. 3 entries display "3".
				fsizee.setText(String.valueOf(global.get_favdta().size()));
				favorities.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(Profile.this, favdata.class);
						startActivity(i);
					}
				});

		 	}
		}catch (NullPointerException e3) {
			   e3.printStackTrace();
		}
			    // Only "kilometers" shows kilometres; any other value, including the " " default,
			    // shows miles.
			    if(distancestr.equals("kilometers")){
					distancee.setText("kilometers");
				}else{
					distancee.setText("miles");
				}
			    // The saved "city" preference is rewritten from Globals on every create.
			    // "montreal" is kept, and any other value stores "newyork".
			    if(global.get_City().equals("montreal")) {
					city1.setText("Montréal");
			    	SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
		        	SharedPreferences.Editor editor = sharedpreferences.edit();
		        	editor.putString("city", "montreal");
		        	editor.commit();
			    } else {
					city1.setText("New York");
			    	SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
		        	SharedPreferences.Editor editor = sharedpreferences.edit();
		        	editor.putString("city", "newyork");
		        	editor.commit();
				}
			    // The language label follows Globals, while the layout choice above follows the
			    // "lang" preference. In the French branch the distance label is redone in French.
			    if(global.get_Language().equals("en")){
				    lang1.setText("English");
				}else{
					lang1.setText("Français");
					if(distancestr.equals("kilometers")){
						distancee.setText("KILOMÈTRES");
					}else{
						distancee.setText("miles");
					}
			    }
			    lltermNCon.setOnClickListener(new OnClickListener() {
        		        
    		        	@Override
    		            public void onClick(View v) {
    		        	
    		        		Intent jp = new Intent(Profile.this,TermAndConditions.class);
    		            	startActivity(jp);
    		        	}
    		   });

		llback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intents = new Intent(getApplicationContext(),
						MainActivity.class);
				// When the caller sent "1", MainActivity gets val "1". Otherwise CLEAR_TOP with
				// SINGLE_TOP reuses the existing MainActivity instance and finishes the activities
				// above it.
				if (val.equals(getIntent().getStringExtra("val2"))) {
					Log.e("ab", "12");
					intents.putExtra("val", "1");
				} else {
					Log.e("ab", "11");
					intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				}
				startActivity(intents);

			}
		});
		arround.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intents = new Intent(getApplicationContext(),
						MainActivity.class);
				// Same rule as the back row: "1" in val2 passes val "1", and anything else,
				// including no extra, clears back to the existing MainActivity.
				if (val.equals(getIntent().getStringExtra("val2"))) {
					Log.e("ab", "12");
					intents.putExtra("val", "1");
				} else {
					Log.e("ab", "11");
					intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				}
				startActivity(intents);

			}
		});
		
		discover.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Food_adda_List.class);
				startActivity(i);
			}
		});
		news.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), News.class);
				startActivity(i);
			}
		});
		 
		 
				llcity.setOnClickListener(new OnClickListener() {	    	        
					@Override
					public void onClick(View v) {
					    Intent i = new Intent(getApplicationContext(), City.class);
					  	SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					    // The preference is read at tap time with an "" default, so it reflects
					    // the city written during onCreate.
					    String citystr = sharedpreferences.getString("city", "");
					   	i.putExtra("city", citystr);
					   	startActivity(i);
					}
				});
		lllang.setOnClickListener(new OnClickListener() {
 	        
 		        	@Override
 		            public void onClick(View v) {
 		        	
 		        		Intent i = new Intent(getApplicationContext(), Language.class);
 		        		// Passes the displayed label, "English" or "Français", not the preference
 		        		// value.
 		        		i.putExtra("lang", lang1.getText().toString());
 		        		startActivity(i);
 		        
 		        	}
 		        });
 		       
		lldist.setOnClickListener(new OnClickListener() {
			
  		        
  		        	@Override
  		            public void onClick(View v) {
  		        		Intent i = new Intent(getApplicationContext(), Distance.class);
  		        		// Passes the value read at creation, which is " " if nothing was saved.
  		        		i.putExtra("distance", distancestr);
  		        		startActivity(i);
  		        	}
  		        });
		llNotifications.setOnClickListener(new OnClickListener() {
    		        
    		        	@Override
    		            public void onClick(View v) {
    		        		Intent jp = new Intent(Profile.this,Notifications.class);
    		            	startActivity(jp);
    		        	}
    		        });
		
		login.setOnClickListener(new OnClickListener() {
			
  		        
  		        	@Override
  		            public void onClick(View v) {
  		        	
  		        		Intent log = new Intent(getApplicationContext(), Login.class);
  		        		startActivity(log);
  		        
  		        	}
  		        });
		
				

	}
	  /**
	   * Creates the SDK state that later calls share: callbackManager is used by getLoginDetails
	   * and onActivityResult. The profile tracker sends each profile change to nextActivity.
	   */
	  protected void facebookSDKInitialize()
	    {		    	
	    	FacebookSdk.sdkInitialize(getApplicationContext());
	    	callbackManager = CallbackManager.Factory.create();
	    	
	    	accessTokenTracker = new AccessTokenTracker() {
				
				@Override
				protected void onCurrentAccessTokenChanged(
						AccessToken oldAccessToken, AccessToken currentAccessToken) {
				}
			};
			
			profileTracker = new ProfileTracker() {

				@Override
				protected void onCurrentProfileChanged(com.facebook.Profile oldProfile, com.facebook.Profile currentProfile) {
					Log.e("pro1","pro");
					// After logout the current profile becomes null, which nextActivity ignores.
					nextActivity(currentProfile);

				}
			};
			
			accessTokenTracker.startTracking();
			profileTracker.startTracking();
			
	    }
	    
	    /**
	     * The callbacks fire only because onActivityResult forwards login results to the same
	     * callbackManager.
	     */
	    protected void getLoginDetails(LoginButton login_button)
	    {
	    	// callback registration
	    	login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
	    	    @Override
	    	    public void onSuccess(LoginResult login_result) {
	    	    	Log.e("success","sucess");

	    	    	login_result.getAccessToken();
	    	    	com.facebook.Profile pf = com.facebook.Profile.getCurrentProfile();
	    	    	Log.e("reg","reg");
	    	    	// Only the signed-in account's own profile: another one is about to be replaced,
	    	    	// and the profile tracker signs in the new one, so one sign-in sends one login.
	    	    	if (pf != null && pf.getId().equals(login_result.getAccessToken().getUserId()))
	    	    		nextActivity(pf);

	    	    }

	    	    @Override
	    	    public void onCancel() {
	    	    	
	    	    	
	    	    }

	    	    @Override
	    	    public void onError(FacebookException exception) {
					 Log.e("error","erro");
	    	    	
					
	    	    }
	    	});
	    	
	    }
	    /**
	     * A null profile does nothing. Otherwise the names, id and a 200x200 picture URI are
	     * copied into fields that LoginService reads on its own thread, so they are set before
	     * that thread starts.
	     */
	    public void nextActivity(com.facebook.Profile pf){
			Log.e("pf","pf");
	    	if(pf!=null){
				Log.e("pf","pf");
	    		
	    		 Log.e("name",pf.getFirstName());
				 Log.e("lname",pf.getLastName());
				 Log.e("idname",pf.getId());
	    		 Log.e("pname",pf.getProfilePictureUri(200, 200).toString());
				 Log.e("name",pf.getName());
	    		
	    		 first_name = pf.getFirstName();
	    		 last_name= pf.getLastName();
	    		 
	    		 
	    		 fbid = pf.getId();
	    		 profile_pic = pf.getProfilePictureUri(200, 200).toString();
	    		 StringBuffer sb = new StringBuffer();
		    		sb.append(first_name).append(last_name);
	    		 // email holds the first and last names joined with no space, e.g. "A" and "B"
	    		 // give "AB".
	    		 email = String.valueOf(sb);
	    		 
	   		 new Thread(null,LoginService,"").start();
	    	}    	
	    }
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	    { 
	        super.onActivityResult(requestCode, resultCode, data); 
	          // Without this forward, the LoginButton callback registered in getLoginDetails never
	          // receives the login result.
	          callbackManager.onActivityResult(requestCode, resultCode, data);
	          Log.e("data",String.valueOf(data));
	    }
	    
	    @Override
	    protected void onResume(){
	    	super.onResume();
	    	AppEventsLogger.activateApp(this);
	    	// the trackers that onStop stopped
	    	accessTokenTracker.startTracking();
	    	profileTracker.startTracking();
	    }
	    
	    @Override
	    protected void onPause(){
	    	super.onPause();
	    	AppEventsLogger.deactivateApp(this);
	    }
	    
	    @Override
	    protected void onStop(){
	    	super.onStop();
	    	// These trackers are restarted in onResume, so profile changes are not handled while
	    	// the screen is stopped.
	    	accessTokenTracker.stopTracking();
			profileTracker.stopTracking();
			Log.e("stop", "stop");
	    }


	/** Logs the key hash of each app signature. **/
	private void getKeyHash(){
		
		// A missing package or digest algorithm is swallowed, so the only effect of a failure is
		// that nothing is logged.
		try {
	        PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
	        for (Signature signature : info.signatures) {
	            MessageDigest md = MessageDigest.getInstance("SHA");
	            md.update(signature.toByteArray());
	            Log.d("Keyhash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
	           
	        }
	    } catch (PackageManager.NameNotFoundException e) {

	    } catch (NoSuchAlgorithmException e) {

	    }
	}
	/**
	 * The key is the secret's bytes in the platform default charset. The MAC covers text's bytes,
	 * and its 32-byte result becomes 64 hex characters. That string is stored in token and also
	 * returned. A missing algorithm or a rejected key becomes a SignatureException naming the
	 * algorithm.
	 */
	public static String hashMac1(String text, String secretKey) throws SignatureException {

		try {
			Key sk = new SecretKeySpec(secretKey.getBytes(), HASH_ALGORITHM);
			Mac mac = Mac.getInstance(sk.getAlgorithm());
			mac.init(sk);
			final byte[] hmac = mac.doFinal(text.getBytes());
			token = toHexString(hmac);
			return toHexString(hmac);
		} catch (NoSuchAlgorithmException e1) {
			throw new SignatureException("error building signature, no such algorithm in device " + HASH_ALGORITHM);
		} catch (InvalidKeyException e) {
			throw new SignatureException("error building signature, invalid key " + HASH_ALGORITHM);
		}
	}
	/**
	 * Each byte becomes two lowercase hex digits; Formatter turns a negative byte into its
	 * unsigned value. For example, bytes 0x0a and -1 give "0aff", and an empty array gives "".
	 */
	public static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);

		Formatter formatter = new Formatter(sb);
		for (byte b : bytes) {
			formatter.format("%02x", b);
		}

		return sb.toString();
	}
	
	
	 /**
	  * Sends the Facebook fields with the city fixed to "montreal" and verified "true". When
	  * Globals then holds a login, it also requests that user's favourites with fixed position and
	  * paging values and the language taken from langstr.
	  */
	 Runnable LoginService = new Runnable(){
			
			@Override
			public void run() {
	    		String resultt = "";
	    		String city = "montreal";
	    		String verified = "true";
	    		  try {
	    			  resultt = WebServiceHandler.Loginfb(getApplicationContext(),userKey,token,timeX,email,city,first_name,last_name,verified,fbid,profile_pic);
	    			  // the user's favourites, which the profile counts
	    			  if (global.get_Login().size() != 0)
	    				  WebServiceHandler.Favdata(getApplicationContext(), userKey, token, city, timeX, "45.506776", "-73.590803", "33333", "5", "0", time, dateX, "all", langstr.equals("English") ? "en" : "fr", global.get_Login().get(0).get("id"));
		    			} catch (Exception e) {
		    				e.printStackTrace();
		    			}
	    			  // The message is sent even after an exception, carrying "" in that case, so
	    			  // LoginHandler always runs.
	    			  Message msg = new Message();
		    			msg.obj = resultt;
		    			LoginHandler.sendMessage(msg);
					
			}
		};
		/**
		 * Created during field initialisation on the main thread, so it runs there. It decides
		 * from Globals alone and reopens this screen in signed-in mode when a login exists.
		 */
		Handler LoginHandler = new Handler() {
			public void handleMessage(Message msg) {
				
				if(global.get_Login().size()!= 0){
					Intent i = new Intent(getApplicationContext(), Profile.class);
					i.putExtra("val1", "1");
					startActivity(i);
				
                }
				
				
			}
		};
		
		
		
		/**
		 * Fetches push settings using the token, timeX, a language derived from langstr and the
		 * fixed city "montreal". The result then goes to PushHandler on the main thread.
		 */
		Runnable Push = new Runnable(){

			@Override
			public void run() {
	    		String resultt = "";
				if(langstr.equals("English")){
					lang = "en";
				}else{
				   lang = "fr";
				}
				city = "montreal";
				
	    	    try {
	    	    	resultt = WebServiceHandler.getpushsetting(getApplicationContext(), userKey, token,timeX,lang,city);
				       	} catch (Exception e) {
				e.printStackTrace();
			}
	    	    
	    	    Message msg = new Message();
				msg.obj = resultt;
				PushHandler.sendMessage(msg);
				
			}
			
		};
		
		Handler PushHandler = new Handler() {
			public void handleMessage(Message msg) {
				
				
				
				
			}
		};
		
		 /**
		  * Registers the device id and push token from Globals for the signed-in user, with the
		  * platform id and login status.
		  */
		 Runnable PushToken = new Runnable(){

				@Override
				public void run() {
		    		String resultt = "";
		    	
		    		try{
		    		// If the login list is empty, get(0) throws here. The catch prints the error,
		    		// and an empty result is still posted.
		    		uid =   global.get_Login().get(0).get("id");
		    		deviceId = global.get_deviceid();
					deviceToken = global.getdevice_token();
					if(langstr.equals("English")){
					lang = "en";
				}else{
				   lang = "fr";
				}
				if(global.get_Login().size()==0){
		    		  loginstatus = "0";
		    	  } else {
		    		  loginstatus = "1";
		    	  }
				city = "montreal";
		    	    // The request uses the same token and timeX as the other calls, so it depends
		    	    // on the signing done in onCreate.
		    	    resultt = WebServiceHandler.PushToken(getApplicationContext(), userKey, token, city,lang,timeX,deviceId,deviceToken,uid,platformid,loginstatus);
					       	} catch (Exception e) {
					e.printStackTrace();
				}
		    	    
		    	    Message msg = new Message();
					msg.obj = resultt;
					PushTokenHandler.sendMessage(msg);
					
				}
				
			};
			
			Handler PushTokenHandler = new Handler() {
				public void handleMessage(Message msg) {
					
					
					
					
				}
			};

}
