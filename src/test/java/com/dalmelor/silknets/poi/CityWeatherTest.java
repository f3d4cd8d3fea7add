/*
 * Opens CityActivity for one city against the test backend and polls until the header of the city
 * page shows a temperature. It then checks the two weather requests made on the way: a lookup by
 * city name and a feed request. The header is the private headView field of CityPoiFragment, so
 * tempOf reads it by reflection and returns an empty string until it exists. ProxiedHttpClient is
 * applied through @Config and routes the weather client's requests to the proxy named by the
 * http.proxyHost and http.proxyPort properties.
 */
package com.dalmelor.silknets.poi;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.poi.activity.CityActivity;
import com.dalmelor.silknets.poi.fragment.CityPoiFragment;
import com.facebook.drawee.backends.pipeline.Fresco;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.conn.params.ConnRouteParams;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.params.SyncBasicHttpParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * City page: the city page looks up the city's code by its name and shows today's low and
 * high from the weather feed it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cz.msebera.android.httpclient.impl.client", shadows = CityWeatherTest.ProxiedHttpClient.class)
public class CityWeatherTest {

    /**
     * The weather lookups go through the Apache client's DefaultHttpClient, which ignores the
     * JVM's proxy settings: its default parameters get the same proxy (the backend stand-in).
     */
    @Implements(DefaultHttpClient.class)
    public static class ProxiedHttpClient {
        /**
         * This replaces the client's own createHttpParams: it first fills in the usual defaults
         * and then adds the proxy route.
         */
        @Implementation
        protected HttpParams createHttpParams() {
            HttpParams params = new SyncBasicHttpParams();
            // Without this call the params would lack the defaults the client installs, such as
            // protocol version and content charset.
            DefaultHttpClient.setDefaultHttpParams(params);
            // Integer.getInteger returns null when http.proxyPort is unset, and unboxing that null
            // throws, so both properties must be set before a client is built.
            ConnRouteParams.setDefaultProxy(params, new HttpHost(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort")));
            return params;
        }
    }

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/places/city"));
        // Fresco is initialised before any activity is built, since the pages' drawee image views
        // need it.
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsTheWeatherOfTheCity() throws Exception {
        // as a search result opens it
        Intent intent = new Intent("search.activity.CityActivity").putExtra("Id", "c1").putExtra("parent", "Hangzhou");
        // The "parent" extra is the city name that the first lookup sends.
        CityActivity activity = Robolectric.buildActivity(CityActivity.class, intent).setup().get();

        String temp = "";
        // The loop polls for up to ten seconds: it advances the main looper by 20 ms so posted UI
        // updates run, sleeps so background HTTP work can progress, and stops once the text
        // contains "°C".
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !temp.contains("°C")) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            temp = tempOf(activity);
            Thread.sleep(20);
        }
        // The header shows today's low and high from the feed, in the form "12 / 20°C".
        assertEquals("12 / 20°C", temp);
        // The first lookup carries the city name from the "parent" extra in its query.
        assertTrue(backend.last("/v1/public/yql").query.contains("Hangzhou"));
        // The feed is asked with exactly this query string.
        assertEquals("w=2132574&u=c", backend.last("/forecastrss").query);
    }

    /**
     * This finds the CityPoiFragment among the activity's fragments and reads its header's
     * temperature text.
     */
    private static String tempOf(CityActivity activity) throws Exception {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CityPoiFragment) {
                Field field = CityPoiFragment.class.getDeclaredField("headView");
                field.setAccessible(true);
                Object head = field.get(fragment);
                // headView stays null until the fragment builds its header; the empty string
                // returned then keeps the caller polling.
                if (head != null) {
                    return ((TextView) ((android.view.View) head).findViewById(R.id.txt_city_tem)).getText().toString();
                }
            }
        }
        return "";
    }
}
