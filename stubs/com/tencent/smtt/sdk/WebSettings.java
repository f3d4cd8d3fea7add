/*
 * Stand-in for the X5 browser core's com.tencent.smtt.sdk.WebSettings (Tencent TBS SDK), handing
 * on to the settings of the Android WebView inside the stand-in WebView. Settings that Android's
 * WebView no longer honours (plugins, light touch, render priority, app cache, geolocation
 * database) are kept and not handed on.
 */
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    public enum LayoutAlgorithm {
        NORMAL, NARROW_COLUMNS
    }

    public enum PluginState {
        ON_DEMAND, OFF
    }

    public enum RenderPriority {
        NORMAL, HIGH
    }

    private final android.webkit.WebSettings system;
    private PluginState pluginState = PluginState.OFF;
    private boolean lightTouchEnabled;
    private RenderPriority renderPriority = RenderPriority.NORMAL;
    private boolean appCacheEnabled;
    private String geolocationDatabasePath;

    WebSettings(android.webkit.WebSettings system) {
        this.system = system;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        system.setJavaScriptEnabled(enabled);
    }

    public void setCacheMode(int mode) {
        system.setCacheMode(mode);
    }

    public void setUseWideViewPort(boolean use) {
        system.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        system.setLoadWithOverviewMode(overview);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        system.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setSupportMultipleWindows(boolean support) {
        system.setSupportMultipleWindows(support);
    }

    public void setDomStorageEnabled(boolean enabled) {
        system.setDomStorageEnabled(enabled);
    }

    public void setAllowFileAccess(boolean allow) {
        system.setAllowFileAccess(allow);
    }

    public void setSupportZoom(boolean support) {
        system.setSupportZoom(support);
    }

    public void setGeolocationEnabled(boolean enabled) {
        system.setGeolocationEnabled(enabled);
    }

    public void setPluginState(PluginState state) {
        pluginState = state;
    }

    public void setLightTouchEnabled(boolean enabled) {
        lightTouchEnabled = enabled;
    }

    public void setRenderPriority(RenderPriority priority) {
        renderPriority = priority;
    }

    public void setAppCacheEnabled(boolean enabled) {
        appCacheEnabled = enabled;
    }

    public void setGeolocationDatabasePath(String path) {
        geolocationDatabasePath = path;
    }
}
