/*
 * Robolectric tests of the main screen's home tab against a Backend serving JSON files. The first
 * test copies the data to a temporary folder and waits for the ad request and the first feed
 * request. It then writes the feed answer at the path that request used, because the path changes
 * from run to run. After that it asks for the feed again, opens an item, and calls the list's
 * scroll listeners to count page requests. The second test binds a card holder directly to an item
 * made by hand. feedRequest and feedRequests find recorded requests by the feed path prefix.
 */
package com.dalmelor.silknets.newproject;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;
import com.dalmelor.silknets.home.newhome.holders.NewHomeTypeFore;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.newproject.poi.view.PoiDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home tab: the main screen's home tab loads its ads and its feed; a feed item opens its
 * detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class AllNewHomeFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Rx 1 looks up Build.VERSION by reflection on its own threads; initialise it here first.
        Class.forName("android.os.Build$VERSION", true, getClass().getClassLoader());
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void homeTabLoadsAdsAndFeedAndItemOpensDetail() throws Exception {
        // The feed path carries an id the fragment draws at random, so its answer is written into a
        // copy of the data once the first request shows the path.
        Path data = Files.createTempDirectory("hometab");
        // The copy keeps the checked-in data unchanged when the feed file is added to it.
        copy(Paths.get("src/test/resources/home/hometab"), data);
        backend = Backend.start(data.toFile());
        final JlkfMainActivity main = Robolectric.buildActivity(JlkfMainActivity.class).setup().get();
        Wait.until(() -> backend.last("/trip/adv/getAdvertisingOne") != null && feedRequest() != null);
        assertEquals("1", backend.last("/trip/adv/getAdvertisingOne").param("positionId"));
        String feedPath = feedRequest().path;
        // The served file is the request path, without its leading slash, plus ".json" under the
        // data folder, so "/trip/homepage/recommend/x" maps to trip/homepage/recommend/x.json.
        Path feed = data.resolve(feedPath.substring(1) + ".json");
        Files.createDirectories(feed.getParent());
        // Without REPLACE_EXISTING this copy throws if a file is already there, so the path must
        // have no answer yet.
        Files.copy(Paths.get("src/test/resources/home/hometab-feed.json"), feed);

        // choosing the "all" menu again asks for the feed once more
        main.findViewById(R.id.home_poi_menu_all_rl).performClick();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.fragment_home_poi_xrv);
        // The feed file holds three items; waiting on the count means the second reply has been
        // bound.
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // The list is measured and laid out on its own, so its holders are bound and
        // findViewHolderForAdapterPosition can return one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PoiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("NEW_POI_ID"));

        // at the end of the list, scroll events before the reply ask for one more page, not more
        Wait.settle();
        long asked = feedRequests();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.layout(0, 0, 1080, 1920);
        // The listener list is private and reached by reflection; it is copied before looping so
        // that a listener changing it cannot break the loop.
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        // Two scroll events come before any reply, yet only one new request is expected.
        for (int i = 0; i < 2; i++) {
            for (Object l : new ArrayList<>((List<?>) listeners.get(list))) {
                ((RecyclerView.OnScrollListener) l).onScrolled(list, 0, 10);
            }
        }
        // A fixed sleep gives any extra request time to arrive, since waiting on a count cannot
        // show that none more came.
        Thread.sleep(500);
        assertEquals(asked + 1, feedRequests());
    }

    private long feedRequests() {
        // Every recorded feed request counts, including the ones made before the baseline was
        // taken.
        return backend.requests().stream().filter(r -> r.path.startsWith("/trip/homepage/recommend/")).count();
    }

    @Test
    public void fourPictureCardWithSixPicturesOpensItsItem() throws Exception {
        backend = Backend.start(new File("src/test/resources/home/hometab"));
        JlkfMainActivity main = Robolectric.buildActivity(JlkfMainActivity.class).setup().get();
        NewHomeItemBean item = new NewHomeItemBean();
        item.setId("p6");
        item.setType(14);
        // The item carries six images; the click must still open the detail page for its id.
        item.setImages(Arrays.asList("a.jpg", "b.jpg", "c.jpg", "d.jpg", "e.jpg", "f.jpg"));
        // The holder is built and bound by itself, with no list or feed behind it.
        NewHomeTypeFore card = new NewHomeTypeFore(main);
        card.bindData(item);
        card.itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PoiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p6", next.getStringExtra("NEW_POI_ID"));
    }

    private Backend.Request feedRequest() {
        for (Backend.Request r : backend.requests()) {
            // The earliest matching request is returned, whose path is the one the feed answer is
            // written for.
            if (r.path.startsWith("/trip/homepage/recommend/")) return r;
        }
        // It stays null until the first feed request arrives, which Wait.until keeps polling.
        return null;
    }

    private static void copy(final Path from, final Path to) throws Exception {
        // Files.walk visits the root first and each folder before what it holds, so folders exist
        // before files are copied into them.
        Files.walk(from).forEach(p -> {
            try {
                // Relativizing, then resolving the string form onto the target, maps each source
                // path into the copy; the root maps to the target itself.
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                // The forEach lambda cannot throw checked exceptions, so they are wrapped and the
                // walk stops at the first failure.
                throw new RuntimeException(e);
            }
        });
    }
}
