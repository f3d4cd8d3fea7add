/*
 * Opens CityPickerActivity against a local Backend started from the citypicker resources and waits
 * for the server cities to fill its list. It then taps one city and checks three things: the
 * result intent, the static Cfg.chooseCityName, and that the activity finishes. findList finds the
 * list by walking the view tree rather than by id. tearDown clears the static city so later tests
 * start with none.
 */
package com.dalmelor.silknets.common;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.citypicker.CityPickerActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * City picker of the hotel and flight search: the domestic picker lists the located city and
 * the China cities the server gives; a tap hands the city back and keeps it in Cfg.chooseCityName.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/core/citypicker"));
    }

    @After
    public void tearDown() throws Exception {
        Cfg.chooseCityName = "";
        backend.shutdown();
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheServerCitiesAndHandsThePickedOneBack() throws Exception {
        CityPickerActivity activity = Robolectric.buildActivity(CityPickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CityPickerActivity.class)).setup().get();
        // The list exists right after setup, but its rows come from the server later, hence the
        // wait that follows.
        final ListView list = findList(activity.getWindow().getDecorView());
        Wait.until(new Wait.Condition() {
            @Override
            public boolean holds() {
                // Three rows: the located city first, then the two cities from the server, as the
                // assertions below show.
                return list.getAdapter().getCount() == 3;
            }
        });
        assertNotNull(backend.last("/countries/5639c3e984ae870bb1f8c02d/cities"));
        // Row 0 is compared to Cfg.positionCity as it stands at run time, not to a fixed name.
        assertEquals(Cfg.positionCity, list.getAdapter().getItem(0));
        assertEquals("北京", list.getAdapter().getItem(1));

        // Position and id 2 select the second server city; no row view is passed.
        list.performItemClick(null, 2, 2);

        assertEquals("上海", shadowOf(activity).getResultIntent().getStringExtra(CityPickerActivity.KEY_PICKED_CITY));
        assertEquals("上海", Cfg.chooseCityName);
        // Picking ends the activity, and the choice is stored in both the result intent and the
        // static config.
        assertTrue(activity.isFinishing());
    }
}
