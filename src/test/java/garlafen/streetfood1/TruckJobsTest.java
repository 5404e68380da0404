/*
 * Drives the app's screens under Robolectric against the stub server and checks the trucks list,
 * its filters and map panel, the detail screens and the favourites. Globals is the state the tests
 * share with the app. Tests read its lists to predict what each screen shows, and some write to
 * it, or fill it through direct WebServiceHandler calls, to set up a case. Expected texts are
 * rebuilt from those same rows (name, address, distance, times), so they follow the server's data.
 * Every wait for a worker thread goes through waitFor, which idles the main looper between polls.
 * Started activities are read from the shadow one at a time, so each click is followed at once by
 * reading its own intent.
 */
package garlafen.streetfood1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-5 (start, truck list, truck detail, opens-soon detail, fastgrab detail) against the stub server. */
public class TruckJobsTest extends ServerSupport {

	@Before
	public void userChoices() {
		// The user's saved choices (Language, Distance screens).
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("lang", "English").putString("distance", "kilometers").commit();
	}

	/**
	 * Gathers rows of every kind the adapters may meet and feeds them to seven adapters; each row
	 * must come back as a new view even when the previous row is offered as the convert view.
	 */
	@Test
	public void adaptersGiveEveryRowItsOwnViewAndCertifiedRowsTheCertifiedLayout() throws Exception {
		List list = start();
		ListView rows = list.findViewById(R.id.list);
		// Copied, because the loads below fill Globals again and the start screen's rows must stay
		// in the mix.
		ArrayList<HashMap<String, String>> all = new ArrayList<>(globals().get_Totalevent());
		mondayEvening("1"); // open and closed fastgrabs
		all.addAll(globals().get_Totalevent());
		WebServiceHandler.Discover(globals(), "AndroidAPP", "", "montreal", "0", "45.506776", "-73.590803", "33333", "2", "1",
				"20:00", "2024-05-06", "all", "en", "0");
		all.addAll(globals().get_EventList5());
		for (BaseAdapter a : new BaseAdapter[] {new LazyAdapter(list, all), new LazyAdapter1(list, all), new LazyAdapter4(list, all),
				new LazyAdapter5(list, all), new LazyAdapter6(list, all), new LazyAdapter7(list, all), new LazyAdapter14(list, all)}) {
			View recycled = null;
			for (int i = 0; i < all.size(); i++) {
				// The last returned view is passed as convertView, so an adapter that hands the
				// same object back fails; on the first pass recycled is null and only non-null is
				// checked.
				View v = a.getView(i, recycled, rows);
				assertTrue(a.getClass().getSimpleName() + " row " + i, v != null && v != recycled);
				recycled = v;
			}
		}
		int certified = 0;
		// Only rows with isGps "1" and entype "2" are checked for the include3 block; every row
		// must carry both keys, or equals throws a NullPointerException.
		for (BaseAdapter a : new BaseAdapter[] {new LazyAdapter4(list, all), new LazyAdapter5(list, all), new LazyAdapter14(list, all)})
			for (int i = 0; i < all.size(); i++)
				if (all.get(i).get("isGps").equals("1") && all.get(i).get("entype").equals("2")) {
					certified++;
					assertTrue(a.getClass().getSimpleName(), a.getView(i, null, rows).findViewById(R.id.include3) != null);
				}
		// Counted over all three adapters, so one qualifying row gives 3; zero would mean the loop
		// checked nothing.
		assertTrue(certified > 0);
	}

	@Test
	public void startShowsTheTrucksNearTheUser() throws Exception {
		// Set before start() so the list's first load sees this position.
		at(45.5337, -73.6277); // Parc Jarry, Fumoir Mobile's only stop
		ListView rows = start().findViewById(R.id.list);
		assertEquals(View.VISIBLE, rows.getVisibility());
		assertEquals(7, rows.getAdapter().getCount()); // the Montreal trucks
		// The truck at the user's own position comes first, its distance of zero shown as 0 KM.
		assertTrue(texts(row(rows, 0)).startsWith("Fumoir Mobile | Parc Jarry, Rue Faillon O@0 KM | "));
	}

