/*
 * Opens CountryActivity for one country against the test backend and taps the more-cities link. It
 * waits for HotCityFragment's grid to list the two cities served, then checks that tapping the
 * second starts CityActivity with that city's id and name. Each step waits through Wait.until,
 * because the page and grid are filled from network replies after setup.
 */
package com.dalmelor.silknets.poi;

import android.content.Intent;
import android.widget.GridView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.poi.activity.CityActivity;
import com.dalmelor.silknets.poi.activity.CountryActivity;
import com.dalmelor.silknets.poi.fragment.HotCityFragment;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Country page: the country's hot cities page lists the cities the server gives and opens
 * the page of the city tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class HotCitiesTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/places/country"));
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void opensTheTappedHotCity() throws Exception {
        // as a search result opens it
        Intent intent = new Intent("search.activity.CountryActivity").putExtra("Id", "n1").putExtra("parent", "中国");
        final CountryActivity activity = Robolectric.buildActivity(CountryActivity.class, intent).setup().get();
        // The more link exists only once the country page has loaded.
        Wait.until(() -> activity.findViewById(R.id.txt_city_more) != null);

        activity.findViewById(R.id.txt_city_more).performClick();
        // The grid is read from the shown fragment right after the click, so the page switch must
        // happen at once; the wait below confirms the fragment is HotCityFragment.
        final GridView cities = (GridView) activity.mPageManager.getShowFragment().getView().findViewById(R.id.grid_hot_city);
        Wait.until(() -> activity.mPageManager.getShowFragment() instanceof HotCityFragment
                && cities.getAdapter() != null && cities.getAdapter().getCount() == 2);
        // The cities are fetched from the country's own path, /countries/n1/cities.
        assertEquals("/countries/n1/cities", backend.last("/cities").path);

        // Position and id are both 1, which is the second city; a null view is enough for the
        // grid's item click listener.
        cities.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("c2", open.getStringExtra("Id"));
        // The city page receives the city id in "Id" and the city's name in "parent".
        assertEquals("苏州", open.getStringExtra("parent"));
    }
}
