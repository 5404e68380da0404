/*
 * Shows the push-notification settings as a list of switch rows and sends the user's choices to
 * the server. onCreate loads the ids of switched-off settings from the comma-separated
 * "userpushsetting" preference into offSettingIds. It also computes an HMAC token over userKey
 * plus the current epoch seconds into the static token field. Each switch change updates
 * offSettingIds, rewrites the preference and starts the setsetting Runnable on a new thread, which
 * calls WebServiceHandler.setusersetting and posts the reply to settingHandler. hashMac1 must have
 * run in onCreate before any toggle, or token is still null when sent.
 */
package garlafen.streetfood1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashMap;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Notifications extends AppCompatActivity {

    ListView list;
    String uid;
    Globals global;
    String userKey, userSecret, timeX, dateX, msg;
    private static final String HASH_ALGORITHM = "HmacSHA256";
    String loginstatus;
    String platformid = "2";
    String deviceToken;
    String deviceId;
    /**
     * Ids of settings the user has switched off, shared between onCreate, the row switches and the
     * string that setsetting sends.
     */
    ArrayList<String> offSettingIds =new ArrayList<>();
    String userPushSettings;
    static String token;
    String city, lang, langstr;
    ImageView back;
    String userpushsetting;
    @Override
    public void onBackPressed() {
        // Back button is disabled on this screen.
        return;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
        city=prefs.getString("city", " " );
        langstr=prefs.getString("lang", " ");
        userpushsetting=prefs.getString("userpushsetting", " ");
        // Empty pieces are skipped, so the default " " trims to "" and yields an empty list, and a
        // saved "3,7," gives ids 3 and 7 because split drops the trailing empty piece.
        for (String saved : userpushsetting.trim().split(","))
            if (saved.length() != 0) offSettingIds.add(saved);
        setContentView(R.layout.activity_notifications_en);
        list= (ListView) findViewById(R.id.list);
        back=(ImageView)findViewById(R.id.back);
        global = (Globals)getApplicationContext();
        if(global.get_Login().size()==0)
        {
            loginstatus = "0";
        }
        else
        {
            loginstatus = "1";
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open Profile; only a logged-in user adds the extra val1="1".
                if(global.get_Login().size()==0)
                {
                    Intent i=new Intent(getApplicationContext(),Profile.class);
                    startActivity(i);
                }
                else {
                    Intent i = new Intent(getApplicationContext(), Profile.class);
                    i.putExtra("val1", "1");
                    startActivity(i);
                }
            }
        });
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
        cal.getTime();
        DateFormat date = new SimpleDateFormat("HH:mm");
        date.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
        // getTimeInMillis is the epoch instant, so the GMT+5:30 zone does not change timeX;
        // dividing by 1000 gives whole seconds, e.g. 1500 ms becomes 1.
        int i = (int) (cal.getTimeInMillis() / 1000L);
        Log.e("i", String.valueOf(i));
        timeX=String.valueOf(i);


        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT-4:00"));
        // dateX is today's date as yyyy-MM-dd in the GMT-4:00 zone, used here only for logging.
        dateX=sdf.format(c.getTime());

        Log.e("date", dateX);
        userKey = "AndroidAPP";
        userSecret = "YOUR_API_SECRET";
        // The signed message is the key name followed by the seconds, e.g. "AndroidAPP1000" for
        // timeX "1000".
        msg = userKey + timeX;
        try {
            // The return value is unused; the call matters because it stores the hex signature in
            // token for setsetting.
            hashMac1(msg ,userSecret);
        } catch (SignatureException e) {
            e.printStackTrace();
        }

        Log.e("if", "if");
        // Each map in the pushSetting list supplies the "setting" title, "descr" text and "id"
        // that the rows read.
        list.setAdapter(new LazyAdapter10(getApplicationContext(),global.get_pushSetting()));
    }
    /**
     * Signs text with HMAC-SHA256 keyed by secretKey's bytes, stores the 32-byte result as 64 hex
     * characters in the static token and returns the same string. Both checked crypto exceptions
     * are rethrown as SignatureException.
     */
    public static String hashMac1(String text, String secretKey)
            throws SignatureException
    {
        Key sk;

        try {
            sk = new SecretKeySpec(secretKey.getBytes(), HASH_ALGORITHM);
            Mac mac = Mac.getInstance(sk.getAlgorithm());
            mac.init(sk);
            final byte[] hmac = mac.doFinal(text.getBytes());
            token= toHexString(hmac);
            return toHexString(hmac);
        } catch (NoSuchAlgorithmException e){
            throw new SignatureException("error building signature, no such algorithm in device "+
                    HASH_ALGORITHM);}
        catch (InvalidKeyException e)
        {
            throw new SignatureException("error building signature, invalid key "+ HASH_ALGORITHM);}
    }

    /**
     * Converts an array of bytes into a string hex presentation.
     * @param bytes Bytes to convert to a hex string
     * @return Returns the bytes as a hex string
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder hexBytes = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(hexBytes);
        for (byte b : bytes) {
            // A negative byte is formatted as its unsigned value, so -1 becomes "ff" and every
            // byte gives exactly two lowercase digits.
            formatter.format("%02x", b);
        }
        return hexBytes.toString();
    }
    Runnable setsetting = new Runnable() {
        @Override
        public void run() {
            String resultt="";
            // Any city other than "montreal" is sent as "newyork".
            if(global.get_City().equals("montreal"))
            {
                city="montreal";
            }
            else{
                city="newyork";
            }
            // Only an exact "English" maps to "en"; every other value, including the default " ",
            // maps to "fr".
            if(langstr.equals("English")) {
                lang = "en";
            }
            else{
                lang="fr";
            }

            deviceId = global.get_deviceid();
            try {
                // userPushSettings was set by the switch listener just before this thread started;
                // on an exception resultt stays "" and is still posted.
                resultt = WebServiceHandler.setusersetting(getApplicationContext(),userKey,token,city,lang,timeX,deviceId,userPushSettings);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posting the result to settingHandler moves its handling onto the handler's thread.
            Message msg = new Message();
            msg.obj = resultt;
            settingHandler.sendMessage(msg);
        }
    };
    Handler settingHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

        }
    };
    public class LazyAdapter10 extends BaseAdapter {



        String entId,name,distance,id,isFav,desc,address,isGps,bigimg,logo,entype,strlat,strlng,Current_server_time_seconds
                ,image_url,day,today,isOpen,date1,distancein,city,openDay,openingDateTime,closingDateTime,alias,instagramTag;
        private Context context;
        ArrayList<HashMap<String, String>> userlist = new ArrayList<>();
        LayoutInflater mInflater;
        ImageLoader mLoader;
        DisplayMetrics displaymetrics;
        int height,width;
        File cacheDir;
        DisplayImageOptions options;
        String foodId;
        Typeface font,font_i,font_t;
        String lang;
        Globals global;
        WindowManager.LayoutParams lp;

        public LazyAdapter10(Context applicationContext, ArrayList<HashMap<String, String>> user_list) {
            userlist =user_list;
            global = (Globals)context;

            context = applicationContext;
            mInflater = LayoutInflater.from(context);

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


            // A new row is inflated on every call and convertView is ignored, so each row gets
            // fresh views and a fresh listener.
            LinearLayout convertView1 = (LinearLayout) mInflater.inflate(
                    R.layout.list_item, null);

            TextView t1=(TextView)convertView1.findViewById(R.id.t1);
            Switch s1=(Switch)convertView1.findViewById(R.id.switch1);
            TextView desc=(TextView)convertView1.findViewById(R.id.desc);

            t1.setText(userlist.get(position).get("setting"));

            // An empty "descr" hides the description line instead of showing a blank one.
            if (userlist.get(position).get("descr").equals("")){

                desc.setVisibility(View.GONE);
            }
            else {
                desc.setVisibility(View.VISIBLE);
                desc.setText(userlist.get(position).get("descr"));
            }
            try {

           ArrayList<String> savedIds = new ArrayList<>(Arrays.asList(userpushsetting.split(",")));


                Log.e("ar", String.valueOf(savedIds));

           // Only ids found in offSettingIds are set unchecked; other rows keep the switch state
           // from the layout.
           if(offSettingIds.contains(userlist.get(position).get("id"))) {
               Log.e("if", "if");
               s1.setChecked(false);
           }

       } catch (Exception e) {
           e.printStackTrace();
       }
            // The listener is attached after setChecked, so restoring the saved state does not
            // save or send anything again.
            s1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Switching off adds the row's id to the saved list, switching on removes it.
                        id=userlist.get(position).get("id");
                        Log.e("id", id);

                        if(isChecked)
                        {
                            // Switching back on removes the first matching entry from the off
                            // list.
                            offSettingIds.remove(id);
                        }
                        else{
                            Log.e("arrll", "else");
                            offSettingIds.add(id);

                        }
                        // Each id is followed by a comma, e.g. ids 3 and 7 give "3,7,", the same
                        // format onCreate splits when it reloads the preference.
                        StringBuilder buff = new StringBuilder();
                    for (String s : offSettingIds) {
                        buff.append(s);
                        buff.append(",");
                    }

                    userPushSettings= buff.toString();
                  Log.e("userpush", userPushSettings);
                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("userpushsetting",userPushSettings);
                        // commit writes the preference synchronously before the upload thread is
                        // started.
                        editor.commit();



                Log.e("array", String.valueOf(offSettingIds));
                        // The network call runs off the UI thread; its result comes back through
                        // settingHandler.
                        new Thread(null, setsetting, "").start();

                }
            });
            return convertView1;
        }
    }
}