	@Test
	public void truckListFiltersSwapsPanelsAndOpensTheMenu() throws Exception {
		List list = start();
		ListView rows = list.findViewById(R.id.list);
		HashMap<String, String> first = globals().get_Totalevent().get(0);
		String shown = texts(row(rows, 0));
		// Rebuilt from the Globals row: a distance of "2.50" gives "2.5 KM" through km(), and the
		// times are the row's opening and closing fields.
		assertTrue(shown.startsWith(first.get("name") + " | " + km(first) + " | OPEN TODAY BETWEEN "));
		assertTrue(shown.endsWith(first.get("openingDateTime") + " AND " + first.get("closingDateTime") + " | "));
		// The picture arrives from a worker thread, so the first row's image is polled until its
		// drawable is set.
		waitFor(() -> pic(rows.getChildAt(0)).getDrawable() != null);

		click(list, R.id.llcertifiedTrucks);
		// Each filter tap must swap the adapter's items for the matching Globals list, compared by
		// content and order through ArrayList and HashMap equals.
		assertEquals(globals().get_EventListc(), items(rows));
		for (HashMap<String, String> r : items(rows)) assertEquals("1", r.get("isGps"));
		click(list, R.id.llopenSoon);
		assertEquals(globals().get_EventListos(), items(rows));
		// Date and isOpen are joined so that one assertion checks both fields of each opens-soon
		// row.
		for (HashMap<String, String> r : items(rows)) assertEquals("0000-00-00 0", r.get("date") + " " + r.get("isOpen"));
		assertTrue(texts(row(rows, 0)).contains(" | OPEN UNTIL "));
		click(list, R.id.llopenTrucks);
		assertEquals(globals().get_EventListo(), items(rows));
		for (HashMap<String, String> r : items(rows)) assertEquals("1", r.get("isOpen"));

		// The map icon shows the ll panel and the list icon and hides the other pair (GONE); the
		// list icon swaps them back.
		click(list, R.id.ivOpenmap);
		shown(list, true, R.id.ll, R.id.ivOpenList);
		shown(list, false, R.id.list, R.id.ivOpenmap);
		click(list, R.id.ivOpenList);
		shown(list, true, R.id.list, R.id.ivOpenmap);
		shown(list, false, R.id.ll, R.id.ivOpenList);

		click(list, R.id.hum);
		assertNull(next(list, Profile.class).getIntent().getStringExtra("val1"));
	}

	@Test
	public void truckDetail() throws Exception {
		List list = start();
		HashMap<String, String> r = globals().get_Totalevent().get(0);
		double lat = Double.parseDouble(r.get("lat")), lng = Double.parseDouble(r.get("lng"));
		// One degree of latitude spans about 111.2 km, so 0.01 degree gives the 1.11 expected in
		// the map's content description below.
		at(lat + 0.01, lng); // 1.11 km north of the truck
		tap(row(list.findViewById(R.id.list), 0));
		DetailOpen d = next(list, DetailOpen.class);
		assertEquals(r.get("date"), d.date1);
		assertEquals(r.get("name"), text(d, R.id.headerNametxt));
		moreLess(d);

		GridView stops = d.findViewById(R.id.list);
		RecyclerView photos = d.findViewById(R.id.rec);
		// Stops and photos load on worker threads, so both must be present before they are
		// counted.
		waitFor(() -> photos.getAdapter() != null && stops.getChildCount() > 0);
		assertEquals(globals().get_CategoryList1().size(), stops.getAdapter().getCount());
		assertTrue(texts(stops.getChildAt(0)).startsWith(km(globals().get_CategoryList1().get(0)) + " | OPEN"));
		assertTrue(photos.getAdapter().getItemCount() > 0);
		assertEquals("PHOTOS #" + r.get("instagramTag"), text(d, R.id.txtPhotos));

		click(d, R.id.empty); // logged out
		// Logged out, the heart shows this message in the coordinator layout instead of saving; it
		// is polled because it appears only after the looper runs.
		waitFor(() -> texts(d.findViewById(R.id.coordinatorLayout)).contains("You must login to add this truck to your favorite list"));
		shareAndMaps(d);

		stops.getChildAt(0).findViewById(R.id.marker).performClick();
		shown(d, true, R.id.include1);
		shown(d, false, R.id.include);
		TextView map = (TextView) d.getFragmentManager().findFragmentById(R.id.map).getView();
		// lat is the parsed double, so the expected text uses Double's form: a stored "45.50" is
		// looked for as "45.5".
		assertTrue(map.getText().toString().contains("MARKER " + lat + "," + lng));
		assertEquals(r.get("name") + "\n1.11", map.getContentDescription().toString());
	}

