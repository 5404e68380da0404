/*
 * Drives the app through its screens from the launcher against the test server. profile() goes
 * from the launcher through the list and its menu to Profile, login() submits the test account,
 * and discover() opens the discover list and waits for its three rows. Each test then clicks
 * controls and checks the next started activity, its extras, view visibility or Globals'
 * favourites. tap() handles favourites rows whose layouts differ, and favourite() looks up an
 * entity id.
 */
package garlafen.streetfood1;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 (discover list), 7 (discover detail) and 14 (favourites), from their real starts. */
public class DiscoverFavouritesTest extends ServerSupport {

	@Test
	public void aFavouriteEntryTapSendsItsOwnEntypeAfterOtherRowsWereDrawn() throws Exception {
		Profile profile = login(profile());
		click(profile, R.id.favorities);
		favdata favourites = next(profile, favdata.class);
		ListView list = (ListView) favourites.findViewById(R.id.list);
		// Three children means every row is laid out, so getChildAt(2) is not null.
		waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
		list.getAdapter().getView(1, null, list); // the fastgrab (entype 1) is drawn again, as on a scroll
		tap(list.getChildAt(2));
		assertEquals("2", shadowOf(favourites).getNextStartedActivity().getStringExtra("entype"));
	}

	@Test
	public void discoverListShowsEachRowAndItsControlsOpenTheirScreens() throws Exception {
		Food_adda_List discover = discover(profile());
		ListView list = (ListView) discover.findViewById(R.id.list);
		assertEquals(3, list.getAdapter().getCount());
		String[] rows = {"Night Market Crawl | Night market | A dozen stalls, string lights",
				"The Taco Trail | Tacos | A walking route between", "Summer Truck Rally | Festival | Once a month the trucks"};
		for (int i = 0; i < rows.length; i++)
			assertTrue(texts(list.getChildAt(i)), texts(list.getChildAt(i)).startsWith(rows[i]));

		click(discover, R.id.llmore);
		assertEquals(View.VISIBLE, discover.findViewById(R.id.ll2).getVisibility());
		assertEquals(View.GONE, discover.findViewById(R.id.llmore).getVisibility());

		list.getChildAt(1).findViewById(R.id.include).performClick();
		assertEquals("102", next(discover, DiscoverDetail.class).getIntent().getStringExtra("entId"));
		click(discover, R.id.ivOpenList);
		assertEquals(MainActivity.class.getName(), shadowOf(discover).getNextStartedActivity().getComponent().getClassName());
		click(discover, R.id.hum);
		// While logged out, the menu opens Profile without val1; after the direct login below, it
		// carries "1".
		assertNull(next(discover, Profile.class).getIntent().getStringExtra("val1"));
		// Logs in through WebServiceHandler directly rather than through the Login screen, so the
		// next hum click sees a logged-in user.
		WebServiceHandler.Logindata(globals(), "AndroidAPP", "t", "1", "marie@example.com", "tacos123", "montreal", "en");
		click(discover, R.id.hum);
		assertEquals("1", next(discover, Profile.class).getIntent().getStringExtra("val1"));
	}

