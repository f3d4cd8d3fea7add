/*
 * Exercises the promotion SDK's start-up, trigger and deep-link paths under Robolectric. Each
 * network test runs against a backend serving recorded answers from its own resource folder. The
 * SDK answers asynchronously and hands work back to the main looper. So tests poll the backend's
 * request log, or the lists their listeners fill, while idling that looper. The promotion icon is
 * found among the views the shadow window manager holds.
 */
package com.pelnovik.hezisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.pelnovik.hezisdk.bean.HzSDKAppLinksBean;
import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.pelnovik.hezisdk.database.DatabaseHelper;
import com.pelnovik.hezisdk.listener.HzSDKListener;
import com.pelnovik.hezisdk.tracking.PageTracker;
import com.pelnovik.hezisdk.utils.ApiConfig;
import com.pelnovik.hezisdk.views.HzSDKFloatViewLayout;
import com.pelnovik.hezisdk.views.HzSDKTriggerView;
import com.pelnovik.hezisdk.web.H5;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HzSDKTest {

    private Backend backend;

    @After
    public void stop() throws Exception {
        // Only tests that talk to the server start a backend; the start-up test leaves it null.
        if (backend != null) backend.shutdown();
    }

    @Test
    public void applicationStartConfiguresAndStartsTheSdk() {
        // No init call here: the values checked were set when Robolectric created the app's
        // Application before the test.
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("YOUR_HEZI_APP_KEY", HzSDK.getInstance().getAppkey(app));
        assertEquals("http://emma.huodonghezi.com", ApiConfig.baseUrl);
        // The app key is also stored in the SDK database, and the row read back holds it under
        // appKey.
        assertEquals("YOUR_HEZI_APP_KEY", DatabaseHelper.getInstance(app).query(null, null).get("appKey"));
        assertTrue(PageTracker.initialized.get());
    }

    @Test
    public void triggerShowsThePromotionIconAndATapOpensItsPageWhenTheListenerAllows() throws Exception {
        backend = Backend.start(new File("src/test/resources/hezisdk/trigger"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> opened = new ArrayList<>();
        // A one-element array lets the test change the listener's answer after the listener has
        // been handed to the SDK.
        final boolean[] allow = {false};
        HzSDKBean bean = new HzSDKBean();
        bean.setEvent("t1");
        bean.setUserName("ann");
        bean.setHzSDKListener(new HzSDKListener() {
            public void onWebViewShareClick(Context context, String linkUrl, String title, String content, String imgUrl, String callBackUrl) {
            }

            public void onWebViewFinish() {
            }

            public boolean onWebViewOpen(Context context, String url) {
                opened.add(url);
                // A false answer is taken as refusal, and the SDK then starts no page, as checked
                // below.
                return allow[0];
            }

            public boolean dismissWithTrigger(boolean shouldLogin, HzSDKTriggerView triggerView) {
                return false;
            }
        });
        HzSDK.getInstance().trigger(activity, bean);
        // The trigger request runs asynchronously; the icon appears as a float view once its
        // answer is handled.
        HzSDKFloatViewLayout icon = waitForIcon(activity);
        assertEquals("t1", backend.last("/api/sdk/trigger").form.get("event"));

        // The listener receives the page address for event t1 and refuses, so no activity is
        // started.
        icon.performClick();
        assertEquals("http://emma.huodonghezi.com/activities/attend/t1", opened.get(0));
        assertNull(shadowOf(activity).getNextStartedActivity());

        allow[0] = true;
        // Now allowed, the same tap starts H5 with that address in its url extra.
        icon.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5.class.getName(), page.getComponent().getClassName());
        assertEquals("http://emma.huodonghezi.com/activities/attend/t1", page.getStringExtra("url"));
    }

    @Test
    public void withoutAPromotionNothingShows() throws Exception {
        backend = Backend.start(new File("src/test/resources/hezisdk/none"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HzSDKBean bean = new HzSDKBean();
        bean.setEvent("t2");
        HzSDK.getInstance().trigger(activity, bean);
        // Waits up to 100 × 50 ms for the trigger request, then 200 ms for its answer to be
        // handled. The main looper then runs any posted view work before the test checks that no
        // icon was added.
        for (int i = 0; i < 100 && backend.last("/api/sdk/trigger") == null; i++) Thread.sleep(50);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(floatViews(activity).isEmpty());
    }

    @Test
    public void anOpeningLinkIsHandedToTheListenerAndBoundToTheUser() throws Exception {
        backend = Backend.start(new File("src/test/resources/hezisdk/none"));
        final List<HzSDKAppLinksBean> links = new ArrayList<>();
        HzSDK.getInstance().initDeepLinks(RuntimeEnvironment.getApplication(), new com.pelnovik.hezisdk.listener.HzSDKAppLinksListener() {
            public void getHzSDKAppLinksInfo(HzSDKAppLinksBean bean) {
                links.add(bean);
            }
        });
        // The token and uid go to the listener; uid and from are also sent to the server as
        // share_user and from.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("silknets://open?token=abc&uid=u1&from=share"));
        Robolectric.buildActivity(Activity.class, open).setup();
        // Runs the main-looper work that hands the link to the listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abc", links.get(0).getToken());
        assertEquals("u1", links.get(0).getUid());
        for (int i = 0; i < 100 && backend.last(ApiConfig.SET_DEEP_LINK_USER) == null; i++) Thread.sleep(50);
        assertEquals("u1", backend.last(ApiConfig.SET_DEEP_LINK_USER).form.get("share_user"));
        assertEquals("share", backend.last(ApiConfig.SET_DEEP_LINK_USER).form.get("from"));
    }

    @Test
    public void firstLaunchAsksTheServerForMatchInfoOnceAndHandsTheLinkToTheListener() throws Exception {
        backend = Backend.start(new File("src/test/resources/hezisdk/applinks"));
        final List<HzSDKAppLinksBean> links = new ArrayList<>();
        com.pelnovik.hezisdk.listener.HzSDKAppLinksListener listener = new com.pelnovik.hezisdk.listener.HzSDKAppLinksListener() {
            public void getHzSDKAppLinksInfo(HzSDKAppLinksBean bean) {
                links.add(bean);
            }
        };
        HzSDK.getInstance().initDeepLinks(RuntimeEnvironment.getApplication(), listener);
        // The listener is called on the main looper, so each 50 ms wait also idles it, for about 5
        // s in all.
        for (int i = 0; i < 100 && links.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // asked over https (AppLinksHelper turns the http address into https)
        Backend.Request match = backend.last(ApiConfig.SHARE_MATCH_INFO);
        assertEquals("emma.promo-service.example", match.host);
        assertEquals("YOUR_HEZI_APP_KEY", match.form.get("key"));
        // Token, uid, invitation and the custom page value all come from the served match answer.
        assertEquals("tk1", links.get(0).getToken());
        assertEquals("u9", links.get(0).getUid());
        assertEquals("inv5", links.get(0).getInvitation());
        assertEquals("poi", links.get(0).getCustome().get("page"));

        // later launches ask no more
        HzSDK.getInstance().initDeepLinks(RuntimeEnvironment.getApplication(), listener);
        // A fixed wait gives a second query time to show up before all requests to that path are
        // counted.
        Thread.sleep(300);
        int asked = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(ApiConfig.SHARE_MATCH_INFO)) asked++;
        }
        assertEquals(1, asked);
    }

    private static List<View> floatViews(Activity activity) {
        List<View> views = new ArrayList<>();
        // Takes the views the shadow window manager holds for the activity and keeps only the
        // promotion float layouts.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (view instanceof HzSDKFloatViewLayout) views.add(view);
        }
        return views;
    }

    private static HzSDKFloatViewLayout waitForIcon(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<View> views = floatViews(activity);
            if (!views.isEmpty()) return (HzSDKFloatViewLayout) views.get(0);
            Thread.sleep(50);
        }
        // Fails with a message after about 5 s; the return below only satisfies the compiler.
        assertFalse("no promotion icon shown", true);
        return null;
    }
}