	@Test
	public void truckDetailMarkerShowsTheTappedStop() throws Exception {
		List list = start();
		ListView rows = list.findViewById(R.id.list);
		int at = 0;
		while (!globals().get_Totalevent().get(at).get("name").equals("Tacos Lucha")) at++; // two places, day by day
		// Built through the adapter rather than row(), since the match may sit below the rows
		// currently laid out.
		tap(rows.getAdapter().getView(at, null, rows));
		DetailOpen d = next(list, DetailOpen.class);
		GridView stops = d.findViewById(R.id.list);
		waitFor(() -> stops.getChildCount() > 1);
		HashMap<String, String> stop = globals().get_CategoryList1().get(1);
		stops.getChildAt(1).findViewById(R.id.marker).performClick();
		TextView map = (TextView) d.getFragmentManager().findFragmentById(R.id.map).getView();
		// The second stop's coordinates, parsed as the map text writes them, must now be the
		// marker shown.
		assertTrue(map.getText().toString().contains("MARKER " + Double.valueOf(stop.get("lat")) + "," + Double.valueOf(stop.get("lng"))));
	}

	@Test
	public void opensSoonDetail() throws Exception {
		List list = start();
		// Filtered first, so EventListos' first entry is the row that row 0 shows.
		click(list, R.id.llopenSoon);
		HashMap<String, String> r = globals().get_EventListos().get(0);
		tap(row(list.findViewById(R.id.list), 0));
		DetailOpenSoon d = next(list, DetailOpenSoon.class);
		assertEquals(r.get("date"), d.date1);
		assertEquals(r.get("name"), text(d, R.id.headerNametxt));
		assertEquals(km(r), text(d, R.id.tvaddress));
		assertEquals("OPENS TOMORROW", text(d, R.id.tvtime));
		// These checks are shared with the fastgrab detail below.
		schedule(d);
		webAndCall(d, r);
		shareAndMaps(d);
		moreLess(d);
	}

	@Test
	public void fastgrabDetailFromTheFavourites() throws Exception {
		favdata favourites = favourites();
		ListView rows = favourites.findViewById(R.id.list);
		int at = 0;
		while (!"1".equals(globals().get_favdta().get(at).get("entype"))) at++;
		HashMap<String, String> r = globals().get_favdta().get(at);
		tap(row(rows, at));
		Detailf d = next(favourites, Detailf.class);
		assertEquals(r.get("date"), d.date1);
		// The detail keeps the row's coordinate strings unchanged; joining them with a comma
		// checks both in one assertion.
		assertEquals(r.get("lat") + "," + r.get("lng"), d.strlat + "," + d.strlng);
		assertEquals(r.get("name"), text(d, R.id.headerNametxt));
		assertEquals(km(r), text(d, R.id.tvaddress));
		assertTrue(text(d, R.id.tvtime).endsWith(r.get("closingDateTime")));
		schedule(d);
		webAndCall(d, r);
		shareAndMaps(d);
	}

	@Test
	public void fastgrabDetailWithTheServerDownSaysSo() throws Exception {
		favdata favourites = favourites();
		ListView rows = favourites.findViewById(R.id.list);
		int at = 0;
		while (!"1".equals(globals().get_favdta().get(at).get("entype"))) at++;
		// Stopped only after the favourites loaded, so only the detail's own requests fail.
		server.stop(0);
		tap(row(rows, at));
		Detailf d = next(favourites, Detailf.class);
		waitFor(() -> "Could not reach the server, try again later.".equals(ShadowToast.getTextOfLatestToast()));
		// With the request failed, the grid gets no adapter and a call tap must start nothing.
		assertNull(((GridView) d.findViewById(R.id.list)).getAdapter());
		click(d, R.id.call);
		assertNull(shadowOf(d).getNextStartedActivity());
	}