	@Test
	public void discoverDetailShowsTheEntryAndItsHeartShareMapsAndMoreWork() throws Exception {
		Food_adda_List discover = discover(login(profile()));
		((ListView) discover.findViewById(R.id.list)).getChildAt(1).findViewById(R.id.include).performClick();
		DiscoverDetail detail = next(discover, DiscoverDetail.class);
		assertEquals("The Taco Trail", text(detail, R.id.header));
		assertEquals("Tacos", text(detail, R.id.address));
		assertTrue(text(detail, R.id.desc).startsWith("A walking route between"));
		assertEquals("PHOTOS #tacotrail", text(detail, R.id.txtPhotos));
		RecyclerView photos = (RecyclerView) detail.findViewById(R.id.rec);
		waitFor(() -> photos.getAdapter() != null);
		assertEquals(2, photos.getAdapter().getItemCount());

		// The heart flips on screen at once, but the Globals favourites list changes only after
		// the server answers, so the test waits for entity 102 to appear and then to leave.
		click(detail, R.id.empty);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.filled).getVisibility());
		waitFor(() -> favourite("102"));
		click(detail, R.id.filled);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.empty).getVisibility());
		waitFor(() -> !favourite("102"));

		// more lifts the description's line limit to Integer.MAX_VALUE; less sets it back to one
		// line and shows more again.
		click(detail, R.id.more);
		assertEquals(Integer.MAX_VALUE, ((TextView) detail.findViewById(R.id.desc)).getMaxLines());
		click(detail, R.id.less);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.more).getVisibility());
		assertEquals(1, ((TextView) detail.findViewById(R.id.desc)).getMaxLines());

		// Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
		click(detail, R.id.share);
		Intent share = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		click(detail, R.id.map);
		assertEquals("com.google.android.apps.maps", shadowOf(detail).getNextStartedActivity().getComponent().getPackageName());
		click(detail, R.id.iconProfile);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void discoverDetailTakesMontrealTimeAndDate() throws Exception {
		Food_adda_List discover = discover(profile());
		SimpleDateFormat montreal = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		montreal.setTimeZone(TimeZone.getTimeZone("America/Montreal"));
		// The time is read before the click. A minute may tick over before the detail reads the
		// clock, so a match with either the earlier or a later reading passes, e.g. 12:59 before
		// and 13:00 after.
		String before = montreal.format(new Date());
		((ListView) discover.findViewById(R.id.list)).getChildAt(1).findViewById(R.id.include).performClick();
		DiscoverDetail detail = next(discover, DiscoverDetail.class);
		String sent = detail.dateX + " " + detail.time; // sent with the favourites reload
		assertTrue(sent, sent.equals(before) || sent.equals(montreal.format(new Date())));
	}

	@Test
	public void favouritesListTheUsersEntriesAndEachOpensItsDetail() throws Exception {
		Profile profile = login(profile());
		assertEquals("Marie Tremblay", text(profile, R.id.name));
		// The count of three must match the three favourites rows below.
		assertEquals("3", text(profile, R.id.fsize));
		click(profile, R.id.favorities);
		favdata favourites = next(profile, favdata.class);
		ListView list = (ListView) favourites.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
		// Rows come in server order: a truck, a fastgrab, then a discover entry, each with its own
		// row layout.
		assertTrue(texts(list.getChildAt(0)).startsWith("Tacos Lucha | "));
		assertTrue(texts(list.getChildAt(1)).startsWith("Pho Counter | "));
		assertTrue(texts(list.getChildAt(2)), texts(list.getChildAt(2)).startsWith("Night Market Crawl | Night market | A dozen stalls"));

		// Each kind opens its own screen and passes its entype: the truck opens DetailOpen with
		// "2", the fastgrab opens Detailf with "1", and the discover entry opens DiscoverDetail.
		tap(list.getChildAt(0));
		DetailOpen truck = next(favourites, DetailOpen.class);
		assertEquals("Evening tacos, downtown and Atwater", text(truck, R.id.address));
		assertEquals("2", truck.getIntent().getStringExtra("entype"));
		tap(list.getChildAt(1));
		Detailf fastgrab = next(favourites, Detailf.class);
		assertEquals("Quick bowls in Chinatown", text(fastgrab, R.id.address));
		assertEquals("1", fastgrab.getIntent().getStringExtra("entype"));
		tap(list.getChildAt(2));
		DiscoverDetail entry = next(favourites, DiscoverDetail.class);
		assertEquals("Night Market Crawl", text(entry, R.id.header));
		// Opened from favourites, the entry shows the filled heart.
		assertEquals(View.VISIBLE, entry.findViewById(R.id.filled).getVisibility());
	}

	@Test
	public void afterLogoutAFavouriteShowsTheEmptyHeartWhichAsksToLogIn() throws Exception {
		Profile profile = login(profile());
		click(profile, R.id.favorities);
		favdata favourites = next(profile, favdata.class);
		// Waits until the favourites request has answered before going back and logging out.
		waitFor(() -> ((ListView) favourites.findViewById(R.id.list)).getAdapter() != null);
		click(favourites, R.id.back);
		profile = next(favourites, Profile.class);
		click(profile, R.id.logout);

		Food_adda_List discover = discover(profile);
		((ListView) discover.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.include).performClick();
		DiscoverDetail detail = next(discover, DiscoverDetail.class);
		assertEquals("101", detail.getIntent().getStringExtra("entId"));
		// Entry 101 is Night Market Crawl, one of the account's favourites; once logged out, its
		// filled heart stays hidden.
		assertEquals(View.GONE, detail.findViewById(R.id.filled).getVisibility());
		click(detail, R.id.empty);
		// The login prompt is looked for in the window's text, and the heart must not flip to
		// filled.
		waitFor(() -> texts(detail.getWindow().getDecorView()).contains("You must login to add this truck to your favorite list"));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.empty).getVisibility());
	}

	/** The launcher, then the list's menu. */
	private Profile profile() throws Exception {
		// setup() runs the launcher through create, start and resume; next() then takes the List
		// screen it started.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		List trucks = next(main, List.class);
		click(trucks, R.id.hum);
		return next(trucks, Profile.class);
	}

	private Profile login(Profile profile) throws Exception {
		// Logs in through the Login screen with the test account, which has three favourites.
		click(profile, R.id.login);
		Login login = next(profile, Login.class);
		((EditText) login.findViewById(R.id.email)).setText("marie@example.com");
		((EditText) login.findViewById(R.id.password)).setText("tacos123");
		click(login, R.id.submit);
		return next(login, Profile.class);
	}

	private Food_adda_List discover(Profile profile) throws Exception {
		click(profile, R.id.discover);
		Food_adda_List discover = next(profile, Food_adda_List.class);
		ListView list = (ListView) discover.findViewById(R.id.list);
		// the request starts 100 ms after the screen opens
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Three children means the adapter is set and every row is laid out, so callers can use
		// getChildAt(0) to getChildAt(2).
		waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
		return discover;
	}

	/** Taps the tappable part of a favourites row, whichever row layout it has. */
	private static void tap(View row) {
		// The first of these ids found in the row is clicked; a row holding none of them is left
		// untapped.
		for (int id : new int[] {R.id.include, R.id.include1, R.id.include2, R.id.include3})
			if (row.findViewById(id) != null) {
				row.findViewById(id).performClick();
				return;
			}
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * True when any favourites row in Globals has this entityId; an empty list gives false.
	 */
	private boolean favourite(String entityId) {
		for (HashMap<String, String> row : globals().get_favdta())
			if (entityId.equals(row.get("entityId")))
				return true;
		return false;
	}
}
