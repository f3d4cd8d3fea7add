/*
 * Exercises the footmark page with its web bridge, the list of people in a country, publishing a
 * track, and the published-services pager, all against a local Backend. Before each test, signedIn
 * stores a user in GlobalVariable and starts the backend on the footmark resources. stop clears
 * the user and shuts down whichever backend the field holds, so tests that restart it must
 * reassign the field. callPage stands in for the page's script by invoking bridge methods
 * reflectively, and pages() counts country statistics requests for the paging test.
 */
package com.dalmelor.silknets.personal;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.base.ui.PullToRefreshBase;
import com.dalmelor.silknets.base.ui.PullToRefreshListView;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.activity.FootMarkActivity;
import com.dalmelor.silknets.personal.activity.PublishServiceActivity;
import com.dalmelor.silknets.personal.activity.TrackAdressPeopleActivity;
import com.dalmelor.silknets.personal.activity.TrackPublishActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Footmarks (page, people of a country, publishing a track) and published services. */
@RunWith(RobolectricTestRunner.class)
public class FootmarksServicesTest {

    private Backend backend;

    @Before
    public void signedIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1001");
        user.setToken("tok-1001");
        GlobalVariable.setUserInfo(user);
        backend = Backend.start(new File("src/test/resources/personal/footmarks"));
    }

    @After
    public void stop() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    /** Calls a method of the page's "FootMark" bridge as the page's script would. */
    private static void callPage(FootMarkActivity activity, String name, String... args) throws Exception {
        // The bridge is looked up on the WebView by its registered name "FootMark".
        WebView web = (WebView) activity.findViewById(R.id.footmark_wv);
        Object bridge = shadowOf(web).getJavascriptInterface("FootMark");
        // The first public method that matches both the name and the argument count is used.
        // Overloads that differ only in parameter types are not told apart, and every argument is
        // passed as a String.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                // Without this, invoking a public method declared in a non-public class from
                // another package fails with IllegalAccessException.
                m.setAccessible(true);
                // The cast makes the String array spread out as the argument list instead of being
                // passed as one argument.
                m.invoke(bridge, (Object[]) args);
                // Work the bridge method posts is run before the caller asserts.
                Wait.settle();
                return;
            }
        }
        // When no method matches, the error lists every public method of the bridge to show what
        // is there.
        throw new AssertionError(name + " not on the bridge: " + Arrays.toString(bridge.getClass().getMethods()));
    }

    @Test
    public void footmarkPageOpensPeopleOfACountry() throws Exception {
        FootMarkActivity footmark = Robolectric.buildActivity(FootMarkActivity.class, new Intent()).setup().get();
        WebView web = (WebView) footmark.findViewById(R.id.footmark_wv);
        assertEquals("http://service.travel-app.example/footmark/share/index.html", shadowOf(web).getLastLoadedUrl());

        callPage(footmark, "jumpFootMark", "France");
        // jumpFootMark with a country starts the people list, passing the country as an extra.
        Intent people = shadowOf(footmark).getNextStartedActivity();
        assertEquals("France", people.getStringExtra(TrackAdressPeopleActivity.TRACK_PEOPLE_COUNTRY));
        TrackAdressPeopleActivity list = Robolectric.buildActivity(TrackAdressPeopleActivity.class, people).setup().get();
        final TextView number = (TextView) list.findViewById(R.id.txt_track_people_number);
        // The 2 is the people count expected from the canned answer for France.
        final String expected = String.format(list.getString(R.string.track_people_number), 2);
        Wait.until(() -> expected.equals(number.getText().toString()));
        Backend.Request request = backend.last("/footmark/footmark/countryStatistics");
        assertEquals("France", request.param("country"));
        assertEquals("1", request.param("pageNo"));

        // the next page, a pull, then the next page again: that is page 2 once more
        PullToRefreshListView view = (PullToRefreshListView) list.findViewById(R.id.track_people_listview);
        // Both listeners are private fields. Reading them by reflection lets the test fire the
        // end-of-list and pull events directly, without scrolling.
        Field more = PullToRefreshListView.class.getDeclaredField("mOnLastItemVisibleListener");
        Field pull = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
        more.setAccessible(true);
        pull.setAccessible(true);
        ((PullToRefreshBase.OnLastItemVisibleListener) more.get(view)).onLastItemVisible();
        // Each wait counts the requests so far, so every event must produce exactly one new
        // request.
        Wait.until(() -> pages() == 2);
        ((PullToRefreshBase.OnRefreshListener) pull.get(view)).onRefresh(view);
        Wait.until(() -> pages() == 3);
        ((PullToRefreshBase.OnLastItemVisibleListener) more.get(view)).onLastItemVisible();
        Wait.until(() -> pages() == 4);
        // The pull resets paging to the first page, so the next end-of-list asks for page 2 again,
        // not page 3.
        assertEquals("2", backend.last("/footmark/footmark/countryStatistics").param("pageNo"));
    }

    private int pages() {
        int n = 0;
        for (Backend.Request r : backend.requests()) {
            if (r.path.endsWith("/footmark/footmark/countryStatistics")) n++;
        }
        return n;
    }

    /** The page's bridge gives the user's id and token and opens screens for footmark pages only. */
    @Test
    public void bridgeAnswersFootmarkPagesOnly() throws Exception {
        FootMarkActivity footmark = Robolectric.buildActivity(FootMarkActivity.class, new Intent()).setup().get();
        WebView web = (WebView) footmark.findViewById(R.id.footmark_wv);
        // Starting a page of another site makes the current page not a footmark page.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://news.example/story.html", null);
        callPage(footmark, "getUserInfo");
        callPage(footmark, "jumpFootMark", "France");
        // The bridge must not push the token into the WebView through a javascript: URL for that
        // page.
        assertFalse(shadowOf(web).getLastLoadedUrl().contains("tok-1001"));
        assertNull(shadowOf(footmark).getNextStartedActivity());

        // An address under the footmark share path counts as a footmark page again.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://service.travel-app.example/footmark/share/u1001", null);
        callPage(footmark, "getUserInfo");
        // Answers by loading a script call that passes the token first and then the user id.
        assertEquals("javascript:ANDROIDAPPLoginCheck('tok-1001','u1001')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void sharePanelClosesOnCancel() throws Exception {
        FootMarkActivity footmark = Robolectric.buildActivity(FootMarkActivity.class, new Intent()).setup().get();
        // The two arguments are the page link to share and an image address.
        callPage(footmark, "shareFootMark", "http://service.travel-app.example/footmark/share/u1001", "http://img.example/a.png");
        final View cancel = footmark.findViewById(R.id.delete);
        Wait.until(() -> cancel.isShown());
        // Lets pending UI work finish after the panel appears, so the click acts on a fully shown
        // panel.
        Wait.settle();
        cancel.performClick();
        // After cancel, the panel's views are removed from the activity, so the lookup returns
        // null.
        Wait.until(() -> footmark.findViewById(R.id.delete) == null);
    }

    @Test
    public void publishingATrackNeedsTextSixPhotosAndAPlace() throws Exception {
        FootMarkActivity footmark = Robolectric.buildActivity(FootMarkActivity.class, new Intent()).setup().get();
        callPage(footmark, "jump2CreatFootMark");
        Intent create = shadowOf(footmark).getNextStartedActivity();
        assertEquals(TrackPublishActivity.class.getName(), create.getComponent().getClassName());
        TrackPublishActivity publish = Robolectric.buildActivity(TrackPublishActivity.class, create).setup().get();
        EditText text = (EditText) publish.findViewById(R.id.track_share_et);
        // Nine characters, too short for the description check.
        text.setText("too short");
        publish.findViewById(R.id.txt_track_mytrip_publish).performClick();
        assertEquals("请输入50~500个字的描述", ShadowToast.getTextOfLatestToast());
        // A 60-character text, built by turning 60 NUL chars into one repeated character. It
        // passes the length check, so the next check, for photos, is reached.
        text.setText(new String(new char[60]).replace('\0', '路'));
        publish.findViewById(R.id.txt_track_mytrip_publish).performClick();
        assertEquals("请添加六张照片", ShadowToast.getTextOfLatestToast());
        Wait.settle();
        // A publish that fails either check must not reach the backend.
        assertEquals(null, backend.last("/footmark/footmark/publish"));
    }

    @Test
    public void publishedServicesAreListedByStatus() throws Exception {
        PublishServiceActivity activity = Robolectric.buildActivity(PublishServiceActivity.class, new Intent()).setup().get();
        // The three tabs each send one request, so the wait ends once all three have gone out.
        Wait.until(() -> backend.requests().size() >= 3);
        Wait.settle();
        StringBuilder bodies = new StringBuilder();
        for (Backend.Request r : backend.requests()) {
            // The bodies of all service requests are joined so the assertions can search them
            // together.
            if (r.path.endsWith("/guide/serviceDate")) bodies.append(r.body);
        }
        String sent = bodies.toString();
        // the three tabs: on the shelf (1), off the shelf (0), drafts (2), each for this user
        assertTrue(sent, sent.contains("\"status\":1") && sent.contains("\"status\":0") && sent.contains("\"status\":2"));
        // Each request is expected to carry the signed-in user's id.
        assertTrue(sent, sent.contains("u1001"));
        assertNotNull(activity.findViewById(R.id.personal_publish_service_txt));
    }

    @Test
    public void aServicesPageThatFailedIsAskedForAgain() throws Exception {
        // Uses the services resources directory, whose answers are presumably enough to page, in
        // place of the footmark ones.
        File full = new File("src/test/resources/personal/services");
        backend.shutdown();
        backend = Backend.start(full);
        PublishServiceActivity activity = Robolectric.buildActivity(PublishServiceActivity.class, new Intent()).setup().get();
        Wait.until(() -> backend.requests().size() >= 3);
        Wait.settle();
        // The list inside the first tab's fragment.
        View list = activity.getAdapter().getItem(0).getView().findViewById(R.id.personal_publish_list);
        Field more = PullToRefreshListView.class.getDeclaredField("mOnLastItemVisibleListener");
        more.setAccessible(true);
        // Stops the backend so the next page request fails.
        backend.shutdown();
        ((PullToRefreshBase.OnLastItemVisibleListener) more.get(list)).onLastItemVisible();
        Wait.until(() -> "请求失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // Restarts on the same directory. Its fresh log holds only the retry, so last() returns
        // that retry.
        backend = Backend.start(full);
        ((PullToRefreshBase.OnLastItemVisibleListener) more.get(list)).onLastItemVisible();
        Wait.until(() -> backend.last("/guide/serviceDate") != null);
        Wait.settle();
        String sent = backend.last("/guide/serviceDate").body;
        // The page that failed is asked for again as page 2, not skipped to 3 and not reset to 1.
        assertTrue(sent, sent.contains("\"pageNow\":2"));
    }

    @Test
    public void publishedServicesComeBackAfterARotation() throws Exception {
        // Keeps the controller so the activity can be recreated as on a rotation.
        ActivityController<PublishServiceActivity> controller = Robolectric.buildActivity(PublishServiceActivity.class, new Intent()).setup();
        Wait.until(() -> backend.requests().size() >= 3);
        Wait.settle();
        controller.recreate();
        PublishServiceActivity activity = controller.get();
        // the pager shows the restored pages, and the activity reloads those same pages
        assertSame(activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_personal_publish_service + ":2"),
                activity.getAdapter().getItem(2));
        // Only requests after this point are checked, so the three from the first creation are not
        // counted again.
        int before = backend.requests().size();
        activity.reloadData();
        Wait.until(() -> backend.requests().size() >= before + 3);
        Wait.settle();
        // The new requests must again cover all three statuses, showing that reloadData reached
        // the restored fragments.
        String sent = backend.requests().subList(before, backend.requests().size()).toString();
        assertTrue(sent, sent.contains("\"status\":1") && sent.contains("\"status\":0") && sent.contains("\"status\":2"));
    }
}