	/** Logged in, from the list's menu to the loaded favourites. */
	private favdata favourites() throws Exception {
		logIn();
		List list = start();
		click(list, R.id.hum);
		Profile profile = next(list, Profile.class);
		click(profile, R.id.favorities);
		favdata favourites = next(profile, favdata.class);
		// The favourites arrive from a worker thread; callers read get_favdta once the adapter is
		// set.
		waitFor(() -> ((ListView) favourites.findViewById(R.id.list)).getAdapter() != null);
		return favourites;
	}

	@Test
	public void everyRowTapPassesTheRowsDateAndPosition() throws Exception {
		List list = start();
		ListView rows = list.findViewById(R.id.list);
		passesRows(list, rows, (BaseAdapter) rows.getAdapter()); // List's LazyAdapter5
		click(list, R.id.llcertifiedTrucks);
		passesRows(list, rows, (BaseAdapter) rows.getAdapter()); // LazyAdapter1
		click(list, R.id.llopenSoon);
		passesRows(list, rows, (BaseAdapter) rows.getAdapter()); // LazyAdapter3
		// Copied, because the call below refills Totalevent in Globals.
		ArrayList<HashMap<String, String>> all = new ArrayList<>(globals().get_Totalevent());
		// the fastgrabs on a Monday at 20:00: open and closed ones
		WebServiceHandler.Trucks(globals(), "AndroidAPP", "", "montreal", "0", "45.506776", "-73.590803", "33333", "1", "1",
				"20:00", "2024-05-06", "all", "en", "0");
		all.addAll(globals().get_Totalevent());
		// These two are built directly on the combined rows rather than reached through a filter
		// tap.
		passesRows(list, rows, new LazyAdapter4(list, all));
		passesRows(list, rows, new LazyAdapter14(list, all));
	}

	@Test
	public void filterTapsOnTheMapPanelShowTheList() throws Exception {
		List list = start();
		// Each filter is tapped from the map panel, so every filter must also bring the list back.
		for (int filter : new int[] {R.id.llcertifiedTrucks, R.id.llopenSoon, R.id.llopenTrucks}) {
			click(list, R.id.ivOpenmap);
			click(list, filter);
			shown(list, true, R.id.list, R.id.ivOpenmap);
			shown(list, false, R.id.ll, R.id.ivOpenList);
		}
	}

	@Test
	public void heartWhenLoggedInAddsAndRemovesTheFavourite() throws Exception {
		logIn();
		List list = start();
		ListView rows = list.findViewById(R.id.list);
		int at = 0;
		while (globals().get_Totalevent().get(at).get("isFav").equals("1")) at++;
		String id = globals().get_Totalevent().get(at).get("entityId");
		tap(rows.getAdapter().getView(at, null, rows));
		DetailOpen d = next(list, DetailOpen.class);
		click(d, R.id.empty);
		// The heart flips at once, while the server round trip that updates get_favdta is polled
		// next.
		shown(d, true, R.id.filled);
		waitFor(() -> favourite(id));
		// A second detail for the same row must open with the heart already filled.
		tap(rows.getAdapter().getView(at, null, rows));
		DetailOpen again = next(list, DetailOpen.class);
		shown(again, true, R.id.filled);
		shown(again, false, R.id.empty);
		click(again, R.id.filled);
		shown(again, true, R.id.empty);
		waitFor(() -> !favourite(id));
	}

	@Test
	public void unreachableServerLeavesAnEmptyListWithAMessage() throws Exception {
		// Stopped before the first load, so the list screen never receives trucks.
		server.stop(0);
		List list = start();
		shown(list, false, R.id.list);
		assertEquals("There is no opened truck for now, check out the fastgrabs!", text(list, R.id.tt));
		shown(list, true, R.id.none);
	}

	private List start() throws Exception {
		// MainActivity starts the list itself; next() waits for that intent and builds List from
		// it.
		return next(Robolectric.buildActivity(MainActivity.class).setup().get(), List.class);
	}

	private void logIn() throws Exception { // as the Login screen does, with a user of users.tsv
		WebServiceHandler.Logindata(globals(), "AndroidAPP", "", "0", "marie@example.com", "tacos123", "montreal", "en");
	}

