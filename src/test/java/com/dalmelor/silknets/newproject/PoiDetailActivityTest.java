/*
 * Opens the POI detail screen for place p1 of type 1 against a fixture backend. It checks the
 * rendered rows, the navigation intent, the collect request with its result intent, and the
 * sign-in redirect for guests. setUp clears the static user and starts the backend before each
 * test, and tearDown clears the user again. open() builds the activity, waits for the list adapter
 * and then lays the list out by hand. A RecyclerView with no layout has no row views for
 * findViewById to reach.
 */
package com.dalmelor.silknets.newproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.newproject.activitys.PoiNavigationActivity;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * POI detail: a place opened from a list shows its rows, score and comments and leads to
 * the navigation chooser; collecting it is sent for the signed-in user and handed back to the
 * list, and without a user it asks to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiDetailActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Rx 1 looks up Build.VERSION by reflection on its own threads; initialise it here first.
        Class.forName("android.os.Build$VERSION", true, getClass().getClassLoader());
        // the user is static: start as a guest whatever an earlier test class left signed in
        GlobalVariable.setUserInfo(null);
        backend = Backend.start(new File("src/test/resources/home/poi"));
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    /**
     * The extras carry id p1 and type 1, which appear in request paths as type then id
     * (/trip/newpoi/detail/1/p1). They also carry an index and list position of 4, which the
     * collect result must hand back unchanged.
     */
    private PoiDetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiDetailActivity.class)
                .putExtra("NEW_POI_ID", "p1").putExtra("NEW_POI_TYPE", 1)
                .putExtra("NEW_POI_INDEX", 4).putExtra("poiListPosition", 4);
        final PoiDetailActivity activity = Robolectric.buildActivity(PoiDetailActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.new_poi_detail_rv);
        // The adapter is set only after the detail response arrives, so waiting on it is the
        // signal that data is loaded.
        Wait.until(() -> list.getAdapter() != null);
        // measure(0, 0) passes UNSPECIFIED specs. The layout then gives a 1080 by 4000 area, so
        // the rows get bound views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    @Test
    public void showsPlaceRowsScoreAndLatestComments() throws Exception {
        PoiDetailActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.new_poi_detail_rv);
        // detail, score, comment header and the two comments
        assertEquals(5, list.getAdapter().getItemCount());
        // Finds the location text inside the bound detail row, which exists only because open()
        // laid the list out.
        assertEquals("1 Lakeside Road", ((TextView) list.findViewById(R.id.item_new_poi_location_tv)).getText().toString());
        assertEquals("West Lake", ((TextView) activity.findViewById(R.id.new_poi_detail_title_tv)).getText().toString());
        // The detail request path puts the type before the id.
        assertNotNull(backend.last("/trip/newpoi/detail/1/p1"));
    }

    @Test
    public void mapButtonOpensNavigationChooserForThePlace() throws Exception {
        PoiDetailActivity activity = open();
        activity.findViewById(R.id.new_poi_detail_nav_iv).performClick();
        // Reads the intent the click tried to start, without launching the navigation screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoiNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("West Lake", next.getStringExtra("poiTitle"));
        // Coordinates travel as doubles and are compared within 1e-9. The default of 0 makes a
        // missing extra fail the check.
        assertEquals(30.25, next.getDoubleExtra("poiLat", 0), 1e-9);
        assertEquals(120.15, next.getDoubleExtra("poiLon", 0), 1e-9);
    }

    @Test
    public void collectIsSentAndHandedBackToTheList() throws Exception {
        // Collecting needs a token, so the user is set before open() builds the activity.
        UserInfo user = new UserInfo();
        user.token = "t-1";
        GlobalVariable.setUserInfo(user);
        final PoiDetailActivity activity = open();
        activity.findViewById(R.id.new_poi_detail_collect_iv).performClick();
        // Result code 1 is set once the collect response is handled, so waiting on it also waits
        // for the request.
        Wait.until(() -> shadowOf(activity).getResultCode() == 1);
        Backend.Request sent = backend.last("/trip/collect/newpoi/1/p1");
        assertNotNull(sent);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(1, shadow.getResultCode());
        // Every read uses -1 as its default, so a missing extra fails instead of passing by
        // accident.
        assertEquals(1, shadow.getResultIntent().getIntExtra("isCollect", -1));
        assertEquals(4, shadow.getResultIntent().getIntExtra("NEW_POI_INDEX", -1));
        assertEquals(4, shadow.getResultIntent().getIntExtra("poiListPosition", -1));
    }

    @Test
    public void collectWithoutUserOpensLoginAndSendsNothing() throws Exception {
        PoiDetailActivity activity = open();
        activity.findViewById(R.id.new_poi_detail_collect_iv).performClick();
        // Runs posted main-thread work so the login screen start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A null from last means no collect request reached the backend.
        assertNull(backend.last("/trip/collect/newpoi/1/p1"));
    }
}
