/*
 * Turns each server call into a form-encoded POST to the configured base URL plus the call's name.
 * Most calls then parse the JSON answer's data array into rows of strings and store them in a
 * Globals list that activities read later. post and rows do the shared work, while each public
 * method only names the endpoint, passes its arguments as name/value pairs and picks the list. A
 * failure in either step throws before anything is stored, so the earlier list contents survive
 * and the calling runnable catches the exception.
 */
package garlafen.streetfood1;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Server calls. Each one posts its parameters to the server, keeps the answer's rows in Globals
 * and returns the answer's text.
 */
public class WebServiceHandler {

	/**
	 * The context is cast to Globals, so callers must pass the application object, as each
	 * activity does through getApplicationContext().
	 */
	public static String Enity(Context context, String userKey, String token, String timeX, String city, String lat, String lng, String entype, String entId, String timezone, String uid) throws Exception {
		String result = post(context, "Enity", "userKey", userKey, "token", token, "timeX", timeX, "city", city, "lat", lat, "lng", lng, "entype", entype, "entId", entId, "timezone", timezone, "uid", uid);
		((Globals) context).set_CategoryList(rows(result));
		return result;
	}

	/**
	 * Same request as Enity, but it calls the "Enity1" endpoint and stores into the second
	 * category list, leaving the first untouched.
	 */
	public static String Enity1(Context context, String userKey, String token, String timeX, String city, String lat, String lng, String entype, String entId, String timezone, String uid) throws Exception {
		String result = post(context, "Enity1", "userKey", userKey, "token", token, "timeX", timeX, "city", city, "lat", lat, "lng", lng, "entype", entype, "entId", entId, "timezone", timezone, "uid", uid);
		((Globals) context).set_CategoryList1(rows(result));
		return result;
	}

	public static String Hashtag(Context context, String userKey, String token, String city, String timeX, String lang, String hashtag) throws Exception {
		String result = post(context, "Hashtag", "userKey", userKey, "token", token, "city", city, "timeX", timeX, "lang", lang, "hashtag", hashtag);
		((Globals) context).set_DishList(rows(result));
		return result;
	}

	/**
	 * Returns the raw answer without parsing it, so nothing in Globals changes; setusersetting and
	 * PushToken work the same way.
	 */
	public static String Fav(Context context, String userKey, String token, String timeX, String city, String entId, String lang, String uid) throws Exception {
		return post(context, "Fav", "userKey", userKey, "token", token, "timeX", timeX, "city", city, "entId", entId, "lang", lang, "uid", uid);
	}

	public static String Favdata(Context context, String userKey, String token, String city, String timeX, String lat, String lng, String radius, String entype, String getAll, String time, String date, String foodId, String lang, String uid) throws Exception {
		String result = post(context, "Favdata", "userKey", userKey, "token", token, "city", city, "timeX", timeX, "lat", lat, "lng", lng, "radius", radius, "entype", entype, "getAll", getAll, "time", time, "date", date, "foodId", foodId, "lang", lang, "uid", uid);
		((Globals) context).set_favdta(rows(result));
		return result;
	}

	public static String Discover(Context context, String userKey, String token, String city, String timeX, String lat, String lng, String radius, String entype, String getAll, String time, String date, String foodId, String lang, String uid) throws Exception {
		String result = post(context, "Discover", "userKey", userKey, "token", token, "city", city, "timeX", timeX, "lat", lat, "lng", lng, "radius", radius, "entype", entype, "getAll", getAll, "time", time, "date", date, "foodId", foodId, "lang", lang, "uid", uid);
		((Globals) context).set_EventList5(rows(result));
		return result;
	}

	// The trucks near the user: all of them, the certified ones, the open ones and the ones with
	// no stop today.
	public static String Trucks(Context context, String userKey, String token, String city, String timeX, String lat, String lng, String radius, String entype, String getAll, String time, String date, String foodId, String lang, String uid) throws Exception {
		String result = post(context, "Trucks", "userKey", userKey, "token", token, "city", city, "timeX", timeX, "lat", lat, "lng", lng, "radius", radius, "entype", entype, "getAll", getAll, "time", time, "date", date, "foodId", foodId, "lang", lang, "uid", uid);
		ArrayList<HashMap<String, String>> all = rows(result);
		ArrayList<HashMap<String, String>> certified = new ArrayList<HashMap<String, String>>();
		ArrayList<HashMap<String, String>> open = new ArrayList<HashMap<String, String>>();
		ArrayList<HashMap<String, String>> tomorrow = new ArrayList<HashMap<String, String>>();
		// Each row must carry "isGps", "isOpen" and "date", or equals throws on null. A row may
		// land in several lists: isGps "1", isOpen "0" and date "0000-00-00" put it in all,
		// certified and tomorrow but not open.
		for (HashMap<String, String> row : all) {
			if (row.get("isGps").equals("1"))
				certified.add(row);
			if (row.get("isOpen").equals("1"))
				open.add(row);
			// The zero date alone is not enough: a row with that date that is open stays out of
			// tomorrow.
			if (row.get("date").equals("0000-00-00") && row.get("isOpen").equals("0"))
				tomorrow.add(row);
		}
		// The four lists are stored only after the loop finishes, so a failure while sorting
		// leaves all of the earlier lists in place.
		Globals globals = (Globals) context;
		globals.set_Totalevent(all);
		globals.set_EventListc(certified);
		globals.set_EventListo(open);
		globals.set_EventListos(tomorrow);
		return result;
	}

