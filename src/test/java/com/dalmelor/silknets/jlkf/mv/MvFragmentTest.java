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
import com.dalmelor.silknets.jlkf.mv.activitys.MvTypeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import server.Backend;

import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.layout;
import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.requests;
import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, the video tab: its hot page shows the lives and hot videos, its "more" link turns to the
 * next page, the videos page lists the categories, and a category opens its video list, which
 * pages. The selected page shows each category's videos in its own section. A live category shows
 * the lives of its own category only.
 */
@RunWith(RobolectricTestRunner.class)
public class MvFragmentTest {
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void videoTabShowsLivesVideosAndCategories() throws Exception {
        backend = Backend.start(new File("src/test/resources/live-mv/videotab"));
        final JlkfMainActivity main = Robolectric.buildActivity(JlkfMainActivity.class).setup().get();
        main.findViewById(R.id.main_rb_live).performClick();
        layout(main);
        Wait.until(() -> requests(backend, "/trip/video/videobytype").size() == 2
                && backend.last("/trip/video/videoCategory") != null
                && texts(layout(main)).containsAll(Arrays.asList("西湖晨光直播", "断桥残雪", "雷峰夕照")));
        View screen = layout(main);

        Backend.Request lives = backend.last("/trip/liveBroad/getLiveBroad");
        assertEquals("1", lives.param("type"));
        assertEquals("1", lives.param("pageNo"));
        // the first live heads the hot page, the first hot video heads its footer and the videos page
        assertTrue(texts(screen).toString(), texts(screen).contains("西湖晨光直播"));
        assertTrue(texts(screen).contains("断桥残雪"));
        assertTrue(texts(screen).contains("雷峰夕照"));

        // the category row of the videos page opens the category
        RecyclerView types = (RecyclerView) screen.findViewById(R.id.fragment_videos_rv);
        assertEquals(2, types.getAdapter().getItemCount());
        types.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MvTypeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("data"));
        assertEquals("美食", open.getStringExtra("type"));

        // "more lives" on the hot page turns the tab's pager to its next page
        screen.findViewById(R.id.live_more_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.home_vp)).getCurrentItem());

        // the category's videos load by category id, and the list pages on
        final MvTypeActivity type = Robolectric.buildActivity(MvTypeActivity.class, open).setup().get();
        Wait.until(() -> backend.last("/trip/video/getVideoByCategory") != null);
        final RecyclerView list = (RecyclerView) type.findViewById(R.id.type_mv_xry);
        Wait.until(() -> texts(layout(type)).contains("片儿川"));
        assertEquals("7", backend.last("/trip/video/getVideoByCategory").param("categoryId"));
        final int first = list.getAdapter().getItemCount();
        type.onLoadMore();
        Wait.until(() -> list.getAdapter().getItemCount() == first + 2);
        assertEquals("2", backend.last("/trip/video/getVideoByCategory").param("pageNo"));
        assertEquals(first + 2, list.getAdapter().getItemCount());
    }

    @Test
    public void selectedPageShowsEachCategoryInItsOwnSection() throws Exception {
        backend = Backend.start(new File("src/test/resources/live-mv/selection"));
        final JlkfMainActivity main = Robolectric.buildActivity(JlkfMainActivity.class).setup().get();
        main.findViewById(R.id.main_rb_live).performClick();
        ((ViewPager) layout(main).findViewById(R.id.home_vp)).setCurrentItem(2);
        Wait.until(() -> texts(layout(main)).contains("岳王庙"));
        layout(main);
        // each footer section lists the videos of its own category after the first one
        assertEquals(Arrays.asList("雷峰夕照", "4次观看"), texts(main.findViewById(R.id.lv_pop_vedio2)));
        assertEquals(Arrays.asList("胡庆余堂", "2次观看"), texts(main.findViewById(R.id.lv_pop_vedio3)));
    }

    @Test
    public void liveCategoryShowsOnlyItsOwnLives() throws Exception {
        backend = Backend.start(new File("src/test/resources/live-mv/livetype"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTypeActivity.class);
        intent.putExtra("type", "旅行");
        final LiveTypeActivity type = Robolectric.buildActivity(LiveTypeActivity.class, intent).setup().get();
        Wait.until(() -> texts(layout(type)).contains("湖边散步"));
        assertEquals("1", backend.last("/trip/liveBroad/getLiveBroadBySign").param("getLive"));
        assertTrue(texts(layout(type)).contains("湖边散步"));
        assertFalse(texts(layout(type)).contains("河坊街小吃"));
    }
}
