/*
 * Stand-in for the X5 browser core's com.tencent.smtt.sdk.WebView (Tencent TBS SDK). The X5 core
 * can't be had here, so, as the real one does without its core, this view holds Android's
 * android.webkit.WebView and hands everything on to it. Usable from XML.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class WebView extends FrameLayout {
    private final android.webkit.WebView system;
    private WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        system = new android.webkit.WebView(context);
        addView(system, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    android.webkit.WebView systemWebView() {
        return system;
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public WebSettings getSettings() {
        if (settings == null) settings = new WebSettings(system.getSettings());
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        system.setWebViewClient(client == null ? null : client.forSystem(this));
    }

    public void setWebChromeClient(WebChromeClient client) {
        system.setWebChromeClient(client == null ? null : client.forSystem(this));
    }

    public void loadUrl(String url) {
        system.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        system.loadUrl(url, additionalHttpHeaders);
    }

    public void addJavascriptInterface(Object object, String name) {
        system.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return system.canGoBack();
    }

    public void goBack() {
        system.goBack();
    }

    public void reload() {
        system.reload();
    }

    public void onResume() {
        system.onResume();
    }

    public void onPause() {
        system.onPause();
    }

    public void destroy() {
        removeView(system);
        system.destroy();
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        system.setBackgroundColor(color);
    }
}
