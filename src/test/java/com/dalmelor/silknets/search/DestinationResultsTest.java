package com.dalmelor.silknets.search;

import android.content.Intent;
import android.widget.ListView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.search.activity.SearchResultActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3 (search results): the destination tab, opened as the results' "more" opens it, asks for
 * the countries and cities of the word, lists them and opens the page of the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationResultsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/places/destinations"));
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
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        String sent = backend.last("/trip/json/search").body;
        assertTrue(sent, sent.contains("\"searchQuery\":\"杭州\"") && sent.contains("\"types\":[\"country\",\"city\"]"));

        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("search.activity.CityActivity", open.getAction());
        assertEquals("c1", open.getStringExtra("Id"));
        assertEquals("杭州", open.getStringExtra("parent"));
    }
}
