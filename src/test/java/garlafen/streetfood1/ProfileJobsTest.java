/*
 * Checks Profile and each screen it opens, end to end against the test server. profile() sets the
 * city and language in Globals and builds Profile. heard() adds a server handler for one call and
 * collects each request's form fields, so a test can check what the app sent. opens() clicks a
 * control and names the activity it started. row() and toggle() wait for the notification rows and
 * for one more request, and settle() runs the main looper for about a second so a stray second
 * start would show up.
 */
package garlafen.streetfood1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8-13, 15 and 16: Profile and the screens it opens. */
public class ProfileJobsTest extends ServerSupport {

	@Test
	public void profileFromTheListMenuSignsInWithFacebook() throws Exception {
		// Registered before any screen opens, so the push-token request is caught whenever it is
		// sent.
		java.util.List<Map<String, String>> pushTokens = heard("PushToken");
		LoginManager.getInstance().logOut(); // the sign-in service keeps its account from earlier tests
		List list = next(Robolectric.buildActivity(MainActivity.class).setup().get(), List.class);
		click(list, R.id.hum);
		Profile profile = next(list, Profile.class);
		assertEquals("Montréal", text(profile, R.id.city1));
		assertEquals("Français", text(profile, R.id.lang));
		assertEquals("miles", text(profile, R.id.dist1));
		// controls and screens are read in step, so each index pairs a control with the activity
		// it must start; around and llback both lead to MainActivity.
		int[] controls = {R.id.llcity, R.id.lllang, R.id.lldist, R.id.llNotifications, R.id.llTermnCon, R.id.news, R.id.login, R.id.discover, R.id.around, R.id.llback};
		Class<?>[] screens = {City.class, Language.class, Distance.class, Notifications.class, TermAndConditions.class, News.class, Login.class, Food_adda_List.class, MainActivity.class, MainActivity.class};
		for (int i = 0; i < controls.length; i++)
			assertEquals(screens[i].getName(), opens(profile, controls[i]));

		// Waits for push registration to give a token, so the PushToken request after sign-in can
		// carry it.
		waitFor(() -> globals().getdevice_token() != null);
		FacebookSdk.setDeviceAccount(new com.facebook.Profile("fb77", "Ana", "Lopez", Uri.parse(url() + "img/3366aa.png")));
		click(profile, R.id.login_button);
		Profile in = next(profile, Profile.class);
		settle();
		// settle() gives a duplicate start a second to appear; none may follow the one Profile.
		assertNull("one sign-in opens one Profile", shadowOf(profile).getNextStartedActivity());
		assertEquals("Ana Lopez", text(in, R.id.name));
		assertEquals("0", text(in, R.id.fsize));
		waitFor(() -> ((ImageView) in.findViewById(R.id.pic)).getDrawable() != null);
		// Exactly one PushToken request is expected, holding this device's id, the Globals token
		// and the logged-in user's id.
		waitFor(() -> pushTokens.size() == 1);
		assertFalse(pushTokens.get(0).get("deviceId").isEmpty());
		assertEquals(globals().getdevice_token(), pushTokens.get(0).get("deviceToken"));
		assertEquals(globals().get_Login().get(0).get("id"), pushTokens.get(0).get("uid"));
		assertEquals(favdata.class.getName(), opens(in, R.id.favorities));

		click(in, R.id.logout);
		assertEquals(View.VISIBLE, in.findViewById(R.id.lfb).getVisibility());
		assertEquals(View.GONE, in.findViewById(R.id.log).getVisibility());
		assertTrue(globals().get_Login().isEmpty());
	}

	@Test
	public void cityRowSavesTheTickedCity() throws Exception {
		Profile profile = profile();
		click(profile, R.id.llcity);
		City city = next(profile, City.class);
		// iv1 is visible before any choice; clicking ll1 saves "newyork" and shows its display
		// name "New York".
		assertEquals(View.VISIBLE, city.findViewById(R.id.iv1).getVisibility());
		click(city, R.id.ll1);
		assertEquals("New York", text(next(city, Profile.class), R.id.city1));
		assertEquals("newyork", prefs().getString("city", ""));
	}

