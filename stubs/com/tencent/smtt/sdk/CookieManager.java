/*
 * Stand-in for the X5 browser core's com.tencent.smtt.sdk.CookieManager (Tencent TBS SDK),
 * handing on to Android's android.webkit.CookieManager.
 */
package com.tencent.smtt.sdk;

public class CookieManager {
    private static CookieManager instance;

    private final android.webkit.CookieManager system;

    private CookieManager(android.webkit.CookieManager system) {
        this.system = system;
    }

    public static synchronized CookieManager getInstance() {
        if (instance == null) instance = new CookieManager(android.webkit.CookieManager.getInstance());
        return instance;
    }

    public void setAcceptCookie(boolean accept) {
        system.setAcceptCookie(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        system.setAcceptThirdPartyCookies(webView.systemWebView(), accept);
    }
}
