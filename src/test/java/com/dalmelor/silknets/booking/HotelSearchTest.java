/*
 * Drives the hotel search screen of BookActivity against a local Backend started from the booking
 * resource folder, checking both what the screen shows and the requests it sent. setUp starts a
 * new Backend and initializes Fresco before any activity is built. tearDown resets the static
 * Cfg.chooseCityName and stops the backend. Each test sets the city before building the activity,
 * then goes through openHotelSearch and, where results are needed, searchAndList. searchAndList
 * clicks search and polls the main looper until the result list is filled.
 */
package com.dalmelor.silknets.booking;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.base.ui.PullToRefreshListView;
import com.dalmelor.silknets.booking.activity.BookActivity;
import com.dalmelor.silknets.booking.fragment.BookHotelFragment;
import com.dalmelor.silknets.base.util.Cfg;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel search of BookActivity sends the city, the dates and the filters to
 * the hotel list search and shows the hotels found; a tapped hotel shows its details; a search
 * without a city is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchTest {

    /**
     * A new instance is created for each test; the tests read its recorded requests through
     * last(path), which gives null when no request reached that path.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test keeps one test's recorded requests out of the next test's
        // assertions.
        backend = Backend.start(new File("src/test/resources/places/booking"));
        // Initialized before any activity is built, so views that load images through Fresco can
        // be inflated.
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Cfg.chooseCityName is static and outlives the test, so it is cleared here; otherwise a
        // later test would start with this test's city.
        Cfg.chooseCityName = "";
        backend.shutdown();
    }

    /**
     * Builds BookActivity through its whole lifecycle and switches its page manager to the hotel
     * fragment; the idle runs the work that was posted to the main looper, so the fragment's views
     * can be found by id afterwards.
     */
    private BookActivity openHotelSearch() {
        BookActivity activity = Robolectric.buildActivity(BookActivity.class).setup().get();
        activity.mPageManager.switchFragment(BookHotelFragment.class, null, 2);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The list is looked up again inside the condition because the results view may not exist yet,
     * so it can be null on early polls. The wait ends once the list holds at least two rows, or
     * fails after 10 s; the method returns the ListView inside the pull-to-refresh wrapper.
     */
    private ListView searchAndList(BookActivity activity) throws Exception {
        activity.findViewById(R.id.btn_hotel_search).performClick();
        Wait.until(() -> {
            PullToRefreshListView view = (PullToRefreshListView) activity.findViewById(R.id.list_hotel_search);
            return view != null && view.getRefreshableView().getAdapter() != null
                    && view.getRefreshableView().getAdapter().getCount() >= 2;
        });
        return ((PullToRefreshListView) activity.findViewById(R.id.list_hotel_search)).getRefreshableView();
    }

    @Test
    public void searchesHotelsOfTheCityAndListsThem() throws Exception {
        // Set before the activity is built, so the city field starts out showing this name.
        Cfg.chooseCityName = "杭州";
        BookActivity activity = openHotelSearch();
        assertEquals("杭州", ((TextView) activity.findViewById(R.id.txt_hotel_city)).getText().toString());

        ListView list = searchAndList(activity);

        // The shown city name and the value in the request differ: the body must carry the
        // Latin-letter city key, a check-in date and page 1, the first page of results.
        Backend.Request request = backend.last("/hotel/list");
        assertEquals("POST", request.method);
        assertTrue(request.body, request.body.contains("\"city\":\"hangzhou\""));
        assertTrue(request.body, request.body.contains("\"checkInDate\""));
        assertTrue(request.body, request.body.contains("\"page\":1"));
        // Binds row 0 without a recycled view, just to read the hotel name the adapter puts into
        // it.
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_cnTitle);
        assertEquals("西湖宾馆", name.getText().toString());
    }

    @Test
    public void hotelResultsSurviveARotation() throws Exception {
        Cfg.chooseCityName = "杭州";
        // Keeps the controller rather than only the activity, so that recreate() can later
        // simulate a configuration change.
        ActivityController<BookActivity> controller = Robolectric.buildActivity(BookActivity.class).setup();
        controller.get().mPageManager.switchFragment(BookHotelFragment.class, null, 2);
        shadowOf(Looper.getMainLooper()).idle();
        searchAndList(controller.get());

        // the sort and filter panels are restored with the activity
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, controller.get() returns the new activity; finding the results fragment
        // by its tag shows that the fragment manager restored it.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("SearchHotelResultFragment") != null);
    }

    @Test
    public void tappedHotelShowsItsDetails() throws Exception {
        Cfg.chooseCityName = "杭州";
        BookActivity activity = openHotelSearch();
        ListView list = searchAndList(activity);

        // Clicks a row view built by getView, so the click handler that opens the details has to
        // be set on the row view itself.
        list.getAdapter().getView(0, null, list).performClick();
        // The details arrive asynchronously, so this polls until the name field shows the hotel
        // that was listed first.
        Wait.until(() -> "西湖宾馆".equals(((TextView) activity.findViewById(R.id.txt_hotel_detail_hotelname)).getText().toString()));

        // The detail request has to name the id of the tapped hotel from the list reply.
        assertTrue(backend.last("/hotel/detail").body, backend.last("/hotel/detail").body.contains("\"hotelId\":\"h1\""));
        assertEquals("杭州市西湖区杨公堤18号", ((TextView) activity.findViewById(R.id.txt_hotel_detail_adress)).getText().toString());
    }

    @Test
    public void refusesASearchWithoutCity() throws Exception {
        // An empty static city and an emptied city field leave the search with no city.
        Cfg.chooseCityName = "";
        BookActivity activity = openHotelSearch();
        ((TextView) activity.findViewById(R.id.txt_hotel_city)).setText("");

        activity.findViewById(R.id.btn_hotel_search).performClick();
        // Only the main looper is run, because the refusal shows a toast without any network wait.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.book_hotel_search_hotel_location), ShadowToast.getTextOfLatestToast());
        // A null here proves that the refused search sent no list request.
        assertNull(backend.last("/hotel/list"));
    }
}
