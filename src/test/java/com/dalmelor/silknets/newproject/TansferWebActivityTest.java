/*
 * Checks that the JavaScript bridge the web activity registers under the name "Flight" hands out
 * the signed-in user's token only while an H5 page is shown. signedIn puts a user into
 * GlobalVariable before each test, and signOut clears it again so no later test finds a signed-in
 * user.
 */
package com.dalmelor.silknets.newproject;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.Constant;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.newproject.activitys.TansferWebAcitvity;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The train, flight, hotel and order web page and its "Flight" bridge. */
@RunWith(RobolectricTestRunner.class)
public class TansferWebActivityTest {

    @Before
    public void signedIn() {
        UserInfo user = new UserInfo();
        user.setUserId("u1001");
        user.setToken("tok-1001");
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void signOut() {
        GlobalVariable.setUserInfo(null);
    }

    /** The bridge gives the user's token to the H5 pages only, not to a linked page of another site. */
    @Test
    public void bridgeGivesTheTokenToH5PagesOnly() throws Exception {
        Intent intent = new Intent().putExtra("url", Constant.TRAIN_URL_RE);
        TansferWebAcitvity activity = Robolectric.buildActivity(TansferWebAcitvity.class, intent).setup().get();
        // The WebView is the first child of the flight_wv container, not that view itself.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.flight_wv)).getChildAt(0);
        TansferWebAcitvity.Flight bridge = (TansferWebAcitvity.Flight) shadowOf(web).getJavascriptInterface("Flight");
        // getUserId is expected to answer with the token, not with the user id.
        assertEquals("tok-1001", bridge.getUserId());

        // A link to another site, routed through the WebView's client, must load in the same
        // WebView and make the bridge give no token.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://trains.example/timetable");
        assertEquals("https://trains.example/timetable", shadowOf(web).getLastLoadedUrl());
        assertNull(bridge.getUserId());

        // back on the H5 page
        shadowOf(web).getWebViewClient().onPageFinished(web, Constant.TRAIN_URL_RE);
        // Finishing a load of the H5 address again gives the token back.
        assertEquals("tok-1001", bridge.getUserId());
    }
}
