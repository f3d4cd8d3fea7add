/*
 * Drives CollectedActivity under Robolectric against a local Backend, whose folder decides what
 * each collect-list page returns. Pages are asked for by paths ending in page number and size 10.
 * Each time, paging is triggered by scrolling the XRecyclerView to its last row with scrollToEnd
 * and then calling onScrollStateChanged with SCROLL_STATE_IDLE. The three folders give a short
 * second page, a full second page, and a second page whose request fails.
 */
package com.dalmelor.silknets.newproject;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.newproject.personal.CollectedActivity;
import com.obbero.v7widget.recycler.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Collected items: three tabs, the first loads its first page of ten and pages on when the
 * list is scrolled to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectedActivityTest {

    /**
     * Replaced by the tests that need other pages, so tearDown stops the current one.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Rx 1 looks up Build.VERSION by reflection on its own threads; initialise it here first.
        Class.forName("android.os.Build$VERSION", true, getClass().getClassLoader());
        backend = Backend.start(new File("src/test/resources/home/collect"));
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void threeTabsFirstLoadsAPageAndPagesOnAtTheEnd() throws Exception {
        CollectedActivity activity = Robolectric.buildActivity(CollectedActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.poi_map_tab_layout);
        // The tab layout must hold three tabs, with the first tab's text checked.
        assertEquals(3, tabs.getTabCount());
        assertEquals("景点玩乐", tabs.getTabAt(0).getText().toString());

        final XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.fragment_collect_rv);
        // The wait asks for at least ten, since the adapter may also count a footer row beyond the
        // first page of ten.
        Wait.until(() -> list.getAdapter().getItemCount() >= 10);
        final int firstPage = list.getAdapter().getItemCount();
        // Page 1 with a page size of 10 was asked for.
        assertNotNull(backend.last("/trip/user/collect/list/1/1/10"));

        // The list is scrolled to its last row before the idle state is reported, so the idle
        // check sees the end of the list.
        scrollToEnd(list, firstPage - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // lastRowName reads position 10, the eleventh row, which exists only after page two is
        // appended.
        Wait.until(() -> "Sight 11".equals(lastRowName(list)));
        assertNotNull(backend.last("/trip/user/collect/list/1/2/10"));
        // the short second page appends its one row and ends the list: no footer any more
        assertEquals("Sight 11", lastRowName(list));
        // Ten rows from page one plus the one row from page two give 11.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void aFullSecondPageStillPagesOn() throws Exception {
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/home/collect-pages"));
        CollectedActivity activity = Robolectric.buildActivity(CollectedActivity.class).setup().get();
        final XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.fragment_collect_rv);
        Wait.until(() -> list.getAdapter().getItemCount() >= 10);
        final int firstPage = list.getAdapter().getItemCount();
        scrollToEnd(list, firstPage - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // firstPage + 10 rows means the full second page was appended.
        Wait.until(() -> list.getAdapter().getItemCount() >= firstPage + 10);
        // the second page was full, so scrolling to its end asks for the third
        scrollToEnd(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Waits for the request for page 3, which only a full page two leads to.
        Wait.until(() -> backend.last("/trip/user/collect/list/1/3/10") != null);
    }

    @Test
    public void aFailedNextPageIsToldAndCanBeAskedAgain() throws Exception {
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/home/collect-error"));
        CollectedActivity activity = Robolectric.buildActivity(CollectedActivity.class).setup().get();
        final XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.fragment_collect_rv);
        Wait.until(() -> list.getAdapter().getItemCount() >= 10);
        scrollToEnd(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The failed page two shows this toast.
        Wait.until(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // the failed page ends the footer's loading, so the end of the list asks for it again
        scrollToEnd(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Exactly two requests for page two: the failed one and the retry.
        Wait.until(() -> pageTwoRequests() == 2);
        Wait.settle();
    }

    /**
     * Counts the recorded requests whose path ends with the page-two path.
     */
    private int pageTwoRequests() {
        int count = 0;
        for (Backend.Request r : backend.requests()) {
            if (r.path.endsWith("/trip/user/collect/list/1/2/10")) count++;
        }
        return count;
    }

    /**
     * Always reads adapter position 10 after scrolling there, and returns null if that row has no
     * name view.
     */
    private static String lastRowName(RecyclerView list) {
        scrollToEnd(list, 10);
        TextView name = (TextView) list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.item_poi_map_name_tv);
        return name == null ? null : name.getText().toString();
    }

    /**
     * scrollToPosition takes effect only on the next layout, so the list is measured and laid out
     * at 1080 by 600 right after it.
     */
    private static void scrollToEnd(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
    }
}