	@Test
	public void languageRowSwitchesTheScreensToEnglish() throws Exception {
		Profile profile = profile();
		// Profile starts in French because profile() sets the language to "fr".
		assertEquals("PROFIL", text(profile, R.id.profileNmaetxt));
		click(profile, R.id.lllang);
		Language language = next(profile, Language.class);
		assertEquals(View.VISIBLE, language.findViewById(R.id.iv2).getVisibility());
		// Clicking ll saves "English" under "lang", and the next Profile draws its labels in
		// English.
		click(language, R.id.ll);
		Profile english = next(language, Profile.class);
		assertEquals("English", prefs().getString("lang", ""));
		assertEquals("PROFILE", text(english, R.id.profileNmaetxt));
		assertEquals("English", text(english, R.id.lang));
	}

	/** In French too, Distance ticks the saved unit; a truck's stops then show in it. */
	@Test
	public void distanceRowSavesTheUnitThatStopsShowIn() throws Exception {
		Profile profile = profile();
		click(profile, R.id.lldist);
		Distance distance = next(profile, Distance.class);
		assertEquals(View.VISIBLE, distance.findViewById(R.id.iv2).getVisibility());
		// Choosing ll saves "kilometers", and Profile shows the unit in upper case in French.
		// Reopening Distance then shows iv1 and hides iv2.
		click(distance, R.id.ll);
		profile = next(distance, Profile.class);
		assertEquals("kilometers", prefs().getString("distance", ""));
		assertEquals("KILOMÈTRES", text(profile, R.id.dist1));
		click(profile, R.id.lldist);
		distance = next(profile, Distance.class);
		assertEquals(View.VISIBLE, distance.findViewById(R.id.iv1).getVisibility());
		assertEquals(View.INVISIBLE, distance.findViewById(R.id.iv2).getVisibility());

		click(profile, R.id.around);
		// around opens MainActivity, which starts List. Row 0 is built directly with getView, and
		// its tappable part is include or include1 depending on its layout.
		List list = next(next(profile, MainActivity.class), List.class);
		ListView rows = (ListView) list.findViewById(R.id.list);
		View row = rows.getAdapter().getView(0, null, rows);
		row.findViewById(row.findViewById(R.id.include) != null ? R.id.include : R.id.include1).performClick();
		DetailOpen detail = next(list, DetailOpen.class);
		GridView grid = (GridView) detail.findViewById(R.id.list);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		// With kilometers saved, the first stop's distance ends in " KM".
		assertTrue(text(grid.getAdapter().getView(0, null, grid), R.id.address).endsWith(" KM"));
	}

	/** Choices saved on an earlier visit are kept, and a choice switched back on is sent too. */
	@Test
	public void notificationsRowSavesAndSendsThePushChoices() throws Exception {
		java.util.List<Map<String, String>> sent = heard("setusersetting");
		Profile profile = profile();
		// Waits until Globals holds the three push settings before the screen is opened.
		waitFor(() -> globals().get_pushSetting().size() == 3);
		click(profile, R.id.llNotifications);
		Notifications screen = next(profile, Notifications.class);
		assertEquals("Camions à proximité", text(row(screen, 0), R.id.t1));
		// As the asserts trace, the value lists the switched-off rows by position plus one: row 1
		// off gives "2,", row 2 off as well gives "2,3,", and row 1 back on leaves "3,".
		toggle(screen, 1, sent);
		assertEquals("2,", sent.get(0).get("userPushSettings"));
		assertEquals(globals().get_deviceid(), sent.get(0).get("deviceId"));

		// Going back and reopening checks that the first choice was kept: row 1's switch is off.
		click(screen, R.id.back);
		profile = next(screen, Profile.class);
		click(profile, R.id.llNotifications);
		screen = next(profile, Notifications.class);
		assertFalse(((Switch) row(screen, 1).findViewById(R.id.switch1)).isChecked());
		toggle(screen, 2, sent);
		assertEquals("2,3,", sent.get(1).get("userPushSettings"));
		toggle(screen, 1, sent);
		assertEquals("3,", sent.get(2).get("userPushSettings"));
		// The last value sent is also the saved setting.
		assertEquals("3,", prefs().getString("userpushsetting", ""));
	}

