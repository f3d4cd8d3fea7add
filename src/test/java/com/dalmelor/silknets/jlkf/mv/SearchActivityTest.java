/*
 * Robolectric tests of SearchActivity and SearchMoreMvActivity against a Backend serving the
 * search data. setUp starts the server and builds a fresh search screen for each test. The tests
 * type into the search field and fire the keyboard's search action, then check the recorded
 * requests and the screen. The keyword travels from the search request, through the "data" extra
 * of the started intent, into the more-videos request, whose list is then paged.
 */
package com.dalmelor.silknets.jlkf.mv;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.jlkf.mv.activitys.SearchActivity;
import com.dalmelor.silknets.jlkf.mv.activitys.SearchMoreMvActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.layout;
import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.requests;
import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video search: a keyword searches and shows the videos found, "more videos" opens the
 * full result list, which pages; an empty search sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private Backend backend;
    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/live-mv/search"));
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void searchShowsVideosAndMorePages() throws Exception {
        EditText input = (EditText) search.findViewById(R.id.search_et);
        input.setText("西湖");
        // Calling onEditorAction with IME_ACTION_SEARCH takes the same path as pressing the search
        // key on the keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The joined text of all views is searched, so the title also matches when it sits inside
        // a longer text.
        Wait.until(() -> texts(layout(search)).toString().contains("西湖断桥"));
        Backend.Request sent = backend.last("/trip/video/searchAll");
        assertEquals("西湖", sent.param("content"));
        assertEquals("1", sent.param("pageNo"));
        // The visible third title section and the hidden no-result view together show that results
        // were bound.
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_title_ll3).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.noresult_rl).getVisibility());

        search.findViewById(R.id.search_more_rl3).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // next screen from it itself.
        Intent more = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchMoreMvActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("西湖", more.getStringExtra("data"));

        final SearchMoreMvActivity moreMvs = Robolectric.buildActivity(SearchMoreMvActivity.class, more).setup().get();
        final RecyclerView list = (RecyclerView) moreMvs.findViewById(R.id.mv_more_search_xrv);
        Wait.until(() -> texts(layout(moreMvs)).contains("西湖游船"));
        assertEquals("西湖", backend.last("/trip/video/morevideo").param("content"));
        // The first page's size is kept; onLoadMore is called directly instead of scrolling, and
        // the next page adds two rows.
        final int first = list.getAdapter().getItemCount();
        moreMvs.onLoadMore();
        Wait.until(() -> list.getAdapter().getItemCount() == first + 2);
        assertEquals("2", backend.last("/trip/video/morevideo").param("pageNo"));
    }

    @Test
    public void anEmptySearchIsRefusedWithAHint() throws Exception {
        EditText input = (EditText) search.findViewById(R.id.search_et);
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the looper gives any request a chance to be recorded before the count of zero is
        // checked.
        layout(search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests(backend, "/trip/video/searchAll").size());
    }
}
