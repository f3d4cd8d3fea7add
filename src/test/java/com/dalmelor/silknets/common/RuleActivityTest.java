/*
 * Opens RuleActivity with a plain intent and reads the outcome through the web view's shadow and
 * the no-network panel's visibility. One test keeps the default connectivity and the other clears
 * the active network first.
 */
package com.dalmelor.silknets.common;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.RuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rule pages: the platform rules open in the web view; without a network the retry panel
 * shows instead and nothing is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleActivityTest {

    /**
     * Uses setup(), so creation, start and resume have all run before the caller checks the views.
     */
    private RuleActivity open() {
        return Robolectric.buildActivity(RuleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RuleActivity.class)).setup().get();
    }

    @Test
    public void rulesPageIsLoaded() {
        RuleActivity activity = open();
        WebView web = (WebView) activity.findViewById(R.id.rule_webview);
        assertEquals("http://www.platform-rules.example/rule/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.no_network_rl).getVisibility());
        assertEquals("云途平台规则", ((TextView) activity.findViewById(R.id.txt_title_content)).getText().toString());
    }

    @Test
    public void noNetworkShowsRetryPanelAndLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // This must happen before open(), because the choice between loading the page and showing
        // the retry panel is already made during setup.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuleActivity activity = open();
        WebView web = (WebView) activity.findViewById(R.id.rule_webview);
        // A null last-loaded URL means that loadUrl was never called on this web view.
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_network_rl).getVisibility());
    }
}
