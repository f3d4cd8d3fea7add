/*
 * Drives the two user pages under Robolectric against a local Backend that answers from a folder
 * of recorded responses, with a signed-in user placed in GlobalVariable before each test and
 * removed after it. Each test builds an activity from an Intent that carries the viewed user's id
 * under "data" and waits for the screen to fill from the backend. It then checks the views and the
 * request the backend recorded for them. Follow clicks are checked three ways: the label change,
 * the follow request's form fields, and the latest toast. The paging test swaps the backend's
 * folder mid-test so that one page fails and then succeeds.
 */
package com.dalmelor.silknets.jlkf.circle;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.circle.activity.BigPicActivity;
import com.dalmelor.silknets.jlkf.circle.activity.PersonalPageActivity;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import com.dalmelor.silknets.Gestures;
import com.dalmelor.silknets.Wait;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's page: it shows the user and their records from the server, follows the user
 * with the follow button, and opens the head picture full screen; the other user page
 * (PesonaActivity) shows the user's videos and info in its two fragments and follows too.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

    /**
     * Some tests shut this down and start a new one on another folder; tearDown shuts down
     * whichever instance is current when the test ends.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The default folder for every test that does not swap the backend itself.
        backend = Backend.start(new File("src/test/resources/jlkf-main/userpage"));
        UserInfo user = new UserInfo();
        user.token = "t-1";
        // The follow requests below are checked for this id as their userId.
        user.userId = "u-me";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        // The user is set through a static call, so it is cleared here to keep it from carrying
        // into the next test.
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void userPageShowsRecordsFollowsAndOpensPicture() throws Exception {
        // The viewed user's id travels as the "data" extra and comes back as the userId param of
        // /user/homePage.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalPageActivity.class)
                .putExtra("data", "u-ann");
        final PersonalPageActivity activity = Robolectric.buildActivity(PersonalPageActivity.class, intent).setup().get();
        final RecyclerView records = (RecyclerView) activity.findViewById(R.id.lv_content_perpage);
        final TextView name = (TextView) activity.findViewById(R.id.tv_name_perpage);
        // The name is filled only from the homepage answer, so it marks that the load is done
        // before the record count is checked.
        Wait.until(() -> "Ann".equals(name.getText().toString()));
        assertEquals("Ann", name.getText().toString());
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals("u-ann", backend.last("/user/homePage").param("userId"));
        View page = activity.getWindow().getDecorView(); // the record list lays out its rows as on a screen
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        // findViewById on the RecyclerView searches its children, so it finds the first laid-out
        // row's views. Before the layout above there are no rows and these lookups give null.
        assertEquals("Sunrise at the lake", ((TextView) records.findViewById(R.id.tv_title2_perpage)).getText().toString());
        assertEquals("Lake Walkers", ((TextView) records.findViewById(R.id.tv_title_perpage)).getText().toString());

        final TextView follow = (TextView) activity.findViewById(R.id.tv_atten_page);
        // The click sends the follow request; the label changes only after the server answers, so
        // the test waits for the new text.
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Wait.until(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("已关注", follow.getText().toString());
        Backend.Request request = backend.last("/weConcern/insert.do");
        // userId is the signed-in user from setUp and concernId is the viewed user from the
        // Intent.
        assertEquals("u-me", request.form.get("userId"));
        assertEquals("u-ann", request.form.get("concernId"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_icon_perpage).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncer is static: let it re-enable
        // Robolectric records the started activity instead of running it, so the Intent is read
        // back here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigPicActivity.class.getName(), next.getComponent().getClassName());
        // The url extra is the head picture address taken from the homepage answer.
        assertEquals("http://img.travelapp.example/ann.png", next.getStringExtra("url"));
    }

    @Test
    public void userPageShowsUserWithoutSex() throws Exception {
        backend.shutdown(); // a user who never set a sex
        backend = Backend.start(new File("src/test/resources/jlkf-main/userpage-nosex"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalPageActivity.class)
                .putExtra("data", "u-bo");
        PersonalPageActivity activity = Robolectric.buildActivity(PersonalPageActivity.class, intent).setup().get();
        final RecyclerView records = (RecyclerView) activity.findViewById(R.id.lv_content_perpage);
        // This folder's answer has one record, and the name is filled from the same answer.
        Wait.until(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("Bo", ((TextView) activity.findViewById(R.id.tv_name_perpage)).getText().toString());
        // With no sex in the answer, the sex icon is hidden entirely, not left showing a default.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_sex).getVisibility());
    }

    /** A next page of records that fails to come is asked for again on the next pull, not skipped. */
    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalPageActivity.class)
                .putExtra("data", "u-ann");
        PersonalPageActivity activity = Robolectric.buildActivity(PersonalPageActivity.class, intent).setup().get();
        final RecyclerView records = (RecyclerView) activity.findViewById(R.id.lv_content_perpage);
        // Page 1 must arrive before the swap; otherwise the first load itself would hit the wrong
        // folder.
        Wait.until(() -> records.getAdapter().getItemCount() == 2);
        backend.shutdown(); // a folder without the user's page, so page 2 fails
        backend = Backend.start(new File("src/test/resources/jlkf-main/topic"));
        pullUp(activity);
        // The failure toast shows that the page-2 request came back as a failure before the
        // backend is restored.
        Wait.until(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        backend.shutdown();
        backend = Backend.start(new File("src/test/resources/jlkf-main/userpage"));
        pullUp(activity);
        // Four rows: two from page 1 and two from the retried page.
        Wait.until(() -> records.getAdapter().getItemCount() == 4);
        // A pageId of 2 on the latest request shows that the failed page was asked for again and
        // not skipped to 3.
        assertEquals("2", backend.last("/user/homePage").param("pageId"));
    }

    /** Lays the page out as on a screen and pulls its record list up at its end, as for the next page. */
    private static void pullUp(PersonalPageActivity activity) {
        // The pull gesture needs laid-out views with real sizes; 1080 by 1920 gives the page a
        // phone-sized frame.
        View page = activity.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        // The pull goes to the refresh layout that wraps the record list, not to the RecyclerView.
        TwinklingRefreshLayout layout = (TwinklingRefreshLayout) activity.findViewById(R.id.twinklingRefreshLayout);
        Gestures.pullUp(layout);
    }

    @Test
    public void personaPageShowsDynamicAndInfoAndFollows() throws Exception {
        // Opened the way a topic's author head opens it: the user's id under "data".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PesonaActivity.class).putExtra("data", "u-ann");
        final PesonaActivity activity = Robolectric.buildActivity(PesonaActivity.class, intent).setup().get();
        final TextView name = (TextView) activity.findViewById(R.id.tv_name_perpage);
        // The wait covers both fragments. The age view stays null until the info fragment's view
        // exists, so it is null-checked before the cast, and the videos list's adapter must be set
        // too.
        Wait.until(() -> "Ann".equals(name.getText().toString()) && activity.findViewById(R.id.tv_age_per) != null
                && "31".equals(((TextView) activity.findViewById(R.id.tv_age_per)).getText().toString())
                && ((ListView) activity.findViewById(R.id.lv_item_per)).getAdapter() != null);
        // This page asks /trip/homePage with a hisUserId param, a different endpoint and param
        // name from PersonalPageActivity's.
        assertEquals("u-ann", backend.last("/trip/homePage").param("hisUserId"));
        assertEquals("女", ((TextView) activity.findViewById(R.id.tv_sex_per)).getText().toString());
        assertEquals("Always walking", ((TextView) activity.findViewById(R.id.tv_sign_per)).getText().toString());
        ListView videos = (ListView) activity.findViewById(R.id.lv_item_per);
        assertEquals(1, videos.getAdapter().getCount());

        // The follow control here is a RadioButton, but it behaves like the other page's: its
        // label changes only after the server's answer.
        final RadioButton follow = (RadioButton) activity.findViewById(R.id.rb_conern_person);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Wait.until(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("u-ann", backend.last("/weConcern/insert.do").form.get("concernId"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }
}
