/*
 * Drives the home search and see-more screens under Robolectric against a local Backend started
 * from a fixture folder, then checks both the requests the backend recorded and the views'
 * visibility. searchFor starts the backend before it builds the activity, so the first request
 * already has somewhere to go. It then fires the search action on the input as the keyboard would.
 * Each test sets the backend field, either through searchFor or directly in the see-more test, and
 * tearDown shuts it down after every test.
 */
package com.dalmelor.silknets.newproject;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.newproject.activitys.HomeSearchActivity;
import com.dalmelor.silknets.newproject.activitys.HomeSearchMoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home search: a keyword gives grouped results or the no-data panel, an empty keyword only
 * prompts, and "see more" pages one category.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    /**
     * Assigned per test rather than in setUp because each test picks its own fixture folder;
     * tearDown needs it set.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Rx 1 looks up Build.VERSION by reflection on its own threads; initialise it here first.
        Class.forName("android.os.Build$VERSION", true, getClass().getClassLoader());
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * folder names a directory under src/test/resources/home. Setting the text alone does not
     * search: onEditorAction with IME_ACTION_SEARCH submits it. The call returns before any
     * response, so callers must wait for the asynchronous result.
     */
    private HomeSearchActivity searchFor(String folder, String keyword) throws Exception {
        backend = Backend.start(new File("src/test/resources/home/" + folder));
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText input = (EditText) activity.findViewById(R.id.edit_search_input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void keywordShowsGroupedResults() throws Exception {
        final HomeSearchActivity activity = searchFor("search", "Hangzhou");
        final RecyclerView results = (RecyclerView) activity.findViewById(R.id.search_result_rv);
        // The result list becomes visible only once the response is handled; asserting before this
        // would race the network thread.
        Wait.until(() -> results.getVisibility() == View.VISIBLE);
        assertEquals("Hangzhou", backend.last("/homesearch").param("searchQuery"));
        assertEquals(View.GONE, activity.findViewById(R.id.hot_search_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.result_no_data_ll).getVisibility());
        // A lower bound rather than an exact count, so the check does not depend on how the
        // adapter lays out the grouped rows.
        assertTrue(results.getAdapter().getItemCount() >= 4);
    }

    @Test
    public void keywordWithoutResultsShowsNoDataPanel() throws Exception {
        final HomeSearchActivity activity = searchFor("search-empty", "Nowhere");
        Wait.until(() -> activity.findViewById(R.id.result_no_data_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_no_data_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_result_rv).getVisibility());
    }

    @Test
    public void blankKeywordOnlyPrompts() throws Exception {
        HomeSearchActivity activity = searchFor("search", "   ");
        // There is no visible state change to wait on here. A fixed pause lets background work
        // post to the main looper, and idle() then runs those posts so the toast is shown.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());
        // Passes if nothing reached the backend at all, or if nothing reached /homesearch even
        // though other requests were recorded.
        assertTrue(backend.requests().isEmpty() || backend.last("/homesearch") == null);
    }

    @Test
    public void seeMorePagesOneCategory() throws Exception {
        // The see-more screen is opened directly with its extras, so the backend is started here
        // instead of through searchFor.
        backend = Backend.start(new File("src/test/resources/home/search"));
        // Search type 2 is expected to go out as the parameter type=poi, as asserted below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchMoreActivity.class)
                .putExtra(HomeSearchMoreActivity.SEARCHTYPE, 2)
                .putExtra(HomeSearchMoreActivity.SEARCHKEYWORD, "Hangzhou");
        HomeSearchMoreActivity activity = Robolectric.buildActivity(HomeSearchMoreActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.home_search_more_xrv);
        // Waits for both the request and more than two items, so the assertions see a finished
        // first page.
        Wait.until(() -> backend.last("/homesearch/more") != null && list.getAdapter().getItemCount() > 2);
        Backend.Request sent = backend.last("/homesearch/more");
        assertNotNull(sent);
        assertEquals("poi", sent.param("type"));
        // The first page is numbered 1, not 0.
        assertEquals("1", sent.param("pagenum"));
    }
}
