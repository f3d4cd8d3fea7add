/*
 * Drives the local guide screens under Robolectric against a local Backend on a places folder,
 * with Fresco initialised for the image views. LocalGuideFragmentsActivity is started with the
 * productType and mLocationName extras, then its map list, its list view and
 * LocalGuideDetailActivity are checked against the request bodies the Backend recorded. Other
 * tests restart the Backend on a folder with no places, recreate the activity, or tap a marker on
 * the Baidu map and use the filter dialog. The map test puts Cfg.localityCityName back afterwards.
 */
package com.dalmelor.silknets.local;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.common.bean.Gps;
import com.dalmelor.silknets.common.utils.PositionUtil;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dalmelor.silknets.local.activity.LocalGuideActivity;
import com.dalmelor.silknets.local.activity.LocalGuideDetailActivity;
import com.dalmelor.silknets.local.activity.LocalGuideFragmentsActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Local guides: the guides of a place and type come from the server onto the map and the
 * list; a guide in the list opens the guide's detail with the services the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalGuidesTest {

    /**
     * Replaced by the no-places tests, so tearDown stops whichever backend is current.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/places/guides"));
        // Called in every test because Robolectric gives each test a fresh application.
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsTheGuidesOfAPlaceAndOpensOne() throws Exception {
        // as the city page's service entry opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalGuideFragmentsActivity.class)
                .putExtra("productType", 1).putExtra("mLocationName", "杭州");
        final LocalGuideFragmentsActivity guides = Robolectric.buildActivity(LocalGuideFragmentsActivity.class, intent).setup().get();
        final RecyclerView onMap = (RecyclerView) guides.findViewById(R.id.guide_jlkf_rv);
        // The map list shows only once the guides reply is in, holding the one guide the folder
        // lists.
        Wait.until(() -> onMap.getVisibility() == View.VISIBLE && onMap.getAdapter().getItemCount() == 1);
        assertEquals("杭州", ((TextView) guides.findViewById(R.id.localguide_title_back_tv)).getText().toString());
        // The request body is JSON that carries the place name and product type from the intent's
        // extras.
        String sift = backend.last("/travel/listUserIos").body;
        assertTrue(sift, sift.contains("\"desPlace\":\"杭州\"") && sift.contains("\"productType\":1"));

        // The list icon switches from the map to the list view.
        guides.findViewById(R.id.localguide_list_iv).performClick();
        final RecyclerView list = (RecyclerView) guides.findViewById(R.id.local_guide_search_rv);
        // Type 0 is the guide row, so the wait holds until the list adapter's first item is of
        // that type.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemViewType(0) == 0);
        // The row is created and bound by hand rather than laid out, so its views hold item 0's
        // data without a measure pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("西湖一日游", ((TextView) row.itemView.findViewById(R.id.local_guide_item_name_tv)).getText().toString());
        // Tapping the user name opens the detail screen with the guide's id, g1.
        row.itemView.findViewById(R.id.item_local_guide_info_username_tv).performClick();

        Intent open = shadowOf(guides).getNextStartedActivity();
        assertEquals(LocalGuideDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("g1", open.getStringExtra(LocalGuideDetailActivity.LOCALGUIDEID));
        // Built from the captured intent, so the detail screen gets the same guide id extra.
        final LocalGuideDetailActivity detail = Robolectric.buildActivity(LocalGuideDetailActivity.class, open).setup().get();
        final RecyclerView contents = (RecyclerView) detail.findViewById(R.id.local_guide_detail_contents_rv);
        Wait.until(() -> contents.getAdapter() != null);
        // The detail request sends the guide id as userId.
        assertTrue(backend.last("/guide/guideDetail").body.contains("\"userId\":\"g1\""));
        // the guide's title row and one service row
        assertEquals(2, contents.getAdapter().getItemCount());
        // Position 1's view type is looked up rather than assumed, since the service row is of a
        // different kind from the title row at position 0.
        RecyclerView.ViewHolder service = contents.getAdapter().createViewHolder(contents, contents.getAdapter().getItemViewType(1));
        contents.getAdapter().bindViewHolder(service, 1);
        assertEquals("西湖一日游", ((TextView) service.itemView.findViewById(R.id.item_localguide_plan_title_tv)).getText().toString());
    }

    /** A place missing from the server's list asks for the list once a lookup, then stops and closes the progress. */
    @Test
    public void aPlaceWithoutCoordinatesStopsAsking() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalGuideFragmentsActivity.class)
                .putExtra("productType", 1).putExtra("mLocationName", "上海");
        final LocalGuideFragmentsActivity guides = Robolectric.buildActivity(LocalGuideFragmentsActivity.class, intent).setup().get();
        final RecyclerView onMap = (RecyclerView) guides.findViewById(R.id.guide_jlkf_rv);
        Wait.until(() -> onMap.getVisibility() == View.VISIBLE && onMap.getAdapter().getItemCount() == 1);
        // Two settles let any further list requests queued by the lookups go out, so an extra one
        // would show in the count below.
        Wait.settle();
        Wait.settle();
        // the first list, then one more for each of the two lookups of the place (map, title)
        assertEquals(3, backend.requests().stream().filter(r -> r.path.endsWith("/travel/desplaceIos")).count());
        // The latest dialog is the progress, and it must be closed once the asking stops.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A rotation rebuilds the screen from its intent, and the guides show again. */
    @Test
    public void aRotationShowsTheGuidesAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalGuideFragmentsActivity.class)
                .putExtra("productType", 1).putExtra("mLocationName", "杭州");
        // Kept as a controller, so recreate can rebuild the same screen from its intent.
        ActivityController<LocalGuideFragmentsActivity> screen = Robolectric.buildActivity(LocalGuideFragmentsActivity.class, intent).setup();
        final RecyclerView before = (RecyclerView) screen.get().findViewById(R.id.guide_jlkf_rv);
        Wait.until(() -> before.getVisibility() == View.VISIBLE && before.getAdapter().getItemCount() == 1);
        // recreate makes a new activity instance, and screen.get then returns it, so its view is
        // looked up again below.
        screen.recreate();
        final RecyclerView after = (RecyclerView) screen.get().findViewById(R.id.guide_jlkf_rv);
        Wait.until(() -> after.getVisibility() == View.VISIBLE && after.getAdapter().getItemCount() == 1);
    }

    @Test
    public void withNoPlacesAndNoNameTheGuidesStillLoad() throws Exception {
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/places/guides-noplaces"));
        // No mLocationName extra is given, so the screen has neither a place list nor a name to go
        // on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalGuideFragmentsActivity.class)
                .putExtra("productType", 1);
        final LocalGuideFragmentsActivity guides = Robolectric.buildActivity(LocalGuideFragmentsActivity.class, intent).setup().get();
        final RecyclerView onMap = (RecyclerView) guides.findViewById(R.id.guide_jlkf_rv);
        Wait.until(() -> onMap.getVisibility() == View.VISIBLE && onMap.getAdapter().getItemCount() == 1);
    }

    /**
     * With no places listed and the device's city unknown, the map screen still shows the guide,
     * opens it on a tap of its marker and asks for the guides again with a filter.
     */
    @Test
    public void withNoPlacesTheMapScreenShowsAndFiltersTheGuides() throws Exception {
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/places/guides-noplaces"));
        // Cfg.localityCityName is a static field, so it is saved and blanked here, and the finally
        // block restores it for the other tests.
        String city = Cfg.localityCityName;
        Cfg.localityCityName = "";
        try {
            final LocalGuideActivity guides = Robolectric.buildActivity(LocalGuideActivity.class).setup().get();
            final MapView map = (MapView) guides.findViewById(R.id.bmapView);
            // The fixed position is converted through PositionUtil.gcj02_To_Bd09 before the map
            // projection turns it into a screen point.
            final Gps at = PositionUtil.gcj02_To_Bd09(30.25, 120.14);
            // The tap is repeated on each poll, 5 pixels above the projected point, in case the
            // marker is not drawn yet. The poll ends once the info window's name view exists.
            Wait.until(() -> {
                Point p = map.getMap().getProjection().toScreenLocation(new LatLng(at.getWgLat(), at.getWgLon()));
                long now = SystemClock.uptimeMillis();
                map.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y - 5, 0));
                map.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x, p.y - 5, 0));
                return guides.findViewById(R.id.infowindow_guide_name_tv) != null;
            });
            assertEquals("小林", ((TextView) guides.findViewById(R.id.infowindow_guide_name_tv)).getText().toString());

            // The screening icon shows the filter dialog fragment under the tag "dialog".
            guides.findViewById(R.id.img_localguide_screening).performClick();
            Wait.settle();
            // Looked up in the platform fragment manager after settle, because the dialog fragment
            // is not found until its show has been processed.
            View sift = ((DialogFragment) guides.getFragmentManager().findFragmentByTag("dialog")).getView();
            sift.findViewById(R.id.local_guide_screening_sex_boy).performClick();
            sift.findViewById(R.id.btn_local_guide_confirm).performClick();
            // The repeated list request must carry, under gener, the value that the boy option
            // sets.
            Wait.until(() -> backend.last("/travel/listUserIos").body.contains("\"gener\":\"男\""));
        } finally {
            Cfg.localityCityName = city;
        }
    }
}
