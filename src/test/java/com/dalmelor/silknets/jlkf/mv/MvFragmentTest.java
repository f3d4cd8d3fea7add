package com.dalmelor.silknets.jlkf.mv;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.jlkf.live.activity.LiveTypeActivity;
import com.dalmelor.silknets.jlkf.live.activity.LookingActivity;
import com.dalmelor.silknets.jlkf.mv.activitys.MvTypeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

import server.Backend;

import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.layout;
import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video tab: its hot page shows the lives and hot videos, its "more" links turn to the
 * live and the videos page, the videos page lists the categories, and a category opens its video
 * list, which pages. A tapped live opens its room. The selected page shows each category's videos in its own section. A live category shows
 * the lives of its own category only. The window is the size the screen is laid out at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class MvFragmentTest {
    /**
     * Each test starts its own backend from its own fixture directory.
     */
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void videoTabShowsLivesVideosAndCategories() throws Exception {
        backend = Backend.start(new File("src/test/resources/live-mv/videotab"));
        final JlkfMainActivity main = Robolectric.buildActivity(JlkfMainActivity.class).setup().get();
        // This radio button opens the video tab.
        main.findViewById(R.id.main_rb_live).performClick();
        layout(main);
        // Laid out inside the wait so each poll binds rows that arrived since the last one.
        Wait.until(() -> texts(layout(main)).containsAll(Arrays.asList("西湖晨光直播", "断桥残雪", "雷峰夕照")));
        View screen = layout(main);

        Backend.Request lives = backend.last("/trip/liveBroad/getLiveBroad");
        // The hot page asks for the first page of type "1" lives.
        assertEquals("1", lives.param("type"));
        assertEquals("1", lives.param("pageNo"));
        // the first live heads the hot page; its footer shows the first hot video and the rows after it
        assertTrue(texts(screen).toString(), texts(screen).contains("西湖晨光直播"));
        assertTrue(screen.findViewById(R.id.foot_mv_title_tv).isShown());
        assertTrue(texts(screen.findViewById(R.id.lv_hot_wevedio)).contains("雷峰夕照"));
        assertTrue(screen.findViewById(R.id.lv_hot_wevedio).isShown());

        // "more lives" on the hot page turns to the live page, "more videos" to the videos page
        View moreVideos = screen.findViewById(R.id.mv_more_tv);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.home_vp);
        screen.findViewById(R.id.live_more_tv).performClick();
        // Lets the pager settle on its new page before the title is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("直播", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertTrue(layout(main).findViewById(R.id.live_hot_xrv).isShown());
        moreVideos.performClick();
        Wait.until(() -> backend.last("/trip/video/videoCategory") != null
                && texts(layout(main)).contains("美食"));
        assertEquals("视频", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        // the category row of the videos page opens the category
        RecyclerView types = (RecyclerView) layout(main).findViewById(R.id.fragment_videos_rv);
        // The fixture holds two categories.
        assertEquals(2, types.getAdapter().getItemCount());
        types.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MvTypeActivity.class.getName(), open.getComponent().getClassName());
        // The category id goes as a string under "data", the name under "type".
        assertEquals("7", open.getStringExtra("data"));
        assertEquals("美食", open.getStringExtra("type"));

        // the category's videos load by category id, and the list pages on
        final MvTypeActivity type = Robolectric.buildActivity(MvTypeActivity.class, open).setup().get();
        Wait.until(() -> backend.last("/trip/video/getVideoByCategory") != null);
        final RecyclerView list = (RecyclerView) type.findViewById(R.id.type_mv_xry);
        Wait.until(() -> texts(layout(type)).contains("片儿川"));
        assertEquals("7", backend.last("/trip/video/getVideoByCategory").param("categoryId"));
        final int first = list.getAdapter().getItemCount();
        // Called directly instead of scrolling; the second fixture page adds two rows.
        type.onLoadMore();
        Wait.until(() -> list.getAdapter().getItemCount() == first + 2);
        assertEquals("2", backend.last("/trip/video/getVideoByCategory").param("pageNo"));
        assertEquals(first + 2, list.getAdapter().getItemCount());
    }

    @Test
    public void aTappedLiveOpensItsRoom() throws Exception {
        backend = Backend.start(new File("src/test/resources/live-mv/videotab"));
        final JlkfMainActivity main = Robolectric.buildActivity(JlkfMainActivity.class).setup().get();
        main.findViewById(R.id.main_rb_live).performClick();
        // The wait's layouts bind the grid, which findViewHolderForAdapterPosition below needs.
        Wait.until(() -> texts(layout(main)).contains("灵隐寺直播"));
        // the live heading the hot page, then the live in the grid below it
        main.findViewById(R.id.head_live_mv_iv).performClick();
        Intent head = shadowOf(main).getNextStartedActivity();
        assertEquals(LookingActivity.class.getName(), head.getComponent().getClassName());
        assertEquals("1", head.getStringExtra("liveId"));
        assertEquals("room1", head.getStringExtra("roomId"));
        ((RecyclerView) main.findViewById(R.id.lv_live_wevedio)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent row = shadowOf(main).getNextStartedActivity();
        assertEquals("2", row.getStringExtra("liveId"));
        assertEquals("room2", row.getStringExtra("roomId"));
        // the live page's hot list opens the tapped live too
        ((ViewPager) main.findViewById(R.id.home_vp)).setCurrentItem(1);
        final RecyclerView hot = (RecyclerView) layout(main).findViewById(R.id.live_hot_xrv);
        Wait.until(() -> texts(layout(main).findViewById(R.id.live_hot_xrv)).contains("灵隐寺直播"));
        // Every row showing that title is tapped; the next started activity must be its room.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (texts(hot.getChildAt(i)).contains("灵隐寺直播")) hot.getChildAt(i).performClick();
        }
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("liveId"));
    }

    @Test
    public void selectedPageShowsEachCategoryInItsOwnSection() throws Exception {
        backend = Backend.start(new File("src/test/resources/live-mv/selection"));
        final JlkfMainActivity main = Robolectric.buildActivity(JlkfMainActivity.class).setup().get();
        main.findViewById(R.id.main_rb_live).performClick();
        ((ViewPager) layout(main).findViewById(R.id.home_vp)).setCurrentItem(3);
        Wait.until(() -> texts(layout(main)).contains("岳王庙"));
        // Laid out once more so rows loaded during the wait are bound.
        layout(main);
        // each footer section lists the videos of its own category after the first one
        assertEquals(Arrays.asList("雷峰夕照", "4次观看"), texts(main.findViewById(R.id.lv_pop_vedio2)));
        assertEquals(Arrays.asList("胡庆余堂", "2次观看"), texts(main.findViewById(R.id.lv_pop_vedio3)));
        assertTrue(main.findViewById(R.id.lv_pop_vedio2).isShown());
        assertTrue(main.findViewById(R.id.lv_pop_vedio3).isShown());
    }

    @Test
    public void liveCategoryShowsOnlyItsOwnLives() throws Exception {
        backend = Backend.start(new File("src/test/resources/live-mv/livetype"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTypeActivity.class);
        intent.putExtra("type", "旅行");
        final LiveTypeActivity type = Robolectric.buildActivity(LiveTypeActivity.class, intent).setup().get();
        Wait.until(() -> texts(layout(type)).contains("湖边散步"));
        // The category query is sent with getLive set to "1".
        assertEquals("1", backend.last("/trip/liveBroad/getLiveBroadBySign").param("getLive"));
        assertTrue(texts(layout(type)).contains("湖边散步"));
        // A live of another category in the same fixture must not show.
        assertFalse(texts(layout(type)).contains("河坊街小吃"));
    }
}