	@Test
	public void loginRowLogsInAndForgotPasswordMailsIt() throws Exception {
		Profile profile = profile();
		click(profile, R.id.login);
		Login login = next(profile, Login.class);
		// Forget sends the address; on success the prompt text changes and the email field is
		// hidden.
		click(login, R.id.forgot);
		Forget forget = next(login, Forget.class);
		type(forget, R.id.et, "marie@example.com");
		click(forget, R.id.resend);
		waitFor(() -> text(forget, R.id.text).equals("Please check your inbox to get your password."));
		assertEquals(View.GONE, forget.findViewById(R.id.et).getVisibility());

		// The Login activity from before is still at hand under Forget, so the test types into it
		// directly.
		type(login, R.id.email, "marie@example.com");
		type(login, R.id.password, "tacos123");
		click(login, R.id.submit);
		Profile in = next(login, Profile.class);
		assertEquals("Marie Tremblay", text(in, R.id.name));
		assertEquals("3", text(in, R.id.fsize));
	}

	@Test
	public void loginAndForgetRefuseWhatTheServerDoesNotKnow() throws Exception {
		Profile profile = profile();
		click(profile, R.id.login);
		Login login = next(profile, Login.class);
		type(login, R.id.email, "marie@example.com");
		// An empty password is refused straight away, with no waiting; a wrong password is refused
		// only after the server answers, which is why waitFor is used.
		click(login, R.id.submit);
		assertEquals("Please enter your email and password.", ShadowToast.getTextOfLatestToast());
		type(login, R.id.password, "poutine456");
		click(login, R.id.submit);
		waitFor(() -> "Wrong email or password.".equals(ShadowToast.getTextOfLatestToast()));
		// A refused login starts no screen and leaves the Globals login list empty.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertTrue(globals().get_Login().isEmpty());

		click(login, R.id.forgot);
		Forget forget = next(login, Forget.class);
		type(forget, R.id.et, "nobody@example.com");
		click(forget, R.id.resend);
		// An address the server does not know brings a toast and keeps the field visible.
		waitFor(() -> "enter valid email".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, forget.findViewById(R.id.et).getVisibility());
	}

	@Test
	public void newsRowShowsTheServersNews() throws Exception {
		Profile profile = profile();
		click(profile, R.id.news);
		ListView rows = (ListView) next(profile, News.class).findViewById(R.id.list);
		waitFor(() -> rows.getAdapter() != null);
		assertEquals(3, rows.getAdapter().getCount());
		// Row 1's texts start with the title, date and body of the second news item.
		assertTrue(texts(rows.getAdapter().getView(1, null, rows)).startsWith("Night poutine moves to Crescent on weekends | 2024-05-03 | On Friday"));
	}

	@Test
	public void termsRowShowsTheTerms() throws Exception {
		Profile profile = profile();
		click(profile, R.id.llTermnCon);
		assertTrue(text(next(profile, TermAndConditions.class), R.id.text).startsWith("These terms apply to your use of this app."));
	}

	/** Profile as the list's menu opens it on a fresh install, with Globals set as MainActivity sets them. */
	private Profile profile() {
		globals().set_City("montreal");
		globals().set_Language("fr");
		// setup() runs create, start and resume, so Profile is fully shown when it is returned.
		return Robolectric.buildActivity(Profile.class).setup().get();
	}

