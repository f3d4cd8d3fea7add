/*
 * Exercises trip creation and editing under Robolectric, with a local Backend serving canned
 * responses from src/test/resources/travel/trip and recording requests for the tests to inspect.
 * Flows move between activities as the app does: a click records the next intent, the test builds
 * the next activity from it, and results are fed back with receiveResult. Trips are built in
 * memory by the trip helpers, passed through TripHelper.setDayInTripTime, and handed over in a
 * "data" bundle. No user is signed in by default; tests that need one set it in GlobalVariable,
 * and stop() clears it.
 */
package com.dalmelor.silknets.travel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.home.activity.TripActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.travel.activity.EditDayActivity;
import com.dalmelor.silknets.travel.activity.TravelDetailActivity;
import com.dalmelor.silknets.travel.activity.TravelResultActivity;
import com.dalmelor.silknets.travel.activity.TravelSelectCityActivity;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.CityTripBean;
import com.dalmelor.silknets.travel.bean.DayInTrip;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.Trip;
import com.dalmelor.silknets.travel.ui.helper.ItemTouchHelperAdapter;
import com.dalmelor.silknets.travel.utils.TripHelper;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new trip from picked hot and searched cities; a trip's cities and days edited, saved and shown in its detail. */
@RunWith(RobolectricTestRunner.class)
public class TripPlanTest {

