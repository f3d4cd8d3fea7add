/*
 * Shows the web page named by the "url" extra in a full-screen WebView and links it with native
 * code in both directions. onCreate reads the URL and sets isTransparent when its transparent
 * query parameter is "1". It finishes the activity if no URL was given; otherwise it configures
 * the WebView, exposes a JavaScriptObject as HeziJs, loads the page and registers a receiver for
 * UPDATE_ACTION. A matching broadcast hands its "data" extra to updatePrizeCount, which calls the
 * page's updateChance function. Page calls into HeziJs are posted to jsHandler.
 */
package com.dalmelor.silknets.newproject.hz;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomeWebViewAty extends Activity {

    public static final String UPDATE_ACTION = "com.huodonghezi.com_updatePrizeCount";
    WebView webView;
    String url;
    boolean isTransparent;
    /**
     * Reacts only to UPDATE_ACTION and forwards the broadcast's "data" string unchanged. A missing
     * or empty extra is dropped later, in updatePrizeCount.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals(UPDATE_ACTION)) {
                String data = intent.getStringExtra("data");
                updatePrizeCount(data);
            }
        }
    };

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper, where WebView calls belong.
     */
    private Handler jsHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                try {
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        String trs = uri.getQueryParameter("transparent");
                        // Only the exact value counts: a URL ending in ?transparent=1 sets the
                        // flag, while transparent=true leaves it false.
                        if (!TextUtils.isEmpty(trs) && trs.equals("1")) {
                            isTransparent = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Also covers a null intent, so the activity closes instead of showing an empty page.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            webView = new WebView(this);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebChromeClient(new WebChromeClient() {
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView,
                                                        String url) {
                    // Every link is loaded in this same WebView. Returning true stops the system
                    // from handing the link to another app.
                    webView.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }


                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    if (!TextUtils.isEmpty(url) && url.contains("transparent=1")) {
                    }
                }
            });

            WebSettings webSettings = webView.getSettings();

            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setSupportZoom(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            // These setters exist only from API 16, so older devices keep the WebView's default
            // file-URL access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
            }
            // Page scripts reach the inner object as window.HeziJs; from API 17, only its
            // @JavascriptInterface methods are callable.
            webView.addJavascriptInterface(new JavaScriptObject(this), "HeziJs");

            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
            setContentView(webView);
            // The receiver is registered only on this branch, after loading has started, so an
            // activity finished for lack of a URL never listens.
            registerBoradcast();
        }
    }

    private void registerBoradcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UPDATE_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    public void updatePrizeCount(final String dataJson) {
        if (jsHandler != null && !TextUtils.isEmpty(dataJson) && webView != null) {
            // Posting makes the call run on the main looper whatever thread calls
            // updatePrizeCount. For example, the data {"n":1} becomes
            // javascript:updateChance("{\"n\":1}"), so the page receives the JSON as a string and
            // must parse it itself.
            jsHandler.post(new Runnable() {
                @Override
                public void run() {
                    // quote the data as a JS string literal so it cannot break out of the call
                    webView.loadUrl("javascript:updateChance(" + JSONObject.quote(dataJson) + ")");
                }
            });
        }
    }

    public final class JavaScriptObject {

        private Context context;

        JavaScriptObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void onShareClick(final String shareJson) {
            // Bridge methods are called on a WebView background thread, so the work is posted to
            // jsHandler. Invalid JSON only prints a stack trace, and the page gets no error back.
            jsHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(shareJson);
                        String title = jsonObject.optString("title");
                        String sharCont = jsonObject.optString("content");
                        String sharLinkUrl = jsonObject.optString("linkUrl");
                        String shareImgUrl = jsonObject.optString("imgUrl");
                        String shareCallback = jsonObject.optString("shareCallback", "");
                        Log.e("share ===>", "" + shareJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void doShare() {

            jsHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void close() {
            // finish is posted so it runs on the main thread rather than on the bridge thread that
            // called close.
            jsHandler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

}