	/** The fields of each request of the call that reaches the server, which answers it with no rows. */
	private java.util.List<Map<String, String>> heard(String call) {
		// A CopyOnWriteArrayList, because the server thread adds entries while the test thread
		// reads them.
		java.util.List<Map<String, String>> heard = new CopyOnWriteArrayList<>();
		server.createContext("/" + call, exchange -> {
			Map<String, String> fields = new HashMap<>();
			// The body is form-encoded: "uid=7&deviceToken=a%2Cb" becomes uid "7" and deviceToken
			// "a,b". Values are URL-decoded, keys are not, and each pair needs an '='.
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
				fields.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
			heard.add(fields);
			// Every request gets status "0" with an empty data array, and its exact byte length is
			// sent as the Content-Length.
			byte[] answer = "{\"status\":\"0\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		return heard;
	}

	private static String opens(Activity activity, int control) {
		click(activity, control);
		// getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
		// start caused by its own click.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private void toggle(Notifications screen, int position, java.util.List<Map<String, String>> sent) throws Exception {
		// Counts the requests before the click and waits for exactly one more, so each toggle's
		// request lands at sent.get(before).
		int before = sent.size();
		row(screen, position).findViewById(R.id.switch1).performClick();
		waitFor(() -> sent.size() == before + 1);
	}

	private static View row(Notifications screen, int position) throws Exception {
		ListView rows = (ListView) screen.findViewById(R.id.list);
		// Waits until all three rows are laid out before handing one out.
		waitFor(() -> rows.getChildCount() == 3);
		return rows.getChildAt(position);
	}

	/** Runs the main looper for a second, for what should not happen. */
	private static void settle() throws Exception {
		// 40 rounds of idle plus a 25 ms sleep come to about a second of main-looper work.
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static String url() {
		return RuntimeEnvironment.getApplication().getString(R.string.server_url);
	}

	/** With another account's profile still current, a sign-in on a Profile that was covered and came back opens one Profile, for the new account. */
	@Test
	public void facebookSignInWithAnotherAccountAfterTheProfileWasCovered() throws Exception {
		// Ana's profile is already current before Profile opens; idle delivers that profile
		// change.
		com.facebook.Profile.setCurrentProfile(new com.facebook.Profile("fb77", "Ana", "Lopez", Uri.parse(url() + "img/3366aa.png")));
		shadowOf(Looper.getMainLooper()).idle();
		globals().set_City("montreal");
		globals().set_Language("fr");
		// pause, stop, restart, start and resume mimic another screen covering Profile and then
		// leaving.
		Profile profile = Robolectric.buildActivity(Profile.class).setup().pause().stop().restart().start().resume().get();
		FacebookSdk.setDeviceAccount(new com.facebook.Profile("fb78", "Ben", "Okafor", Uri.parse(url() + "img/3366aa.png")));
		click(profile, R.id.login_button);
		// The sign-in as Ben must open one Profile, showing Ben rather than Ana.
		assertEquals("Ben Okafor", text(next(profile, Profile.class), R.id.name));
		settle();
		assertNull("one sign-in opens one Profile", shadowOf(profile).getNextStartedActivity());
	}

	/** Profile opened as signed in after the logout shows the sign-in. */
	@Test
	public void profileOpenedAsSignedInAfterTheLogoutShowsTheSignIn() {
		// The login list is emptied while the intent still says val1 "1"; Profile must follow the
		// login list and show the sign-in.
		globals().get_Login().clear();
		globals().set_City("montreal");
		globals().set_Language("fr");
		Profile profile = Robolectric.buildActivity(Profile.class, new Intent().putExtra("val1", "1")).setup().get();
		assertEquals(View.VISIBLE, profile.findViewById(R.id.lfb).getVisibility());
		assertEquals(View.GONE, profile.findViewById(R.id.log).getVisibility());
	}
}
