/*
 * Runs the POI map search and list screens under Robolectric against a local Backend that answers
 * from files in a directory. Each test gets a Backend from setUp, and tearDown shuts down whatever
 * instance the backend field holds at the end. serve() writes one answer file into the JUnit
 * temporary folder and replaces the backend with one that serves that folder. The keyword test
 * goes from the search page to the map's list and then to a row's detail. The paging tests open a
 * list with openList, force the end-of-list event with loadMoreAt, and count requests by path
 * suffix with requests().
 */
package com.dalmelor.silknets.newproject;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.newproject.poi.view.PoiMapActivity;
import com.dalmelor.silknets.newproject.poi.view.PoiMapSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * POI map search: a keyword typed on the map search page opens the map for the city in
 * search mode, whose results (food, hotels, sights) fill the list page; a row opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiMapActivityTest {

    /**
     * serve() and the failed-fetch test both reassign this field, so tearDown always shuts down
     * the latest instance and not one that is already stopped.
     */
    private Backend backend;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Rx 1 looks up Build.VERSION by reflection on its own threads; initialise it here first.
        Class.forName("android.os.Build$VERSION", true, getClass().getClassLoader());
        // The tests that never call serve() get their answers from this resources directory,
        // including the rows the keyword test asserts on.
        backend = Backend.start(new File("src/test/resources/home/poimap"));
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void keywordOpensMapInSearchModeAndRowOpensDetail() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PoiMapSearchActivity.class)
                .putExtra(PoiMapActivity.POI_CITY_NAME, "杭州");
        final PoiMapSearchActivity search = Robolectric.buildActivity(PoiMapSearchActivity.class, open).setup().get();
        EditText input = (EditText) search.findViewById(R.id.poi_map_search_title_et);
        // The spaces around the keyword are deliberate: the started intent is expected to carry
        // "West", so the search page must trim its input before passing it on.
        input.setText(" West ");
        // Fires the keyboard's search action on the field, the path a user takes without any
        // button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Uses a one-element array so the lambda can store the intent it finds, because a lambda
        // can only capture effectively final locals.
        final Intent[] next = new Intent[1];
        // The start may follow asynchronous work, so the check is retried rather than read once.
        // The found intent is kept for the next steps.
        Wait.until(() -> (next[0] = shadowOf(search).getNextStartedActivity()) != null);
        assertEquals(PoiMapActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("West", next[0].getStringExtra("poi_search_query"));

        // Robolectric does not launch a started activity by itself, so the map is built by hand
        // from the captured intent.
        final PoiMapActivity map = Robolectric.buildActivity(PoiMapActivity.class, next[0]).setup().get();
        final RecyclerView list = (RecyclerView) map.findViewById(R.id.poi_list_xrv);
        // Waits for both the request and at least two adapter items, because the row at adapter
        // position 1 is read below.
        Wait.until(() -> backend.last("/getpoifromcity") != null && list.getAdapter().getItemCount() >= 2);
        Backend.Request sent = backend.last("/getpoifromcity");
        assertTrue(sent.body.contains("\"searchQuery\":\"West\""));
        assertTrue(sent.body.contains("\"city\":\"杭州\""));
        assertEquals("West", map.getSupportActionBar().getTitle().toString());
        // In search mode the category tabs are expected to be hidden and the keyword to serve as
        // the title.
        assertEquals(View.GONE, map.findViewById(R.id.poi_map_tab_layout).getVisibility());

        // Robolectric does not lay views out by itself. Without this measure and layout pass, no
        // view holders are bound and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("West Lake", ((TextView) row.findViewById(R.id.poi_list_name_tv)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(PoiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row's id and datatype from the answer are passed to the detail page as NEW_POI_ID
        // and NEW_POI_TYPE.
        assertEquals("p1", detail.getStringExtra("NEW_POI_ID"));
        assertEquals(1, detail.getIntExtra("NEW_POI_TYPE", 0));
    }

    /** The top list does not page: at its end nothing is appended again. */
    @Test
    public void theTopListIsNotAppendedAgainAtItsEnd() throws Exception {
        // The top list reads its rows from data.poi, unlike the category list, whose data is the
        // bare array. 300 rows reach the threshold that openList waits for.
        serve("topsearch.json", "{\"code\":200,\"data\":{\"poi\":" + rows(300) + "}}");
        RecyclerView list = openList(0);
        int shown = list.getAdapter().getItemCount();
        loadMoreAt(list);
        // The first /topsearch request loaded the page, so the second one is the request the end
        // of the list caused.
        Wait.until(() -> requests("/topsearch") == 2);
        // Lets a late answer to that request be handled before counting, so an append that arrives
        // after the request would still show up.
        Wait.settle();
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    /** A failed fetch at the end of the top list ends its loading, so the end asks again. */
    @Test
    public void aFailedFetchAtTheEndOfTheTopListCanBeAskedAgain() throws Exception {
        serve("topsearch.json", "{\"code\":200,\"data\":{\"poi\":" + rows(300) + "}}");
        RecyclerView list = openList(0);
        // the network goes: requests still go to the proxy, which no longer answers
        String host = System.getProperty("http.proxyHost"), port = System.getProperty("http.proxyPort");
        backend.shutdown();
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", port);
        loadMoreAt(list);
        // The toast shows the failed fetch reached the error path. Loading must be ended there, or
        // the next end-of-list event would be ignored.
        Wait.until(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // The new backend's request log starts empty, so the wait below expects exactly one
        // /topsearch request: the retry.
        backend = Backend.start(folder.getRoot());
        loadMoreAt(list);
        Wait.until(() -> requests("/topsearch") == 1);
        Wait.settle();
    }

    /** A category's next page is appended once. */
    @Test
    public void aCategorysNextPageIsAppendedOnce() throws Exception {
        // Answers every category request with the same 300 rows under data.
        serve("getpoifromcity.json", "{\"code\":200,\"data\":" + rows(300) + "}");
        RecyclerView list = openList(1);
        // The test waits for two requests before reading the count, so the following load-more is
        // the third request.
        Wait.until(() -> requests("/getpoifromcity") == 2);
        Wait.settle();
        int shown = list.getAdapter().getItemCount();
        loadMoreAt(list);
        Wait.until(() -> requests("/getpoifromcity") == 3);
        Wait.settle();
        // Exactly one page of 300 rows is expected to be added. Adding it twice would show up as
        // 600.
        assertEquals(shown + 300, list.getAdapter().getItemCount());
    }

    /**
     * Files.write creates or overwrites the file. Restarting the backend on the folder makes this
     * file the only answer served from then on.
     */
    private void serve(String name, String body) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), body.getBytes(StandardCharsets.UTF_8));
        backend.shutdown();
        backend = Backend.start(folder.getRoot());
    }

    /**
     * Builds a JSON array of count sights. For example, rows(2) gives
     * [{"id":"p0","datatype":1,"attractionName":"Sight
     * 0"},{"id":"p1","datatype":1,"attractionName":"Sight 1"}], with a comma only before entries
     * after the first. An empty count gives [].
     */
    private static String rows(int count) {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"p").append(i).append("\",\"datatype\":1,\"attractionName\":\"Sight ").append(i).append("\"}");
        }
        return rows.append("]").toString();
    }

    /** Opens the map of a city on its list page for the given category (0 is the top list). */
    private RecyclerView openList(int type) throws Exception {
        // POI_SEARCH_TYPE selects the category; type 0 loads through /topsearch and type 1 through
        // /getpoifromcity in these tests.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PoiMapActivity.class)
                .putExtra(PoiMapActivity.POI_CITY_NAME, "杭州").putExtra(PoiMapActivity.POI_SEARCH_TYPE, type)
                .putExtra(PoiMapActivity.TYPE, 1);
        PoiMapActivity map = Robolectric.buildActivity(PoiMapActivity.class, open).setup().get();
        final RecyclerView list = (RecyclerView) map.findViewById(R.id.poi_list_xrv);
        // 300 matches rows(300), so the wait ends once the whole first page is shown.
        Wait.until(() -> list.getAdapter().getItemCount() >= 300);
        return list;
    }

    private static void loadMoreAt(RecyclerView list) {
        // scrollToPosition alone only records a pending position. The measure and layout that
        // follow apply it, so the last row is really on screen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The idle scroll state is the event these tests use to make the list check whether its
        // end is visible and ask for more.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * Counts only the current backend's log, so counts start again from zero after any restart.
     */
    private int requests(String path) {
        int count = 0;
        for (Backend.Request r : backend.requests()) {
            if (r.path.endsWith(path)) count++;
        }
        return count;
    }
}
