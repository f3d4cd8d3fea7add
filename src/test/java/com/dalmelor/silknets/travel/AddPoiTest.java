/*
 * Covers picking places for a trip day. SearchPoiActivity searches a city, lists the results in
 * per-type fragments held by its store, lets a row be selected and returns the selection to its
 * caller. SelectLocationActivity lets a province and then a city be chosen, which the test
 * observes through a Store registered on the shared Dispatcher. The search tests run against the
 * addpoi data folders, swapping in a second folder for the food tab. spots and spotList reach the
 * first fragment's list and unwrap the HeaderViewListAdapter the list puts around its own adapter.
 */
package com.dalmelor.silknets.travel;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.stores.Store;
import com.dalmelor.silknets.base.stores.StoreChangeEvent;
import com.dalmelor.silknets.common.dispatcher.Dispatcher;
import com.dalmelor.silknets.travel.activity.SearchPoiActivity;
import com.dalmelor.silknets.travel.activity.SelectLocationActivity;
import com.dalmelor.silknets.travel.bean.Poi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding pois to a day through the poi search with its spot/food/shop/play tabs. */
@RunWith(RobolectricTestRunner.class)
public class AddPoiTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start(new File("src/test/resources/travel/addpoi"));
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void picksSearchedPoisAndReturnsThemToTheDay() throws Exception {
        // as the trip's day list starts it: city, date, a new add at a position
        Intent intent = new Intent().putExtra("city", "巴黎").putExtra("date", "2017-05-01")
                .putExtra("isNewAction", true).putExtra("addPosition", 2);
        // "isNewAction" and "addPosition" are passed as the day list passes them; the position
        // comes back in the result.
        final SearchPoiActivity activity = Robolectric.buildActivity(SearchPoiActivity.class, intent).setup().get();

        // Fragment 0 is the spot tab; its view, list adapter and two rows appear only after the
        // search reply has arrived.
        Wait.until(() -> activity.mStore.getFragments().get(0).getView() != null
                && spotList(activity).getAdapter() != null && spots(activity).getCount() == 2);
        // The path contains "trip" twice; the request carries the city as the query and names the
        // spot type.
        Backend.Request request = backend.last("/trip/trip/json/search");
        assertTrue(request.body, request.body.contains("\"searchQuery\":\"巴黎\""));
        assertTrue(request.body, request.body.contains("\"spot\""));

        ListAdapter spots = spots(activity);
        View first = spots.getView(0, null, spotList(activity));
        assertEquals("埃菲尔铁塔", ((TextView) first.findViewById(R.id.search_city_tv)).getText().toString());
        // Tapping a row's selection icon adds the row to the store's selected pois and shows the
        // hlist_poi_rl strip.
        first.findViewById(R.id.is_selected_city_iv).performClick();
        Wait.settle();
        assertEquals(1, activity.mStore.getSelectPois().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hlist_poi_rl).getVisibility());

        // Confirming finishes the activity at once and sets the result synchronously.
        activity.findViewById(R.id.btn_search_poi_confirm).performClick();
        assertTrue(activity.isFinishing());
        // The result code is 3, and the add position from the starting intent is returned
        // unchanged.
        assertEquals(3, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("addPosition", -1));
        @SuppressWarnings("unchecked")
        List<Poi> pois = (List<Poi>) result.getSerializableExtra("mCountry");
        assertEquals(1, pois.size());
        assertEquals("埃菲尔铁塔", pois.get(0).getCnTitle());
        // The picked spot is returned with poiType 2.
        assertEquals(2, pois.get(0).poiType);
    }

    @Test
    public void foodResultsShowWhenTheCityHasNoSpots() throws Exception {
        // This test needs different data, so the backend started in @Before is replaced; @After
        // then shuts down the new one.
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/travel/addpoi-food"));
        Intent intent = new Intent().putExtra("city", "巴黎").putExtra("date", "2017-05-01");
        ActivityController<SearchPoiActivity> controller = Robolectric.buildActivity(SearchPoiActivity.class, intent).setup();
        final SearchPoiActivity activity = controller.get();
        // The store's isInitDate and fragment 1's view must both be ready before the food list can
        // be looked up.
        Wait.until(() -> activity.mStore.isInitDate() && activity.mStore.getFragments().get(1).getView() != null);
        ListView foods = (ListView) activity.mStore.getFragments().get(1).getView().findViewById(R.id.list_pois);
        Wait.until(() -> foods.getAdapter() != null);
        // One food row is present, counted without the load-more footer.
        assertEquals(1, ((HeaderViewListAdapter) foods.getAdapter()).getWrappedAdapter().getCount());
        // The activity is taken through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy();
    }

    /** The list's own rows, without the load-more footer the list adds. */
    private static ListAdapter spots(SearchPoiActivity activity) {
        // The cast holds because the list wraps its adapter to add the footer.
        return ((HeaderViewListAdapter) spotList(activity).getAdapter()).getWrappedAdapter();
    }

    private static ListView spotList(SearchPoiActivity activity) {
        return (ListView) activity.mStore.getFragments().get(0).getView().findViewById(R.id.list_pois);
    }

    @Test
    public void picksADepartureCityOfTheChosenProvince() {
        final List<Action> actions = new ArrayList<>();
        // This store records every action the dispatcher hands it, so the test can see what the
        // location screen dispatched.
        Store store = new Store(null, "test") {
            @Override
            protected StoreChangeEvent getChangeEvent() {
                return null;
            }

            @Override
            public void onAction(Action action) {
                actions.add(action);
            }
        };
        // The store is registered before the screen is built, and unregistered in the finally
        // block, because the dispatcher is a shared singleton instance.
        Dispatcher.getInstance().register(store);
        try {
            SelectLocationActivity activity = Robolectric.buildActivity(SelectLocationActivity.class,
                    new Intent().putExtra("isBegin", true)).setup().get();
            ListView list = (ListView) activity.findViewById(R.id.list_select_locaion);
            // Choosing the province first makes the list offer that province's cities.
            clickRow(list, "河北");
            clickRow(list, "衡水");
            // Only the city pick dispatches: a single action of type 5 carrying the city name.
            assertEquals(1, actions.size());
            assertEquals(5, actions.get(0).getType());
            assertEquals("衡水", actions.get(0).getData());
        } finally {
            Dispatcher.getInstance().unregister(store);
        }
    }

    private static void clickRow(ListView list, String name) {
        // This compares the name with each adapter item, clicks the first match with the same
        // position and id, and fails the test if no row matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }
}