    /**
     * Started anew in start(); aTripThatCannotBeFetchedClosesItsDetail shuts it down early and
     * then replaces it, so stop() finds a running instance to shut down.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start(new File("src/test/resources/travel/trip"));
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        // runs what the last clicks posted: ButterKnife's static click debouncing re-enables clicks
        shadowOf(Looper.getMainLooper()).idle();
        // The user is cleared even in tests that never set one.
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void picksAHotCityForANewTrip() throws Exception {
        // as LaunchActivityUtils.launchCreatedTrip starts it
        Bundle data = new Bundle();
        // Status 1 opens city selection for a new trip, and the hot-city grid is then filled from
        // the backend.
        data.putInt("status", 1);
        final TravelSelectCityActivity select = Robolectric.buildActivity(TravelSelectCityActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        final GridView grid = (GridView) select.findViewById(R.id.travel_hot_cirt_gv);
        // The wait requires exactly two city cells, so the first city can be addressed by its cell
        // position, which cityCells looks up rather than assumes.
        Wait.until(() -> grid.getAdapter() != null && cityCells(grid).size() == 2);
        assertTrue(backend.last("/trip/hotword/list/city/20") != null);

        // getView builds a cell outside the grid for that position; clicking it runs the listener
        // the adapter set on it, which must raise the selected count in the header to 1.
        View paris = grid.getAdapter().getView(cityCells(grid).get(0), null, grid);
        assertEquals("巴黎", ((TextView) paris.findViewById(R.id.hot_city_name_tv)).getText().toString());
        paris.performClick();
        Wait.settle();
        assertEquals("已选择（1）", ((TextView) select.findViewById(R.id.hlist_city_number_tv)).getText().toString());

        // and one found through the search bar
        select.findViewById(R.id.search_city_tv).performClick();
        EditText query = (EditText) select.findViewById(R.id.edit_title_select_city);
        query.setText("罗马");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView found = (ListView) select.findViewById(R.id.search_city_lv);
        // More than one result must arrive before the first row is used; picking it must raise the
        // selected count from 1 to 2, so grid picks and search picks add up.
        Wait.until(() -> found.getAdapter() != null && found.getAdapter().getCount() > 1);
        assertTrue(backend.last("/trip/trip/json/search").body.contains("\"searchQuery\":\"罗马\""));
        found.getAdapter().getView(0, null, found).findViewById(R.id.is_selected_city_iv).performClick();
        Wait.settle();
        assertEquals("已选择（2）", ((TextView) select.findViewById(R.id.hlist_city_number_tv)).getText().toString());

        // OK hands both picks to TravelResultActivity; row 0 of its list is not a city, so the
        // first pick shows at position 1, with 2 days, and the second at position 2.
        select.findViewById(R.id.txt_select_country_ok).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(TravelResultActivity.class.getName(), next.getComponent().getClassName());
        TravelResultActivity result = Robolectric.buildActivity(TravelResultActivity.class, next).setup().get();
        Wait.settle();
        RecyclerView.ViewHolder row = bind((RecyclerView) result.findViewById(R.id.result_fragment_city_rv), 1);
        assertEquals("巴黎", ((TextView) row.itemView.findViewById(R.id.item_modify_trip_start_city_tv)).getText().toString());
        assertEquals("2 天", ((TextView) row.itemView.findViewById(R.id.item_modify_trip_city_dayedit_times_tv)).getText().toString());
        assertEquals("罗马", ((TextView) bind((RecyclerView) result.findViewById(R.id.result_fragment_city_rv), 2)
                .itemView.findViewById(R.id.item_modify_trip_start_city_tv)).getText().toString());

        // the new trip has no departure city yet: it is refused before anything is sent
        result.findViewById(R.id.txt_result_create_trip).performClick();
        assertEquals(result.getString(R.string.result_select_start_city_hint), ShadowToast.getTextOfLatestToast());
        // backend.last is null for a path never requested, so this shows that no create request
        // was sent after the toast.
        assertNull(backend.last("/trip/trip/json/create"));
    }

    @Test
    public void addsADayToACityAndShowsTheSavedTrip() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setToken("tok-u1");
        GlobalVariable.setUserInfo(user);
        // as SelectHotelPreferences starts it: the trip and status 4 (modify)
        Bundle data = new Bundle();
        data.putSerializable("trip", trip());
        // Status 4 opens the edit of an existing trip, the trip itself travelling in the same
        // bundle.
        data.putInt("status", 4);
        final EditDayActivity edit = Robolectric.buildActivity(EditDayActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        Wait.settle();
        RecyclerView list = (RecyclerView) edit.findViewById(R.id.result_fragment_city_rv);
        // Each bind makes a new holder, so row 1 is bound again after the plus click to read the
        // new count: two days plus one gives 3 天.
        bind(list, 1).itemView.findViewById(R.id.item_modify_trip_city_dayedit_plus_iv).performClick();
        Wait.settle();
        assertEquals("3 天", ((TextView) bind(list, 1).itemView.findViewById(R.id.item_modify_trip_city_dayedit_times_tv)).getText().toString());

        // Saving sends the update and a POI request and then starts the detail; the recorded
        // requests are read only after the started activity shows up.
        edit.findViewById(R.id.txt_result_create_trip).performClick();
        Wait.until(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Backend.Request sent = backend.last("/trip/trip/json/update");
        JSONObject body = new JSONObject(sent.body);
        // The body keeps the trip id t1 and now carries three days for its only city, and the POI
        // request for c1 passes the same count as its days parameter.
        assertEquals("t1", body.getString("id"));
        assertEquals(3, body.getJSONArray("citytrips").getJSONObject(0).getJSONArray("daytrips").length());
        assertEquals("3", backend.last("/cities/c1/pois").param("days"));

        Intent detailIntent = shadowOf(edit).getNextStartedActivity();
        assertEquals(TravelDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        TravelDetailActivity detail = Robolectric.buildActivity(TravelDetailActivity.class, detailIntent).setup().get();
        Wait.settle();
        // The detail shows one tab per city, so a one-city trip has a single 巴黎 tab.
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.trip_arrange_tl);
        assertEquals(1, tabs.getTabCount());
        assertEquals("巴黎", tabs.getTabAt(0).getText().toString());
        RecyclerView days = (RecyclerView) detail.findViewById(R.id.fragment_travel_detail_rv);
        // Rows of view type 1 are counted over the whole adapter rather than the laid-out
        // children, and there must be one per day, three in all.
        int dayRows = 0;
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            if (days.getAdapter().getItemViewType(i) == 1) dayRows++;
        }
        assertEquals(3, dayRows);
    }

    @Test
    public void aCityPickWithNoNewCityKeepsTheTrip() throws Exception {
        // as the trip detail's edit menu starts it
        Bundle data = new Bundle();
        data.putInt("status", 4);
        data.putSerializable("trip", trip());
        data.putInt("comeFromType", 1);
        TravelResultActivity result = Robolectric.buildActivity(TravelResultActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        RecyclerView cities = (RecyclerView) result.findViewById(R.id.result_fragment_city_rv);
        // The add-city row is second to last; in this one-city trip's four-row list it is bound at
        // position 2.
        bind(cities, cities.getAdapter().getItemCount() - 2).itemView.findViewById(R.id.item_modify_trip_add_city_rl).performClick();
        Intent pick = shadowOf(result).getNextStartedActivity();
        TravelSelectCityActivity select = Robolectric.buildActivity(TravelSelectCityActivity.class, pick).setup().get();
        Wait.settle();
        select.findViewById(R.id.txt_select_country_ok).performClick();
        assertEquals(17, shadowOf(select).getResultCode());

        // With no city picked, result code 17 comes back with the select activity's own result
        // intent, and the list must keep its four rows with 巴黎 still at position 1.
        shadowOf(result).receiveResult(pick, 17, shadowOf(select).getResultIntent());
        Wait.settle();
        assertEquals(4, cities.getAdapter().getItemCount());
        assertEquals("巴黎", ((TextView) bind(cities, 1).itemView.findViewById(R.id.item_modify_trip_start_city_tv)).getText().toString());
    }

    @Test
    public void aListedTripShowsItsPoiTimeInTheDetail() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setToken("tok-u1");
        GlobalVariable.setUserInfo(user);
        TripActivity trips = Robolectric.buildActivity(TripActivity.class).setup().get();
        final ListView list = (ListView) trips.findViewById(R.id.list_user_trip);
        // the list's header and footer come with the one trip
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertTrue(backend.last("/trip/trip/list/1/10") != null);

        // Position 1 with id 1 is the trip just below the header; no view is passed with the
        // click.
        list.performItemClick(null, 1, 1);
        TravelDetailActivity detail = Robolectric.buildActivity(TravelDetailActivity.class,
                shadowOf(trips).getNextStartedActivity()).setup().get();
        Wait.settle();
        RecyclerView days = (RecyclerView) detail.findViewById(R.id.fragment_travel_detail_rv);
        int poi = 0;
        while (days.getAdapter().getItemViewType(poi) != 2) poi++;
        View row = bind(days, poi).itemView;
        assertEquals("埃菲尔铁塔", ((TextView) row.findViewById(R.id.item_trip_detail_poi_info_name_tv)).getText().toString());
        assertEquals("09:30", ((TextView) row.findViewById(R.id.item_trip_detail_poi_info_time_tv)).getText().toString());
    }

    @Test
    public void releasingTheFirstCityUnmovedKeepsItsArrival() throws Exception {
        Bundle data = new Bundle();
        data.putInt("status", 4);
        data.putSerializable("trip", trip("巴黎", "罗马"));
        data.putInt("comeFromType", 1);
        TravelResultActivity result = Robolectric.buildActivity(TravelResultActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        RecyclerView cities = (RecyclerView) result.findViewById(R.id.result_fragment_city_rv);
        // The first city's arrival text is read before the drag so it can be compared after.
        String arrival = ((TextView) bind(cities, 1).itemView.findViewById(R.id.item_modify_trip_start_time_tv)).getText().toString();
        // the first city's handle is touched and let go where it was: the drag ends at position 1
        ((ItemTouchHelperAdapter) cities.getAdapter()).onDragTouchUp(1);
        // Row 1 is bound again after onDragTouchUp, called directly on the adapter with no touch
        // gesture, and must show the same arrival as before.
        assertEquals(arrival, ((TextView) bind(cities, 1).itemView.findViewById(R.id.item_modify_trip_start_time_tv)).getText().toString());
    }

    @Test
    public void aTripWithNoCityGetsItsStartTimeOnly() {
        Trip trip = new Trip();
        // With no city trips the helper still fills the start time, non-null and non-empty, while
        // the end time stays null.
        TripHelper.setDayInTripTime(trip);
        assertTrue(trip.getStartTime() != null && !trip.getStartTime().isEmpty());
        assertNull(trip.getEndTime());
    }

    @Test
    public void theDetailOpensAFarCityTab() throws Exception {
        Bundle data = new Bundle();
        // Four cities give four tabs; selecting the last, at index 3, must move the view pager to
        // page 3, so page index follows tab index.
        data.putSerializable("trip", trip("巴黎", "罗马", "米兰", "威尼斯"));
        TravelDetailActivity detail = Robolectric.buildActivity(TravelDetailActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        Wait.settle();
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.trip_arrange_tl);
        tabs.getTabAt(3).select();
        Wait.settle();
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.trip_detail_fl)).getCurrentItem());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aPoiAddedWhileEditingKeepsTheSaveButton() throws Exception {
        Trip trip = trip();
        // The first of the two days is taken out and set back as the city's only day, and one POI
        // is added to it, so the rows stay short and known.
        DayInTrip day = trip.getCitytrips().get(0).getDaytrips().remove(0);
        trip.getCitytrips().get(0).setDaytrips(new ArrayList<>(Arrays.asList(day)));
        day.pois.add(poi("埃菲尔铁塔"));
        Bundle data = new Bundle();
        data.putSerializable("trip", trip);
        TravelDetailActivity detail = Robolectric.buildActivity(TravelDetailActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        Wait.settle();
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.fragment_travel_detail_rv);
        // Child 1's setting icon switches the day into editing; child 3 is then the day's add row,
        // whose click starts the POI search.
        rows.getChildAt(1).findViewById(R.id.item_trip_detail_pois_title_setting_iv).performClick();
        Wait.settle();
        rows.getChildAt(3).findViewById(R.id.item_trip_detail_add_city_rl).performClick();
        Intent search = shadowOf(detail).getNextStartedActivity();
        // The search result is fed back with result code 3 and the picked POI under mCountry,
        // echoing the addPosition the detail put into its search intent.
        shadowOf(detail).receiveResult(search, 3, new Intent().putExtra("mCountry", new ArrayList<>(Arrays.asList(poi("卢浮宫"))))
                .putExtra("addPosition", search.getIntExtra("addPosition", -1)));
        Wait.settle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (int id : new int[]{R.id.item_trip_detail_poi_info_name_tv, R.id.item_trip_detail_bottom_btn}) {
                View text = rows.getChildAt(i).findViewById(id);
                if (text != null) shown.add(((TextView) text).getText().toString());
            }
        }
        // Within each row the name is read before the button text, so the expected list is both
        // POIs in order followed by the save and cancel labels.
        assertEquals(Arrays.asList("埃菲尔铁塔", "卢浮宫", "保存修改", "取消修改"), shown);
    }

    @Test
    public void aTripThatCannotBeFetchedClosesItsDetail() throws Exception {
        // With the backend shut down before the detail is built, its fetch of trip t1 fails; the
        // detail must then show the network toast and finish.
        backend.shutdown();
        Bundle data = new Bundle();
        data.putString("tripId", "t1");
        TravelDetailActivity detail = Robolectric.buildActivity(TravelDetailActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        Wait.until(detail::isFinishing);
        assertEquals("获取行程失败，请检查网络！", ShadowToast.getTextOfLatestToast());
        // A new backend replaces the stopped one so stop() can shut it down as in the other tests.
        backend = Backend.start(new File("src/test/resources/travel/trip"));
    }

    private static Poi poi(String name) {
        Poi poi = new Poi();
        poi.setCnTitle(name);
        return poi;
    }

    /** A saved trip with one two-day city per name. */
    private static Trip trip(String... names) {
        // Starts from trip() to keep its id, title, user and Hangzhou start and end, then replaces
        // the single Paris city with one city per name, ids from c1 upward, and runs
        // setDayInTripTime again over the new days; trip("巴黎", "罗马"), for example, gives c1 巴黎 and
        // c2 罗马 with two days each.
        Trip trip = trip();
        List<CityTripBean> cities = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            City city = new City();
            city.setId("c" + (i + 1));
            city.setCnTitle(names[i]);
            city.setImageUrls(new ArrayList<>(Arrays.asList("http://img.example/c" + (i + 1) + ".png")));
            CityTripBean cityTrip = new CityTripBean();
            cityTrip.setCity(city);
            cityTrip.setDaytrips(new ArrayList<>(Arrays.asList(new DayInTrip(), new DayInTrip())));
            cities.add(cityTrip);
        }
        trip.setCitytrips(cities);
        TripHelper.setDayInTripTime(trip);
        return trip;
    }

    /** A saved trip as the trip list hands it on: one city with two dated days. */
    private static Trip trip() {
        City hangzhou = new City();
        hangzhou.setId("c0");
        hangzhou.setCnTitle("杭州");
        City paris = new City();
        paris.setId("c1");
        paris.setCnTitle("巴黎");
        paris.setImageUrls(new ArrayList<>(Arrays.asList("http://img.example/c1.png")));
        CityTripBean city = new CityTripBean();
        city.setCity(paris);
        // Both days are created empty; TripHelper.setDayInTripTime is then run over the whole
        // trip.
        List<DayInTrip> days = new ArrayList<>(Arrays.asList(new DayInTrip(), new DayInTrip()));
        city.setDaytrips(days);
        Trip trip = new Trip();
        trip.id = "t1";
        trip.title = "巴黎之旅";
        trip.userId = "u1";
        trip.startCity = hangzhou;
        trip.endCity = hangzhou;
        trip.setCitytrips(new ArrayList<>(Arrays.asList(city)));
        TripHelper.setDayInTripTime(trip);
        return trip;
    }

    /** Positions of the grid's city cells (the grid's header row takes the first cells). */
    private static List<Integer> cityCells(GridView grid) {
        List<Integer> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Only City items count, so cell positions stay right however many header cells come
            // before them.
            if (grid.getAdapter().getItem(i) instanceof City) cells.add(i);
        }
        return cells;
    }

    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a holder of the row's view type and binds it outside the list, so any row can be
        // read or clicked whether or not it is laid out; each call returns a new holder, so a
        // changed row is only seen by binding again.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
