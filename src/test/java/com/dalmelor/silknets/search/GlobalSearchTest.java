/*
 * Runs SearchActivity against the search data folder in two tests. The first waits for the two hot
 * words, types a word to get suggestions, presses the keyboard's search action, and checks the
 * history kept in ACache and the result page. The second taps a hot word, waits for the results
 * list, taps the first spot, then rebinds the same row view with new data to check that the tap
 * follows the data. Result pages are checked through the activity's page manager, and started
 * screens through its shadow.
 */
package com.dalmelor.silknets.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.ACache;
import com.dalmelor.silknets.search.activity.SearchActivity;
import com.dalmelor.silknets.search.adapter.SearchResultsAdapter;
import com.dalmelor.silknets.search.bean.SearchResult;
import com.dalmelor.silknets.search.bean.SearchSimple;
import com.dalmelor.silknets.search.fragment.SearchResultFragment;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Global search: the search screen shows the hot words, suggests results while typing and,
 * on the keyboard's search key, keeps the word in the history and opens the results; a hot word
 * opens its results, whose rows open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/places/search"));
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void hotWordsSuggestionsAndHistory() throws Exception {
        final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

        final GridView hot = (GridView) activity.findViewById(R.id.grid_search_hot_word);
        // The hot word grid is filled from the backend, so the test waits until both entries are
        // present.
        Wait.until(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 2);
        // Hot words use the history row layout, so their text is in txt_search_history.
        assertEquals("西湖", ((TextView) hot.getAdapter().getView(0, null, hot)
                .findViewById(R.id.txt_search_history)).getText().toString());

        EditText input = (EditText) activity.findViewById(R.id.edit_search_input);
        // Setting the text triggers the suggestion search whose request is checked below.
        input.setText("西湖");
        final ListView auto = (ListView) activity.findViewById(R.id.list_auto_complete);
        // Two suggestion rows come back for this word.
        Wait.until(() -> auto.getAdapter() != null && auto.getAdapter().getCount() == 2);
        Backend.Request request = backend.last("/trip/json/search");
        assertTrue(request.body, request.body.contains("\"searchQuery\":\"西湖\""));

        // onEditorAction runs the editor action listener as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The looper is drained so work posted by the search action runs before the history is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        JSONArray history = ACache.get(activity).getAsJSONArray("search_history");
        // The searched word is the last entry of the stored history array.
        assertEquals("西湖", history.getString(history.length() - 1));
        assertTrue(activity.mPageManager.getShowFragment() instanceof SearchResultFragment);
    }

    @Test
    public void aHotWordOpensItsResultsAndAResultItsPage() throws Exception {
        final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final GridView hot = (GridView) activity.findViewById(R.id.grid_search_hot_word);
        Wait.until(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 2);

        // Position 1 is the second hot word, and its text is the query the request below must
        // carry.
        hot.performItemClick(null, 1, 1);
        assertTrue(activity.mPageManager.getShowFragment() instanceof SearchResultFragment);
        final ListView results = (ListView) activity.findViewById(R.id.list_search_result);
        // The results arrive as a single row, the spots row.
        Wait.until(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        Backend.Request request = backend.last("/trip/json/search");
        assertTrue(request.body, request.body.contains("\"searchQuery\":\"灵隐寺\""));

        // the spots row shows the first spot found; tapping it opens the spot's page
        results.getAdapter().getView(0, null, results).findViewById(R.id.searchResPoi1).performClick();
        // The spot page is started by an action string, not a class, with the spot id in "Id".
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("common.activity.POIDetailsActivity", open.getAction());
        assertEquals("s1", open.getStringExtra("Id"));

        // new results refill the same row view: its first slot now opens the new spot
        View row = results.getAdapter().getView(0, null, results);
        SearchResult other = new SearchResult();
        other.type = "spot";
        other.object = new SearchSimple();
        other.object.id = "s9";
        ((SearchResultsAdapter) results.getAdapter()).setData(Collections.singletonList(other), "雷峰塔");
        results.getAdapter().getView(0, row, results).findViewById(R.id.searchResPoi1).performClick();
        assertEquals("s9", shadowOf(activity).getNextStartedActivity().getStringExtra("Id"));
    }
}
