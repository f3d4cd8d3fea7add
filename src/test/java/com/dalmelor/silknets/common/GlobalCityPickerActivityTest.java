/*
 * Checks the two ways of picking a city in GlobalCityPickerActivity, against a local Backend
 * started from the citypicker resources. One test taps a city in the China list loaded from the
 * server; the other searches by text and taps a result. setUp builds the activity after the
 * backend starts. assertPicked checks every pick the same way, and an empty search is shown to
 * raise a toast and send no request.
 */
package com.dalmelor.silknets.common;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.picker.GlobalCityPickerActivity;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * City picker: the China page lists the cities the server gives and a tap returns the
 * city; a search returns cities and countries, a picked city is returned; an empty search is
 * refused without a request.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCityPickerActivityTest {

    private Backend backend;
    /**
     * Built after the backend starts, so its first city load reaches this test's backend.
     */
    private GlobalCityPickerActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/core/citypicker"));
        activity = Robolectric.buildActivity(GlobalCityPickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GlobalCityPickerActivity.class)).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * A pick has to set RESULT_CODE and all three extras, country, city and city id, and finish
     * the activity.
     */
    private void assertPicked(String country, String city, String id) {
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(GlobalCityPickerActivity.RESULT_CODE, shadowOf(activity).getResultCode());
        assertEquals(country, result.getStringExtra(GlobalCityPickerActivity.SELECTED_COUNTRY));
        assertEquals(city, result.getStringExtra(GlobalCityPickerActivity.SELECTED_CITY));
        assertEquals(id, result.getStringExtra(GlobalCityPickerActivity.SELECTED_CITY_ID));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chinaCityIsPickedFromTheServerList() throws Exception {
        final ListView cities = (ListView) activity.findViewById(R.id.listview_all_city);
        Wait.until(new Wait.Condition() {
            @Override
            public boolean holds() {
                // The China list holds the two cities from the server.
                return cities.getAdapter() != null && cities.getAdapter().getCount() == 2;
            }
        });
        assertNotNull(backend.last("/countries/5639c3e984ae870bb1f8c02d/cities"));
        View row = cities.getAdapter().getView(1, null, cities);
        // The click goes to the name view inside row 1, so the pick handler has to sit on that
        // view rather than on the row.
        row.findViewById(R.id.tv_item_city_listview_name).performClick();
        assertPicked("中国", "上海", "c-sh");
    }

    @Test
    public void searchedCityIsPickedAndEmptySearchIsRefused() throws Exception {
        EditText search = (EditText) activity.findViewById(R.id.et_search);
        // Fires the search action while the field is empty.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());
        // The pause lets a late background request arrive before the test asserts that none
        // reached /search.
        Thread.sleep(200);
        assertNull(backend.last("/search"));

        search.setText("巴黎");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView results = (ListView) activity.findViewById(R.id.listview_search_result);
        // The result list turns visible once results arrive, which is what the wait watches for.
        Wait.until(new Wait.Condition() {
            @Override
            public boolean holds() {
                return results.getVisibility() == View.VISIBLE;
            }
        });
        // The search text is sent in the JSON body under searchQuery.
        assertTrue(backend.last("/search").body.contains("\"searchQuery\":\"巴黎\""));
        assertEquals(2, results.getAdapter().getCount());
        // Position 0 is the city result; picking it returns the city with its country and id.
        results.performItemClick(null, 0, 0);
        assertPicked("法国", "巴黎", "c-paris");
    }
}
