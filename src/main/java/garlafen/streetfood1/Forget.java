/*
 * A password-reset screen that sends an email address to the web service. onCreate builds a clock
 * time, a Unix timestamp and a date, and signs userKey plus the timestamp into the static token.
 * Each tap on resend reads the email and starts a thread calling WebServiceHandler.Forgetdata,
 * which then posts to ForgetHandler. The handler checks the first entry of Globals.get_Setting()
 * for a "success" key; on success it hides the input and shows a message. The back icon finishes
 * the activity, and the hardware back key does nothing.
 */
package garlafen.streetfood1;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Forget extends AppCompatActivity
{
	ImageView back;
	String lang;
	String time,timeX,dateX;String email,city;
	Globals globals;
	TextView resend,text;
	EditText et;
	private static final String HASH_ALGORITHM="HmacSHA256";
	static String token;
	String userKey;
	String userSecret;
	String msg;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		
		globals=(Globals)getApplicationContext();
		back=(ImageView)findViewById(R.id.back);
		et=(EditText)findViewById(R.id.et);
		resend=(TextView)findViewById(R.id.resend);
		text=(TextView)findViewById(R.id.text);
		
		//Date& time
		Calendar cal=Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30")); 
		 Date currentLocalTime = cal.getTime();
		 DateFormat date=new SimpleDateFormat("HH:mm");
		 date.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
		 // HH:mm is formatted at a fixed GMT-4:00 offset; the calendar's own zone does not affect
		 // the result.
		 time=date.format(currentLocalTime);
		 
		// getTimeInMillis is epoch time whatever the calendar's zone, so 1,700,000,000,123 ms
		// becomes timeX "1700000000".
		int i =(int) (cal.getTimeInMillis()/1000);
		Log.e("i", String.valueOf(i));
		
		timeX = String.valueOf(i);
		
		Calendar c = Calendar.getInstance();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The date uses the same GMT-4:00 offset as time, so both describe the same moment at that
		// offset.
		sdf.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
		dateX = sdf.format(c.getTime());
		Log.e("date", dateX);
		
		userKey="YOUR_USER_KEY";
		userSecret="YOUR_USER_SECRET";

		msg=userKey+timeX;

		try {
			// The signature is computed once, so every resend tap reuses this timeX and token.
			hashMac1(msg,userSecret);
			} catch (SignatureException e3) {
				e3.printStackTrace();
			}
		
		back.setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				finish();
				
			}
		});
		
		resend.setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				// The email is read on the UI thread before the worker starts, and ForgetService
				// then reads the field.
				email=et.getText().toString();
				new Thread(null,ForgetService ,"").start();
				
			}
		});
		
	}
	/**
	 * Computes the HMAC-SHA256 of text with secretKey, stores it in token and
	 * returns it as a hex string.
	 */
	
	public static String hashMac1(String text, String secretKey)
	        throws SignatureException {
	    try {
	        Key sk = new SecretKeySpec(secretKey.getBytes(), HASH_ALGORITHM);
	        Mac mac = Mac.getInstance(sk.getAlgorithm());
	        mac.init(sk);
	        final byte[] hmac = mac.doFinal(text.getBytes());
	        token=toHexString(hmac);
	        return toHexString(hmac);
	       
	    } catch (NoSuchAlgorithmException e1) {
	        throw new SignatureException(
	                "error building signature, no such algorithm in device "
	                        + HASH_ALGORITHM);
	    } catch (InvalidKeyException e) {
	        throw new SignatureException(
	                "error building signature, invalid key " + HASH_ALGORITHM);
	    }
	    
	    
	}
	
	/**
	 * Converts bytes to a lowercase hex string.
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
	 * Sends the forgot-password request on a background thread.
	 */
	
	Runnable ForgetService = new Runnable() {
		public void run() {

			String resultt = "";
			
			// These fields are reassigned on the worker thread each time a request runs.
			lang="en";
			city="montreal";
		try
			{	
				resultt = WebServiceHandler.Forgetdata(
						getApplicationContext(),
						userKey, 
						token, 
						city, 
						lang, 
						timeX,
						email);
				
				
			}	
		
		 catch (Exception e) {
		e.printStackTrace();
		}
		
		Message msg = new Message();
		msg.obj = resultt;
		// The message is sent even after a failure, with resultt still empty.
		ForgetHandler.sendMessage(msg);
			
	}

		};
		
		Handler ForgetHandler = new Handler() {
			/**
			 * Shows the confirmation text when the request succeeded.
			 */
			@Override
			public void handleMessage(Message msg) {
				Log.e("suc", String.valueOf(globals.get_Setting()));
				try{
					// msg.obj is ignored. If the first map lacks "success", nothing changes and no
					// toast appears. An empty list throws IndexOutOfBoundsException, which is
					// caught below to show the toast.
					if(globals.get_Setting().get(0).containsKey("success"))
			{
						Log.e("if", "if");
						  	et.setVisibility(View.GONE);
				resend.setVisibility(View.GONE);
				text.setText("Please check your inbox to get your password.");
						
			}
			}
			catch(IndexOutOfBoundsException e)
			{
				Toast.makeText(getApplication(), "enter valid email", Toast.LENGTH_LONG).show();

			}
			}
		};

		/**
		 * Empty override, so the hardware back key is ignored; only the back icon closes the
		 * screen.
		 */
		@Override
		public void onBackPressed() {
		}	

}
