/*
 * Robolectric tests of SearchResultActivity's destination and travel-note tabs against a Backend
 * that answers /trip/json/search from JSON files. Some tests use a fixture folder. Others use a
 * temporary folder whose answer file cities() rewrites between requests, so one running backend
 * can return page "a", then "b", then "c". Each test starts the activity with a searchValue and a
 * title extra and waits for the list to fill. It drives paging through GetMoreListView.onScroll or
 * the filter through RxBus, and then checks the last request body and the intents started by row
 * clicks.
 */
package com.dalmelor.silknets.search;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.bus.RxBus;
import com.dalmelor.silknets.search.activity.SearchResultActivity;
import com.dalmelor.silknets.search.bean.RequestFilter;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.dalmelor.silknets.common.ui.GetMoreListView;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search results: the destination tab, opened as the results' "more" opens it, asks for
 * the countries and cities of the word, lists them and opens the page of the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationResultsTest {

    /**
     * Shut down in tearDown; tests that need their own data replace it through pageA, so tearDown
     * always stops the latest one.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/places/destinations"));
        // The result rows use Fresco's drawee views, which require Fresco to be initialized before
        // they are inflated.
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheDestinationsAndOpensACity() throws Exception {
        // as SearchResultsAdapter's "more" of the destination row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("searchValue", "杭州").putExtra("title", 0);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.list_destination);
        // At least two rows are needed, because the click below uses position 1.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        String sent = backend.last("/trip/json/search").body;
        // The request must carry the typed word and restrict the types to countries and cities.
        assertTrue(sent, sent.contains("\"searchQuery\":\"杭州\"") && sent.contains("\"types\":[\"country\",\"city\"]"));

        // Position 1 in the fixture is the city with id c1; the city page gets the search word as
        // its "parent".
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("search.activity.CityActivity", open.getAction());
        assertEquals("c1", open.getStringExtra("Id"));
        assertEquals("杭州", open.getStringExtra("parent"));
    }

    @Test
    public void aFailedNextPageIsAskedForAgainWithoutRepeatingRows() throws Exception {
        File data = Files.createTempDirectory("dest").toFile();
        File json = pageA(data);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchResultActivity.class).putExtra("searchValue", "杭州").putExtra("title", 0)).setup().get();
        final GetMoreListView list = (GetMoreListView) activity.findViewById(R.id.list_destination);
        // Page "a" holds 10 rows.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 10);

        // Stopping the server makes the next-page request fail.
        backend.shutdown();
        // First visible 6 plus 5 visible equals the 11 items in total, so the end of the list is
        // on screen; the test relies on this to ask for the next page.
        list.onScroll(list, 6, 5, 11);
        Wait.until(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));

        // Page "b" is written before the restart so the retry gets different ids and any repeated
        // row shows up.
        Files.write(json.toPath(), cities("b").getBytes(StandardCharsets.UTF_8));
        backend = Backend.start(data);
        list.onScroll(list, 6, 5, 11);
        Wait.until(() -> list.getAdapter().getCount() >= 20);
        Wait.settle();
        String sent = backend.last("/trip/json/search").body;
        // The retry still asks for page 2, so the failed attempt did not move the page counter on.
        assertTrue(sent, sent.contains("\"pageNo\":2"));
        // 21 items are 10 "a" rows, 10 "b" rows and one further item, so nothing was added twice.
        assertEquals(21, list.getAdapter().getCount());
        // Positions 10 and 19 are the first and last "b" rows, right after the ten "a" rows.
        list.performItemClick(null, 10, 10);
        assertEquals("b0", shadowOf(activity).getNextStartedActivity().getStringExtra("Id"));
        list.performItemClick(null, 19, 19);
        assertEquals("b9", shadowOf(activity).getNextStartedActivity().getStringExtra("Id"));
    }

    /** Back with the filter open on the notes' results closes only the filter; a second back closes the screen. */
    @Test
    public void backClosesTheOpenFilterFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("searchValue", "杭州").putExtra("title", 5);
        ActivityController<SearchResultActivity> screen = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        SearchResultActivity activity = screen.get();
        View filter = activity.findViewById(R.id.relative_filter);
        activity.findViewById(R.id.btn_filter_search).performClick();
        assertEquals(View.VISIBLE, filter.getVisibility());

        activity.onBackPressed();
        // The first back only hides the filter panel, and the notes list stays in place.
        assertEquals(View.INVISIBLE, filter.getVisibility());
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.list_travel_note_search));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // lets its store leave the shared dispatcher and bus
        screen.destroy();
    }

    /** A filter chosen after the second page of notes replaces the list with its first page, and paging starts again. */
    @Test
    public void aFilterAfterTheSecondPageReplacesTheNotes() throws Exception {
        File json = pageA(Files.createTempDirectory("notes").toFile());
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchResultActivity.class).putExtra("searchValue", "杭州").putExtra("title", 5)).setup().get();
        final GetMoreListView list = (GetMoreListView) activity.findViewById(R.id.list_travel_note_search);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 10);
        // Rewriting the file without a restart is enough, since the backend reads it again for
        // every request.
        Files.write(json.toPath(), cities("b").getBytes(StandardCharsets.UTF_8));
        list.onScroll(list, 6, 5, 11);
        Wait.until(() -> list.getAdapter().getCount() >= 20);

        // Written before the filter is posted, so the filtered request is answered with page "c".
        Files.write(json.toPath(), cities("c").getBytes(StandardCharsets.UTF_8));
        // The filter reaches the screen through the default RxBus; its int array shows up as a
        // "month" field in the request.
        RxBus.getDefault().post(new RequestFilter(null, null, null, null, new int[]{1, 3}));
        // Waits for the filtered request itself rather than any search request, because the paging
        // requests also hit this path.
        Wait.until(() -> backend.last("/trip/json/search").body.contains("\"month\""));
        Wait.settle();
        // A new filter starts again from page 1.
        assertTrue(backend.last("/trip/json/search").body.contains("\"pageNo\":1"));
        // 11 items are the 10 "c" rows plus one further item, so the "a" and "b" rows were
        // replaced, not appended.
        assertEquals(11, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("c0", shadowOf(activity).getNextStartedActivity().getStringExtra("Id"));

        // Scrolling to the end again must fetch page 2 of the filtered results.
        list.onScroll(list, 6, 5, 11);
        Wait.until(() -> list.getAdapter().getCount() >= 20);
        assertTrue(backend.last("/trip/json/search").body.contains("\"pageNo\":2"));
    }

    /** Restarts the backend on this folder, whose search answers with page "a"; returns that answer's file. */
    private File pageA(File data) throws Exception {
        // The search request is answered from this file under the given folder.
        File json = new File(data, "trip/trip/json/search.json");
        json.getParentFile().mkdirs();
        Files.write(json.toPath(), cities("a").getBytes(StandardCharsets.UTF_8));
        // Restarts on the new folder and returns the file so callers can change later answers
        // without another restart.
        backend.shutdown();
        backend = Backend.start(data);
        return json;
    }

    /**
     * Builds a successful answer with ten city rows; cities("b"), for example, gives ids b0 to b9
     * with titles 城b0 to 城b9.
     */
    private static String cities(String prefix) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // A comma goes before every row except the first, keeping the JSON array valid.
            rows.append(i == 0 ? "" : ",").append("{\"type\":\"city\",\"object\":{\"id\":\"").append(prefix).append(i)
                    .append("\",\"type\":\"city\",\"cn_title\":\"城").append(prefix).append(i).append("\",\"image_urls\":[]}}");
        }
        return "{\"code\":200,\"data\":[" + rows + "]}";
    }
}
