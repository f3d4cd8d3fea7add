package com.dalmelor.silknets.jlkf.circle;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.circle.activity.CheckCricleActivity;
import com.dalmelor.silknets.jlkf.circle.activity.HomePageActivity;
import com.dalmelor.silknets.jlkf.circle.activity.MemberActivity;
import com.dalmelor.silknets.jlkf.circle.beans.HomePageBean;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import com.dalmelor.silknets.Gestures;
import com.dalmelor.silknets.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Circles: a circle's home page loads its topics and members from the server, and the
 * join button sends the join request and shows the answer; the header opens the circle's
 * information (its title, description, picture and privacy) and the member count opens the member
 * list, where a keyword filters the rows and a tapped row opens that member.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleHomePageTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-main/circle"));
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.userId = "u-me";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    private static Intent intent() {
        // The extras PersonalPageActivity puts for a followed circle.
        return new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class)
                .putExtra("url", "").putExtra("people", "3").putExtra("description", "Walks")
                .putExtra("title", "Lake Walkers").putExtra("cid", "7").putExtra("isValidate", "2");
    }

    private HomePageActivity open() {
        return Robolectric.buildActivity(HomePageActivity.class, intent()).setup().get();
    }

    @Test
    public void homePageShowsTopicsMembersAndJoins() throws Exception {
        final HomePageActivity activity = open();
        final ListView topics = (ListView) activity.findViewById(R.id.lv_content_homepage);
        final TextView members = (TextView) activity.findViewById(R.id.tv_num_homepage);
        Wait.until(() -> topics.getAdapter() != null && topics.getAdapter().getCount() == 3
                && members.getText().toString().equals("2人"));
        // The list holds the header plus the two topics of the answer.
        assertEquals(3, topics.getAdapter().getCount());
        assertEquals("Best spring route",
                ((HomePageBean.DataEntity.ParamsEntity.CircleTopicsEntity) topics.getAdapter().getItem(1)).getCtTitle());
        assertEquals("Lake Walkers", ((TextView) activity.findViewById(R.id.tv_title_crihomepage)).getText().toString());
        assertEquals("7", backend.last("/wecir/wecircle").param("cId"));
        assertEquals("7", backend.last("/circlemember/wcId").param("wcId"));

        final TextView join = (TextView) activity.findViewById(R.id.join_iv);
        assertEquals("加入", join.getText().toString());
        join.performClick();
        Wait.until(() -> "已加入".equals(join.getText().toString()));
        assertEquals("已加入", join.getText().toString());
        Backend.Request request = backend.last("/cirmem/circlemember");
        assertEquals("POST", request.method);
        assertEquals("7", request.form.get("wcId"));
        assertEquals("u-me", request.form.get("userId"));
        assertEquals("成功加入", ShadowToast.getTextOfLatestToast());

        members.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("wcId"));

        // In the member list a keyword leaves one row; tapping it opens that member.
        MemberActivity memberList = Robolectric.buildActivity(MemberActivity.class, next).setup().get();
        final ListView rows = (ListView) memberList.findViewById(R.id.lv_content_member);
        Wait.until(() -> rows.getAdapter().getCount() == 3);
        ((TextView) memberList.findViewById(R.id.et_search_member)).setText("bo");
        Wait.until(() -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        Intent member = shadowOf(memberList).getNextStartedActivity();
        assertEquals(PesonaActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("u-bob", member.getStringExtra("data"));
    }

    @Test
    public void titleTapShowsCircleInformation() throws Exception {
        HomePageActivity activity = open();
        final TextView title = (TextView) activity.findViewById(R.id.tv_title_crihomepage);
        final TextView description = (TextView) activity.findViewById(R.id.tv_mark_crihomepage);
        Wait.until(() -> "Walks around the lakes".equals(description.getText().toString()));
        title.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckCricleActivity.class.getName(), next.getComponent().getClassName());
        CheckCricleActivity info = Robolectric.buildActivity(CheckCricleActivity.class, next).setup().get();
        // Its screen: back, picture, title, description, privacy.
        ViewGroup content = (ViewGroup) ((ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("Lake Walkers", ((TextView) content.getChildAt(2)).getText().toString());
        assertEquals("Walks around the lakes", ((TextView) content.getChildAt(3)).getText().toString());
    }

    /** A pull to refresh after the second page loads the first page again in place of the list. */
    @Test
    public void refreshAfterSecondPageShowsFirstPageOnly() throws Exception {
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/jlkf-main/circle-paged"));
        HomePageActivity activity = open();
        final ListView topics = (ListView) activity.findViewById(R.id.lv_content_homepage);
        Wait.until(() -> topics.getAdapter() != null && topics.getAdapter().getCount() == 3);
        // Pulls the list up at its end for the next page.
        TwinklingRefreshLayout layout = (TwinklingRefreshLayout) activity.findViewById(R.id.twinklingRefreshLayout);
        Gestures.pullUp(layout);
        Wait.until(() -> topics.getAdapter().getCount() == 5);
        assertEquals("2", backend.last("/wecir/wecircle").param("pageId"));

        layout.startRefresh();
        Wait.until(() -> "1".equals(backend.last("/wecir/wecircle").param("pageId")));
        Wait.settle();
        assertEquals(3, topics.getAdapter().getCount());
    }

    /** A next page that fails to come is asked for again on the next pull, not skipped. */
    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/jlkf-main/circle-paged"));
        HomePageActivity activity = open();
        final ListView topics = (ListView) activity.findViewById(R.id.lv_content_homepage);
        Wait.until(() -> topics.getAdapter() != null && topics.getAdapter().getCount() == 3);
        Wait.settle();
        // A folder without the topics answer, so page 2 fails.
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/jlkf-main/topic"));
        TwinklingRefreshLayout layout = (TwinklingRefreshLayout) activity.findViewById(R.id.twinklingRefreshLayout);
        Gestures.pullUp(layout);
        Wait.until(() -> backend.last("/wecir/wecircle") != null);
        Wait.settle();
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/jlkf-main/circle-paged"));
        Gestures.pullUp(layout);
        Wait.until(() -> topics.getAdapter().getCount() == 5);
        assertEquals("2", backend.last("/wecir/wecircle").param("pageId"));
    }

    /** The circle's picture, tapped while its details have not come, opens the read-only information. */
    @Test
    public void pictureTapBeforeDetailsShowsCircleInformation() throws Exception {
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/jlkf-main/circle-full"));
        HomePageActivity activity = open();
        Wait.until(() -> backend.last("/wecir/wecircle") != null);
        Wait.settle();
        activity.findViewById(R.id.iv_icon_homepage).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckCricleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Lake Walkers", next.getStringExtra("cricletitle"));
    }

    /** Leaving the page before its header and members come: when they come they are dropped, without a crash. */
    @Test
    public void answersAfterLeavingAreDropped() throws Exception {
        // Up to resumed without running the main looper, so no answer is taken before the back.
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class, intent()).create().start().resume();
        controller.pause().stop().destroy();
        Wait.until(() -> backend.last("/wecir/wecircle") != null && backend.last("/circlemember/wcId") != null);
        Wait.settle();
        assertEquals(null, ((ListView) controller.get().findViewById(R.id.lv_content_homepage)).getAdapter());
    }

    @Test
    public void refusedJoinShowsServerMessageAndKeepsButton() throws Exception {
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/jlkf-main/circle-full"));
        HomePageActivity activity = open();
        final TextView join = (TextView) activity.findViewById(R.id.join_iv);
        join.performClick();
        Wait.until(() -> "圈子人数已满".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("圈子人数已满", ShadowToast.getTextOfLatestToast());
        assertEquals(true, join.isEnabled());
    }
}