	public static String Forgetdata(Context context, String userKey, String token, String city, String lang, String timeX, String email) throws Exception {
		String result = post(context, "Forgetdata", "userKey", userKey, "token", token, "city", city, "lang", lang, "timeX", timeX, "email", email);
		((Globals) context).set_Setting(rows(result));
		return result;
	}

	public static String setusersetting(Context context, String userKey, String token, String city, String lang, String timeX, String deviceId, String userPushSettings) throws Exception {
		return post(context, "setusersetting", "userKey", userKey, "token", token, "city", city, "lang", lang, "timeX", timeX, "deviceId", deviceId, "userPushSettings", userPushSettings);
	}

	public static String Loginfb(Context context, String userKey, String token, String timeX, String email, String city, String first_name, String last_name, String verified, String fbid, String profile_pic) throws Exception {
		String result = post(context, "Loginfb", "userKey", userKey, "token", token, "timeX", timeX, "email", email, "city", city, "first_name", first_name, "last_name", last_name, "verified", verified, "fbid", fbid, "profile_pic", profile_pic);
		((Globals) context).set_Login(rows(result));
		return result;
	}

	/**
	 * An answer with an empty data array stores an empty Login list, which Login reads as a wrong
	 * email or password.
	 */
	public static String Logindata(Context context, String userKey, String token, String timeX, String email, String password, String city, String lang) throws Exception {
		String result = post(context, "Logindata", "userKey", userKey, "token", token, "timeX", timeX, "email", email, "password", password, "city", city, "lang", lang);
		((Globals) context).set_Login(rows(result));
		return result;
	}

	public static String getpushsetting(Context context, String userKey, String token, String timeX, String lang, String city) throws Exception {
		String result = post(context, "getpushsetting", "userKey", userKey, "token", token, "timeX", timeX, "lang", lang, "city", city);
		((Globals) context).set_pushSetting(rows(result));
		return result;
	}

	public static String PushToken(Context context, String userKey, String token, String city, String lang, String timeX, String deviceId, String deviceToken, String uid, String platformid, String loginstatus) throws Exception {
		return post(context, "PushToken", "userKey", userKey, "token", token, "city", city, "lang", lang, "timeX", timeX, "deviceId", deviceId, "deviceToken", deviceToken, "uid", uid, "platformid", platformid, "loginstatus", loginstatus);
	}

	public static String Newsdata(Context context, String userKey, String token, String timeX, String city, String lang) throws Exception {
		String result = post(context, "Newsdata", "userKey", userKey, "token", token, "timeX", timeX, "city", city, "lang", lang);
		((Globals) context).set_NewsList(rows(result));
		return result;
	}

	// Posts the name/value pairs form-encoded and returns the answer's text. A null value is sent
	// empty.
	private static String post(Context context, String name, String... params) throws Exception {
		// params must alternate name and value, so "city","new york","lang","en" gives
		// "city=new+york&lang=en"; only values are URL-encoded, and an odd count throws
		// ArrayIndexOutOfBoundsException at the last name.
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < params.length; i += 2) {
			if (i > 0)
				body.append('&');
			body.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
		}
		// The call name is appended to the server_url resource as it stands, with no separator
		// added between them.
		HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.server_url) + name).openConnection();
		connection.setRequestMethod("POST");
		// setDoOutput allows a request body; the body is written and closed before getInputStream,
		// which completes the exchange and reads the status.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		// For an error status, getInputStream throws IOException, so the caller gets an exception
		// rather than the error body.
		BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
		StringBuilder result = new StringBuilder();
		String line;
		// readLine drops line breaks, so a multi-line answer comes back joined without separators.
		while ((line = in.readLine()) != null)
			result.append(line);
		in.close();
		return result.toString();
	}

	// The answer's "data" array as rows of strings.
	private static ArrayList<HashMap<String, String>> rows(String result) throws Exception {
		// The answer must be a JSON object holding a "data" array of objects, or this throws; an
		// empty array yields an empty list, which then replaces the stored one.
		JSONArray data = new JSONObject(result).getJSONArray("data");
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < data.length(); i++) {
			JSONObject item = data.getJSONObject(i);
			HashMap<String, String> row = new HashMap<String, String>();
			Iterator<String> keys = item.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// Each value is stored as a string under the answer's own key, so a key the server
				// left out later reads as null from the map.
				row.put(key, item.getString(key));
			}
			rows.add(row);
		}
		return rows;
	}
}