	private boolean favourite(String id) {
		// Polled by waitFor, so a favourite without entityId throws at once rather than counting
		// as absent.
		for (HashMap<String, String> f : globals().get_favdta()) if (f.get("entityId").equals(id)) return true;
		return false;
	}

	private static void at(double lat, double lng) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		// Sets the shadow's last known GPS fix; only reads of the location made after this call
		// see it.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	private static View row(AbsListView rows, int i) throws Exception {
		// Only laid-out rows are children, so position i is child i minus the first visible
		// position; with nothing scrolled, position 2 is child 2.
		waitFor(() -> rows.getChildCount() > i);
		return rows.getChildAt(i - rows.getFirstVisiblePosition());
	}

	/** Clicks the tappable part of a row (include, include1, ...). */
	private static boolean tap(View v) {
		// Depth-first: the first view with a click listener is clicked and its result is returned;
		// false means nothing clickable was found.
		if (v.hasOnClickListeners()) return v.performClick();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (tap(((ViewGroup) v).getChildAt(i))) return true;
		return false;
	}

	private static ImageView pic(View row) {
		ImageView pic = row.findViewById(R.id.displayImage);
		// Row layouts name their picture displayImage or displayImage1; if neither is found the
		// result is null and the caller's getDrawable throws.
		return pic != null ? pic : (ImageView) row.findViewById(R.id.displayImage1);
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<HashMap<String, String>> items(ListView rows) {
		ArrayList<HashMap<String, String>> items = new ArrayList<>();
		// The unchecked cast holds only while the adapters' items are the Globals row maps.
		for (int i = 0; i < rows.getAdapter().getCount(); i++) items.add((HashMap<String, String>) rows.getAdapter().getItem(i));
		return items;
	}

	private static String km(HashMap<String, String> r) {
		// "#.##" keeps up to two decimals and drops trailing zeros: a distance of "3.14159" gives
		// "3.14 KM" and "2.0" gives "2 KM".
		return r.get("address") + "@" + new DecimalFormat("#.##").format(Double.parseDouble(r.get("distance"))) + " KM";
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void shown(Activity a, boolean visible, int... ids) {
		// Hidden means GONE here; a view left INVISIBLE fails.
		for (int id : ids) assertEquals(visible ? View.VISIBLE : View.GONE, a.findViewById(id).getVisibility());
	}

	@SuppressWarnings("unchecked")
	private static void passesRows(Activity a, ListView rows, BaseAdapter adapter) {
		// getNextStartedActivity consumes each intent, so every position reads only its own tap's
		// intent; a tap that starts nothing leaves started null and fails there.
		for (int i = 0; i < adapter.getCount(); i++) {
			HashMap<String, String> r = (HashMap<String, String>) adapter.getItem(i);
			assertTrue(tap(adapter.getView(i, null, rows)));
			Intent started = shadowOf(a).getNextStartedActivity();
			// Concatenated so one assertion covers all three extras: date, lat and lng back to
			// back.
			assertEquals(r.get("date") + r.get("lat") + r.get("lng"),
					started.getStringExtra("date") + started.getStringExtra("strlat") + started.getStringExtra("strlng"));
		}
	}

	private static void moreLess(Activity a) {
		click(a, R.id.more);
		shown(a, true, R.id.less);
		// More lifts the description's line limit to Integer.MAX_VALUE and shows less in its
		// place; less restores more.
		assertEquals(Integer.MAX_VALUE, ((TextView) a.findViewById(R.id.desc)).getMaxLines());
		click(a, R.id.less);
		shown(a, true, R.id.more);
	}

	/** The weekly schedule (Enity): one "day | open-close" row per stop. */
	private void schedule(Activity a) throws Exception {
		GridView days = a.findViewById(R.id.list);
		// The grid loads on a worker thread, so both an adapter and a laid-out first row are
		// needed before reading it.
		waitFor(() -> days.getAdapter() != null && days.getChildCount() > 0);
		assertEquals(globals().get_CategoryList().size(), days.getAdapter().getCount());
		// Day names are a stem plus "day", so "Tues" covers Tuesday; a match looks like "Monday |
		// 11:00-20:00 | ".
		assertTrue(texts(days.getChildAt(0)).matches("(Sun|Mon|Tues|Wednes|Thurs|Fri|Satur)day \\| \\d\\d:\\d\\d-\\d\\d:\\d\\d \\| "));
	}

	private void webAndCall(Activity a, HashMap<String, String> r) {
		click(a, R.id.web);
		// The web button opens a URL built from the row's instagramTag, and each started intent is
		// read straight after its click.
		assertEquals("http://example.com/" + r.get("instagramTag"), shadowOf(a).getNextStartedActivity().getDataString());
		click(a, R.id.call);
		Intent dial = shadowOf(a).getNextStartedActivity();
		// The dial number comes from the first entry of CategoryList, not from the row itself.
		assertEquals(Intent.ACTION_DIAL + " tel:" + globals().get_CategoryList().get(0).get("contactNumber"), dial.getAction() + " " + dial.getDataString());
	}

	private static void shareAndMaps(Activity a) {
		click(a, R.id.share);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
		click(a, R.id.map);
		// The map button must name the maps app's package explicitly in its intent.
		assertEquals("com.google.android.apps.maps", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
	}

	/** A fastgrab (entype "1") row in the list of all trucks comes back as a view of its own, not null or a recycled row. */
	@Test
	public void allTrucksAdapterGivesAFastgrabRowAViewOfItsOwn() throws Exception {
		List list = start();
		ListView rows = list.findViewById(R.id.list);
		// A real row from the live list, so the convert view offered is one this screen actually
		// produced.
		View recycled = row(rows, 0);
		mondayEvening("1");
		// LazyAdapter5 is an inner class of List, so it is created through this List instance.
		BaseAdapter all = list.new LazyAdapter5(list, globals().get_Totalevent());
		for (int i = 0; i < all.getCount(); i++) {
			assertNotNull(all.getView(i, null, rows));
			// Offering the live row as convertView must still give a different view.
			assertNotSame(recycled, all.getView(i, recycled, rows));
		}
	}

	/** The open trucks show when no truck opens soon; certified trucks that come after the screen opened show on the filter tap. */
	@Test
	public void listShowsTheTrucksItHasAndCertifiedTrucksThatCameLater() throws Exception {
		// Trucks (entype "2") are loaded, the certified list is kept aside, and opens-soon and
		// certified are emptied before the screen opens.
		mondayEvening("2");
		ArrayList<HashMap<String, String>> certified = globals().get_EventListc();
		globals().set_EventListos(new ArrayList<>());
		globals().set_EventListc(new ArrayList<>());
		// Built directly, without MainActivity, so it reads Globals exactly as set above.
		List list = Robolectric.buildActivity(List.class).setup().get();
		ListView rows = list.findViewById(R.id.list);
		shown(list, true, R.id.list);
		shown(list, false, R.id.none);
		assertEquals(globals().get_EventListo(), items(rows));
		// Restored after creation: the filter tap must read the certified list from Globals at tap
		// time.
		globals().set_EventListc(certified);
		click(list, R.id.llcertifiedTrucks);
		assertEquals(certified, items(rows));
	}

	@Test
	public void restaurantsSortByDistanceAsNumbers() {
		ArrayList<HashMap<String, String>> places = new ArrayList<>();
		// As strings the order would be "12.5" < "3.2" < "9.0"; sorting by numeric value gives the
		// asserted 3.2, 9.0, 12.5.
		for (String kms : new String[] {"12.5", "9.0", "3.2"}) {
			places.add(new HashMap<>());
			places.get(places.size() - 1).put("kms", kms);
		}
		globals().setResturantSortByLocationList(places);
		places = globals().getResturantSortByLocationList();
		assertEquals("3.2 9.0 12.5", places.get(0).get("kms") + " " + places.get(1).get("kms") + " " + places.get(2).get("kms"));
	}

	/** The trucks (entype "2") or fastgrabs ("1") on a Monday at 20:00, into Globals. */
	private void mondayEvening(String entype) throws Exception {
		// The fixed time and day keep the open and closed split of the results the same on every
		// run.
		WebServiceHandler.Trucks(globals(), "AndroidAPP", "", "montreal", "0", "45.506776", "-73.590803", "33333", entype, "1",
				"20:00", "2024-05-06", "all", "en", "0");
	}
}
