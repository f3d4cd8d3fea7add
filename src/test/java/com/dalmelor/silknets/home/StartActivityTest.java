/*
 * Steps StartActivity through its splash delay by advancing the main looper's clock, and covers
 * the first-run path, the later-run path and the rules cached from the backend. The "first_start"
 * preference chooses the path. Without it, the guide pager appears after the splash; with 1, the
 * main screen opens directly. Each test starts the backend over the start fixtures and shuts it
 * down afterwards.
 */
package com.dalmelor.silknets.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.home.activity.StartActivity;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start: splash, the first-run guide and its flag, the direct path on later runs, and the
 * booking rules the splash caches. (The main screen's tab switching is jlkf's MainScreenTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Rx 1 looks up Build.VERSION by reflection on its own threads; initialise it here first.
        Class.forName("android.os.Build$VERSION", true, getClass().getClassLoader());
        backend = Backend.start(new File("src/test/resources/home/start"));
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * Advances the main looper's clock by the given time and runs every task due by then, so
     * delayed splash posts fire without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstRunShowsFourPageGuideWhoseLastPageStoresFlagAndOpensMain() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_start_view).getVisibility());
        // The guide is absent at 2000 ms and present at 2200 ms, so the splash delay falls between
        // those two times.
        idle(2000);
        assertNull("guide waits for the splash delay", activity.findViewById(R.id.vp_recommen_viewpager));

        idle(200);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_recommen_viewpager);
        assertNotNull(pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertNull("the guide does not leave by itself", shadowOf(activity).getNextStartedActivity());

        // Jumps to the last of the four pages without animation, and the short idle lets the page
        // settle before its image is clicked.
        pager.setCurrentItem(3, false);
        idle(10);
        pager.findViewById(R.id.img_start_view).performClick();

        // The last guide page stores 1 under "first_start", which is the value the later-run test
        // presets to skip the guide.
        assertEquals(1, ShareprefUtils.getInt(activity, "first_start", -1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JlkfMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunOpensMainAfterSplashWithoutGuide() {
        // Saved before the activity is built, so the check made at start already sees a later run.
        ShareprefUtils.saveInt(RuntimeEnvironment.getApplication(), "first_start", 1);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(2200);

        assertNull(activity.findViewById(R.id.vp_recommen_viewpager));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JlkfMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashCachesBookingRulesByProductType() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Polls for up to about five seconds (50 × 100 ms). Each round sleeps for the backend
        // reply and then runs any looper tasks it posted, stopping once the seller refund rule is
        // saved.
        for (int i = 0; i < 50 && ShareprefUtils.getString(activity, "sellerRefundRule") == null; i++) {
            Thread.sleep(100);
            idle(0);
        }
        // The rules come from the bookTip path with 0 in it. Keys named after the rule types are
        // filled, while RULE_REFUND stays null.
        assertNotNull(backend.last("/guide/0/bookTip"));
        assertEquals("Book local trips 3 days ahead", ShareprefUtils.getString(activity, "RULE_PUBLISH_LOCALTRAVEL"));
        assertEquals("Sellers refund within 7 days", ShareprefUtils.getString(activity, "sellerRefundRule"));
        assertNull(ShareprefUtils.getString(activity, "RULE_REFUND"));
    }
}
