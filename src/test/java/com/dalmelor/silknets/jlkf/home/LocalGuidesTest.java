/*
 * The guide map fragment and the guide list screen are each checked against a backend served from
 * the guides fixture folder. The fragment is hosted in a bare FragmentActivity with a stub parent
 * that names the city. The test then checks the JSON body of its guide search, the count of listed
 * guides and the extras of the list screen it starts. The list screen is opened with those same
 * extras and is checked for the page it shows, the body it sends and the result it sets on exit.
 */
package com.dalmelor.silknets.jlkf.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.jlkf.home.activitys.JlkfGuideListActivity;
import com.dalmelor.silknets.jlkf.home.fragment.JlkfGuideFragment;
import com.dalmelor.silknets.local.bean.GuideSiftBean;
import com.dalmelor.silknets.local.callback.C2PGuideGhangeCallBack;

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
 * Local guides: the map fragment searches the guides of its type in its parent's city and
 * lists them under the map, and hands type and city to the list screen; the list screen searches
 * the type it is opened on and fills that type's page, and returns on exit.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalGuidesTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-main/guides"));
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** The parent the map fragment reports to; it names the city. */
    private static class Parent implements C2PGuideGhangeCallBack {
        public void C2PUpdateGuideType(int guideType) {
        }

        public void C2PUpdateGuideSift(GuideSiftBean guideSiftBean) {
        }

        public void showDialog() {
        }

        public void dissmisDialog() {
        }

        public void changeCity(String city) {
        }

        public String getCity() {
            return "Hangzhou";
        }
    }

    @Test
    public void mapListsTheCitysGuidesAndOpensTheListScreen() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Type 2 passed here is what the sent body must carry as productType and what the list
        // screen's type extra must repeat.
        JlkfGuideFragment fragment = new JlkfGuideFragment(new Parent(), 2);
        // commitNow attaches the fragment at once, so its views can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        try {
            final RecyclerView guides = (RecyclerView) host.findViewById(R.id.guide_jlkf_rv);
            // The fixture answer holds two guides, so a count of 2 means the whole answer was
            // listed.
            Wait.until(() -> guides.getAdapter().getItemCount() == 2);
            String sent = backend.last("/travel/listUserIos").body;
            // The body itself is the failure message, so a failed check shows the JSON that was
            // sent.
            assertTrue(sent, sent.contains("\"productType\":2") && sent.contains("\"desPlace\":\"Hangzhou\""));
            assertEquals(View.VISIBLE, host.findViewById(R.id.change_jlkf_guide_iv).getVisibility());

            host.findViewById(R.id.change_jlkf_guide_iv).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncer is static: let it re-enable
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(JlkfGuideListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, next.getIntExtra("type", 0));
            assertEquals("Hangzhou", next.getStringExtra("city"));
        } finally {
            // Unregisters the fragment from EventBus.
            host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
    }

    @Test
    public void listScreenFillsThePageOfItsType() throws Exception {
        // The extras JlkfGuideFragment puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JlkfGuideListActivity.class)
                .putExtra("type", 2).putExtra("city", "Hangzhou");
        // setup runs the screen through create, start and resume, so its first search goes out
        // here.
        final JlkfGuideListActivity activity = Robolectric.buildActivity(JlkfGuideListActivity.class, intent).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.home_vp);
        Wait.until(() -> {
            // The page is checked only once its fragment has a view, since before that there is no
            // list to read.
            View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
            return page != null && ((RecyclerView) page.findViewById(R.id.local_guide_search_rv)).getAdapter().getItemCount() == 2;
        });
        // Opened on type 2, the pager shows index 1, the same page whose list is counted above.
        assertEquals(1, pager.getCurrentItem());
        String sent = backend.last("/travel/listUserIos").body;
        assertTrue(sent, sent.contains("\"productType\":2") && sent.contains("\"desPlace\":\"Hangzhou\""));

        activity.findViewById(R.id.jlkf_guide_exit_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncer is static: let it re-enable
        assertTrue(activity.isFinishing());
        // Exit finishes the screen with result code 33 as its answer to the caller.
        assertEquals(33, shadowOf(activity).getResultCode());
    }
}
