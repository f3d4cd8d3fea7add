/*
 * Starts MorePoiInCityActivity with the extras the city page sends and checks several things: its
 * title, the spot grid on the opening tab, the search request that filled it, and that a
 * pull-to-refresh reloads the same two spots. The grid is found by alternately idling the main
 * looper and sleeping, for up to ten seconds, since the search runs over the network.
 * Pull-to-refresh is driven by taking the PtrHandler out of the PtrFrameLayout by reflection,
 * calling onRefreshBegin, and waiting for the adapter to report a change.
 */
package com.dalmelor.silknets.poi;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.poi.activity.MorePoiInCityActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * City pages: the city's "more" page opens on the tab the city page asked for and its
 * sight tab lists the city's spots from the search service.
 */
@RunWith(RobolectricTestRunner.class)
public class MorePoiInCityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/places/poi"));
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void sightTabListsTheSpotsOfTheCity() throws Exception {
        // as CityPoiFragment starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MorePoiInCityActivity.class)
                .putStringArrayListExtra("tabTitle", new ArrayList<>(Arrays.asList("景点", "美食", "购物", "玩乐")))
                .putExtra("beginId", 0).putExtra("Id", "c1").putExtra("title", "杭州");
        // beginId 0 makes the screen open on the first of the four tab titles, the sight tab.
        MorePoiInCityActivity activity = Robolectric.buildActivity(MorePoiInCityActivity.class, intent).setup().get();
        assertEquals("杭州", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());

        GridView grid = null;
        long end = System.currentTimeMillis() + 10000;
        // The loop ends when the grid is found or the ten-second limit passes; grid stays null on
        // timeout, which the assertion below reports.
        while (System.currentTimeMillis() < end && grid == null) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            GridView g = (GridView) activity.findViewById(R.id.grid_city_poi);
            // Two rows are what the poi data folder serves; any other count means the reply has
            // not been bound yet.
            if (g != null && g.getAdapter() != null && g.getAdapter().getCount() == 2) grid = g;
            else Thread.sleep(20);
        }
        assertTrue("spots not listed", grid != null);

        // the sight tab asks for the city's spots (the next tab, kept by the pager, for its food)
        Backend.Request spots = null;
        // The last spot request is kept; the types filter skips requests for other types, such as
        // the food tab's.
        for (Backend.Request r : backend.requests()) {
            if (r.path.endsWith("/trip/json/search") && r.body.contains("\"types\":[\"spot\"]")) spots = r;
        }
        // On failure, the message lists every request the backend recorded.
        assertTrue(backend.requests().toString(), spots != null);
        assertTrue(spots.body, spots.body.contains("\"searchQuery\":\"杭州\""));
        // Row 1 is built fresh with a null convertView, and its name is read from txt_surround.
        TextView name = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.txt_surround);
        assertEquals("灵隐寺", name.getText().toString());

        // pulled down (as the frame calls its handler on release), the tab lists the spots once
        final boolean[] shown = {false};
        // The observer is registered before the refresh so the reload's data change is caught; the
        // one-element array lets the anonymous class set the flag.
        grid.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                shown[0] = true;
            }
        });
        PtrFrameLayout ptr = (PtrFrameLayout) grid.getParent();
        // mPtrHandler is private in PtrFrameLayout, so it is read by reflection and invoked the
        // way the frame invokes it on release.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(ptr)).onRefreshBegin(ptr);
        Wait.until(() -> shown[0]);
        // After the reload the grid still holds two rows, not four, so the refresh replaces the
        // list instead of adding to it.
        assertEquals(2, grid.getAdapter().getCount());
    }
}
