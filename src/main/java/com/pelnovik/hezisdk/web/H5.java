/*
 * Shows a web page, given by the intent extra "url", under a title bar that the code builds by
 * hand. The bar has back, share and refresh buttons and the page title. The page runs in either
 * the system WebView or the com.tencent.smtt WebView, chosen by HzSDK.useX5, and isSysWeb records
 * which one was built so every later call can cast webView to the right type. Page titles, page
 * loads and calls from page JavaScript through the HeziJs bridge update the shared share fields
 * and the title bar. A broadcast with UPDATE_ACTION pushes a value into the page through
 * javascript:updateChance. Leaving, by the back key, the title-bar back button or JS close,
 * notifies the static listener and ends in jumpMain, which may start a launcher activity before
 * finishing.
 */
package com.pelnovik.hezisdk.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnovik.hezisdk.HzSDK;
import com.pelnovik.hezisdk.R;
import com.pelnovik.hezisdk.device.DeviceInfo;
import com.pelnovik.hezisdk.listener.HzSDKListener;
import com.pelnovik.hezisdk.utils.BitmapLoader;
import com.pelnovik.hezisdk.utils.ViewUtils2;
import com.tencent.smtt.export.external.interfaces.JsResult;

import org.json.JSONException;
import org.json.JSONObject;

public class H5 extends Activity implements OnClickListener {
    /**
     * Holds whichever engine init built, so its real class is known only through isSysWeb; it
     * stays null until init runs.
     */
    public View webView;
    private ImageView back;
    private RelativeLayout rela_back, rela_reflush;
    private RelativeLayout titleVie;
    /**
     * The starting value is replaced in init with dpToPx(56), so layouts use 56dp converted to
     * pixels.
     */
    private int actionBarHight = 56;
    private TextView tv_title;
    private ImageView refush, share;
    private RelativeLayout rela_share;
    /**
     * Only broadcasts with this action reach updatePrizeCount; the receiver is registered in
     * onCreate and unregistered in onDestroy.
     */
    public static final String UPDATE_ACTION = "com.huodonghezi.com_updatePrizeCount";

    /**
     * The field is static, so every H5 instance shares it; onDestroy sets it to null, so it must
     * be assigned again before the next H5 starts.
     */
    public static HzSDKListener listener;
    private String url;
    /**
     * Set by whichever init method actually returns a view, including the path that falls back to
     * the system WebView.
     */
    private boolean isSysWeb = true;
    /**
     * Loaded once in init; onPageFinished puts it on the back button once the page has history.
     */
    private Bitmap closeBitmap;
    /**
     * Filled by JsBridge.onShareClick; a share fires only when title, content, linkUrl and imgUrl
     * are all non-empty.
     */
    public String title, content, linkUrl, imgUrl;
    public String shareCallBackUrl;
    /**
     * Class name in this package from the "hzsdk_push_index" extra; when it is empty, jumpMain
     * only finishes the activity.
     */
    private String mainClass;
    /**
     * True only when the starting URL has the query parameter transparent equal to "1"; it sets
     * the first title-bar visibility and root background.
     */
    private boolean isTransparent;
    private LinearLayout root;

    /**
     * Runs on the main thread; the "data" extra goes to updatePrizeCount as it is and may be null.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the window a format with alpha, which the transparent root and WebView backgrounds
        // need when transparent=1.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            mainClass = getIntent().getStringExtra("hzsdk_push_index");
            if (!TextUtils.isEmpty(url)) {
                try {
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        String transparent = uri.getQueryParameter("transparent");
                        if (!TextUtils.isEmpty(transparent) && transparent.equals("1")) {
                            isTransparent = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        try {
            // Parses the string SDK level; a parse failure is swallowed and hardware acceleration
            // is simply not requested.
            int sdk = Integer.parseInt(Build.VERSION.SDK);
            if (sdk >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
        // init builds webView before the receiver is registered, so a broadcast that comes in
        // finds a view to call.
        init();
        registerBoradcast();
    }

    private void registerBoradcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UPDATE_ACTION);
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Quotes the value as a JS string literal and posts the call to jsHandler so loadUrl runs on
     * the UI thread. Example: 3 becomes "3", and null becomes the string "null" through
     * String.valueOf.
     */
    public void updatePrizeCount(String prizeCount) {
        // pass the value as an escaped JS string literal
        final String jsArg = JSONObject.quote(String.valueOf(prizeCount));
        // Before init has run, or once jsHandler is missing, the update is dropped.
        if (jsHandler != null && webView != null) {
            if (isSysWeb) {
                jsHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((WebView) webView).loadUrl("javascript:updateChance(" + jsArg + ")");
                    }
                });
            } else {
                jsHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the com.tencent.smtt classes are missing at runtime, the
                        // NoClassDefFoundError is swallowed and the update is lost.
                        try {
                            ((com.tencent.smtt.sdk.WebView) webView).loadUrl("javascript:updateChance(" + jsArg + ")");
                        } catch (NoClassDefFoundError webViewError) {

                        }

                    }
                });
            }
        }
    }

    /**
     * Builds the system WebView: chrome client for titles, view client for navigation, SSL prompts
     * and title-bar state, then settings, the HeziJs bridge and the first load.
     */
    private View iniSysWebView() {
        WebView webView = new WebView(this);
        // A transparent view lets the root background, which onPageFinished switches between white
        // and transparent, show through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the previous title stays on screen.
                if (!TextUtils.isEmpty(title)) {
                    tv_title.setText(title);
                }
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same view and true is returned, so navigation stays in
                // the activity and builds the history that canGoBack checks.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                try {
                    Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setTitle("安全警告");
                    builder.setMessage("未找到该网站的安全证书，忽略此SSL证书请求，继续访问此网站？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            handler.cancel();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            handler.proceed();

                        }
                    });
                    builder.show();
                } catch (NoClassDefFoundError noClassDefFoundError) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(view.getContext());
                    builder.setTitle("安全警告");
                    builder.setMessage("未找到该网站的安全证书，忽略此SSL证书请求，继续访问此网站？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            handler.cancel();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            handler.proceed();

                        }
                    });
                    builder.show();
                }

            }

            @Override
            public void onPageFinished(WebView web, String url) {
                super.onPageFinished(web, url);
                // Once there is history to go back to, the back icon becomes closeBitmap; nothing
                // shown here sets it back.
                if (web != null && web.canGoBack()) {
                    if (closeBitmap != null) {
                        back.setImageBitmap(closeBitmap);
                    }
                }
                // A plain substring test on each finished URL, so title-bar visibility follows the
                // current page and not only the starting URL parsed in onCreate.
                if (!TextUtils.isEmpty(url) && url.contains("transparent=1")) {
                    if (titleVie != null) {
                        titleVie.setVisibility(View.GONE);
                        root.setBackgroundColor(Color.TRANSPARENT);
                    }
                } else {
                    if (titleVie != null) {
                        root.setBackgroundColor(Color.WHITE);
                        titleVie.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        WebSettings setting = webView.getSettings();
        // Disables caching and turns on JavaScript, DOM storage, geolocation, zoom and wide
        // viewport for the page.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAllowFileAccess(true);
        setting.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        setting.setSupportZoom(true);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setDefaultZoom(ZoomDensity.FAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setting.setAllowFileAccessFromFileURLs(false);
            setting.setAllowUniversalAccessFromFileURLs(false);
        }
        // Exposes JsBridge to page scripts as window.HeziJs; its methods are annotated with
        // @JavascriptInterface, which API 17 and later require.
        webView.addJavascriptInterface(new JsBridge(H5.this), "HeziJs");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // Needed because this method is also the fallback from initTentXunX5, which may have
        // started with other expectations.
        isSysWeb = true;
        return webView;
    }

    /**
     * Same setup on the com.tencent.smtt WebView; any Exception or NoClassDefFoundError while
     * building it drops through to iniSysWebView.
     */
    private View initTentXunX5() {
        try {
            com.tencent.smtt.sdk.WebView webView = new com.tencent.smtt.sdk.WebView(this);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView web, String url) {
                    super.onPageFinished(web, url);
                    if (web != null && web.canGoBack()) {
                        if (closeBitmap != null) {
                            back.setImageBitmap(closeBitmap);
                        }
                    }
                    if (!TextUtils.isEmpty(url) && url.contains("transparent=1")) {
                        if (titleVie != null) {
                            titleVie.setVisibility(View.GONE);
                            root.setBackgroundColor(Color.TRANSPARENT);
                        }
                    } else {
                        if (titleVie != null) {
                            root.setBackgroundColor(Color.WHITE);
                            titleVie.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, final com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
                    try {
                        Builder builder = new AlertDialog.Builder(view.getContext());
                        builder.setTitle("安全警告");
                        builder.setMessage("未找到该网站的安全证书，忽略此SSL证书请求，继续访问此网站？");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handler.cancel();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handler.proceed();

                            }
                        });
                        builder.show();
                    } catch (NoClassDefFoundError noClassDefFoundError) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(view.getContext());
                        builder.setTitle("安全警告");
                        builder.setMessage("未找到该网站的安全证书，忽略此SSL证书请求，继续访问此网站？");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handler.cancel();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handler.proceed();

                            }
                        });
                        builder.show();
                    }
                }
            });
            webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {

                @Override
                public void onHideCustomView() {

                }

                @Override
                public boolean onJsAlert(com.tencent.smtt.sdk.WebView view,
                                         String url, String message,
                                         JsResult result) {

                    // Uses the library's default alert handling.
                    return super.onJsAlert(null, url, message, result);

                }

                @Override
                public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (!TextUtils.isEmpty(title)) {
                        if (tv_title != null) {
                            tv_title.setText(title);
                        }
                    }
                }

                @Override
                public boolean onJsConfirm(com.tencent.smtt.sdk.WebView view,
                                           String url, String message, JsResult result) {
                    return super.onJsConfirm(view, url, message, result);
                }

            });
            com.tencent.smtt.sdk.WebSettings ws = webView.getSettings();
            ws.setAllowFileAccess(true);
            ws.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            ws.setSupportZoom(true);
            ws.setUseWideViewPort(true);
            // Multiple windows are off on this path, while the system WebView path turns them on.
            ws.setSupportMultipleWindows(false);
            ws.setAppCacheEnabled(false);
            ws.setDomStorageEnabled(true);
            ws.setJavaScriptEnabled(true);
            ws.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_NO_CACHE);
            ws.setGeolocationEnabled(true);
            // Geolocation data goes in the app-private "geolocation" directory.
            ws.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
            ws.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND);
            webView.addJavascriptInterface(new JsBridge(H5.this), "HeziJs");
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
            // Reached only after the whole com.tencent.smtt view has been built and configured.
            isSysWeb = false;
            return webView;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError noClassDefFoundError) {
            noClassDefFoundError.printStackTrace();

        }
        // fall back to the system WebView when X5 is unavailable
        return iniSysWebView();
    }


    /**
     * Builds the title bar (cells 45dp wide, icons 21dp, bar 56dp high), picks the web engine and
     * places both in a vertical root layout that becomes the content view.
     */
    private void init() {
        actionBarHight = ViewUtils2.dpToPx(56);
        int btnVieHight = ViewUtils2.dpToPx(21);
        int rela_margin = ViewUtils2.dpToPx(45);
        titleVie = new RelativeLayout(this);
        RelativeLayout.LayoutParams title_layout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, actionBarHight);
        // The value is tried first as a resource id; if that throws, the same int is used as a
        // color.
        if (DeviceInfo.titleBarBackground != 0) {
            try {
                titleVie.setBackgroundResource(DeviceInfo.titleBarBackground);
            } catch (Exception e1) {
                titleVie.setBackgroundColor(DeviceInfo.titleBarBackground);
            }
        } else {
            int defaultColor = 0;
            try {
                // Reads the theme's colorPrimary, with the given default when the attribute is not
                // set. If the lookup fails, or the color is 0, the same default color is used.
                TypedArray a = H5.this.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
                defaultColor = a.getColor(0, Color.parseColor("#E5000000"));
                a.recycle();
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();

            }
            if (defaultColor != 0) {

                titleVie.setBackgroundColor(defaultColor);
            } else {
                titleVie.setBackgroundColor(Color.parseColor("#E5000000"));
            }
        }
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(rela_margin, actionBarHight);
        rela_back = new RelativeLayout(this);
        rela_back.setClickable(true);
        rela_back.setOnClickListener(H5.this);
        // The ids 1, 2 and 3 let RelativeLayout rules point at siblings; the share cell uses
        // LEFT_OF id 2 to sit to the left of the refresh cell.
        rela_back.setId(1);
        rela_back.setLayoutParams(layoutParam);
        // A drawable that changes color when pressed gives touch feedback on the button cell.
        StateListDrawable listDrawable = ViewUtils2.createPressedDrawable("#00000000", "#6f000000");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rela_back.setBackground(listDrawable);
        } else {
            rela_back.setBackgroundDrawable(listDrawable);
        }
        titleVie.addView(rela_back);
        RelativeLayout.LayoutParams backMar = new RelativeLayout.LayoutParams(btnVieHight, btnVieHight);
        backMar.addRule(RelativeLayout.CENTER_IN_PARENT);
        back = new ImageView(this);
        back.setLayoutParams(backMar);
        if (DeviceInfo.backIconRes != 0) {
            // BitmapFactory returns null for drawables that are not bitmaps, such as XML
            // drawables, and then the resource is set as a background instead.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), DeviceInfo.backIconRes);
            if (bitmap != null) {
                back.setImageBitmap(bitmap);
            } else {
                back.setBackgroundResource(DeviceInfo.backIconRes);
            }
        } else {
            Bitmap bitmap = BitmapLoader.getInstance(this).loadBitmap("hdhz_back_white.png");
            if (bitmap != null) {
                back.setImageBitmap(bitmap);
            }
        }
        // Kept for onPageFinished, which swaps it in once the page has history.
        closeBitmap = BitmapLoader.getInstance(this).loadBitmap("hdhz_close.png");
        rela_back.addView(back);
        StateListDrawable listDrawable1 = ViewUtils2.createPressedDrawable("#00000000", "#6f000000");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rela_margin, actionBarHight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rela_reflush = new RelativeLayout(this);
        rela_reflush.setClickable(true);
        rela_reflush.setId(2);
        rela_reflush.setLayoutParams(lp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rela_reflush.setBackground(listDrawable1);
        } else {
            rela_reflush.setBackgroundDrawable(listDrawable1);
        }
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                btnVieHight, btnVieHight);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        refush = new ImageView(this);
        Bitmap bitmap = BitmapLoader.getInstance(this).loadBitmap("hdhz_reflush.png");
        if (bitmap != null) {
            refush.setImageBitmap(bitmap);
        }
        refush.setLayoutParams(lp1);
        rela_reflush.addView(refush);
        titleVie.addView(rela_reflush);
        // Reloads the current page through whichever engine isSysWeb names.
        rela_reflush.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null) {
                    if (isSysWeb) {
                        ((WebView) webView).reload();
                    } else {
                        try {
                            ((com.tencent.smtt.sdk.WebView) webView).reload();
                        } catch (NoClassDefFoundError webViewError) {
                        }
                    }
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout tv_titleLayout = new RelativeLayout(this);
        tv_titleLayout.setLayoutParams(layoutParams);
        titleVie.addView(tv_titleLayout);
        RelativeLayout.LayoutParams tv_layout = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv_layout.addRule(RelativeLayout.CENTER_VERTICAL);
        tv_title = new TextView(this);
        tv_title.setSingleLine(true);
        if (DeviceInfo.titleTextColor != 0) {
            tv_title.setTextColor(DeviceInfo.titleTextColor);
        } else {
            tv_title.setTextColor(Color.WHITE);
        }
        // Limits the title to 240dp when the width reported by DeviceInfo is above 480, otherwise
        // 230dp; onShareClick narrows it further once the share button appears.
        int width_screen = DeviceInfo.getInstance().getScreenWidth(this);
        if (width_screen > 480) {
            tv_title.setMaxWidth(ViewUtils2.dpToPx(240));
        } else {
            tv_title.setMaxWidth(ViewUtils2.dpToPx(230));
        }
        tv_title.setTextSize(19);
        tv_title.setEllipsize(TruncateAt.END);
        tv_title.setLayoutParams(tv_layout);
        tv_titleLayout.addView(tv_title);
        RelativeLayout.LayoutParams shareLayoutParams = new RelativeLayout.LayoutParams(rela_margin, actionBarHight);
        shareLayoutParams.addRule(RelativeLayout.LEFT_OF, 2);
        rela_share = new RelativeLayout(H5.this);
        rela_share.setId(3);
        rela_share.setClickable(true);
        StateListDrawable listDrawable2 = ViewUtils2.createPressedDrawable("#00000000", "#6f000000");
        rela_share.setLayoutParams(shareLayoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rela_share.setBackground(listDrawable2);
        } else {
            rela_share.setBackgroundDrawable(listDrawable2);
        }
        RelativeLayout.LayoutParams lp13 = new RelativeLayout.LayoutParams(
                btnVieHight, btnVieHight);
        lp13.addRule(RelativeLayout.CENTER_IN_PARENT);
        share = new ImageView(H5.this);
        share.setLayoutParams(lp13);
        if (DeviceInfo.shareIconRes != 0) {
            share.setBackgroundResource(DeviceInfo.shareIconRes);
        } else {
            Bitmap bitmap2 = BitmapLoader.getInstance(this).loadBitmap("hdhz_share.png");
            if (bitmap2 != null) {
                share.setImageBitmap(bitmap2);
            }
        }
        rela_share.addView(share);
        titleVie.addView(rela_share);
        // Hidden until onShareClick receives all four share fields.
        rela_share.setVisibility(View.GONE);
        // The click handler is attached only if listener is already set when init runs, so it must
        // be assigned before the activity starts.
        if (listener != null) {
            rela_share.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(linkUrl) && !TextUtils.isEmpty(imgUrl)) {
                        listener.onWebViewShareClick(H5.this, linkUrl, title, content, imgUrl, shareCallBackUrl);
                    }
                }
            });
        }


        LinearLayout.LayoutParams layoutWebview = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Even when useX5 is set, initTentXunX5 may return a system WebView, and isSysWeb reflects
        // that.
        if (HzSDK.useX5) {
            webView = initTentXunX5();
        } else {
            webView = iniSysWebView();
        }
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleVie, title_layout);
        // Sets only the first state; onPageFinished sets title-bar visibility and background again
        // on every page.
        if (!isTransparent) {
            titleVie.setVisibility(View.VISIBLE);
            root.setBackgroundColor(Color.WHITE);
        } else {
            titleVie.setVisibility(View.GONE);
            root.setBackgroundColor(Color.TRANSPARENT);

        }
        // The web view fills the space below the title bar.
        root.addView(webView, layoutWebview);
        setContentView(root);
    }

    /**
     * Built when the activity is constructed on the main thread, so it posts to the main looper
     * and posted runnables may touch views.
     */
    private Handler jsHandler = new Handler();

    /**
     * When mainClass is set, starts that class in this package as a MAIN/LAUNCHER intent; NEW_TASK
     * is needed because it starts from the application context. The activity finishes in both
     * cases.
     */
    private void jumpMain() {
        if (!TextUtils.isEmpty(mainClass)) {
            Intent mainIntent = new Intent("android.intent.action.MAIN");
            mainIntent.addCategory("android.intent.category.LAUNCHER");
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(getPackageName(), mainClass);
            mainIntent.setComponent(comp);
            this.getApplicationContext().startActivity(mainIntent);
        }
        finish();
    }

    /**
     * Steps back through page history while there is any; on the first page it notifies the
     * listener and leaves. A null webView leaves without notifying.
     */
    @Override
    public void onBackPressed() {
        if (webView == null) {
            jumpMain();
        } else {
            if (isSysWeb) {
                if (!((WebView) webView).canGoBack()) {
                    if (listener != null) {
                        listener.onWebViewFinish();
                    }
                    jumpMain();
                } else {
                    ((WebView) webView).goBack();
                }
            } else {
                if (!((com.tencent.smtt.sdk.WebView) webView).canGoBack()) {
                    if (listener != null) {
                        listener.onWebViewFinish();
                    }
                    jumpMain();
                } else {
                    try {
                        ((com.tencent.smtt.sdk.WebView) webView).goBack();
                    } catch (NoClassDefFoundError webViewError) {
                    }
                }
            }
        }
    }

    /**
     * Handles only rela_back, since refresh and share have their own listeners; unlike the back
     * key, it leaves at once whatever the history.
     */
    @Override
    public void onClick(View v) {
        if (v == rela_back) {
            if (listener != null) {
                listener.onWebViewFinish();
            }
            jumpMain();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared static listener, so a later H5 needs it set again.
        listener = null;
        if (broadcastReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, so the call is wrapped.
            try {
                unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Destroys the engine that was built, using isSysWeb to pick the cast.
        if (webView != null) {
            if (isSysWeb) {
                ((WebView) webView).destroy();
            } else {
                try {
                    ((com.tencent.smtt.sdk.WebView) webView).destroy();
                } catch (NoClassDefFoundError webViewError) {
                }
            }
        }
        super.onDestroy();
    }


    /**
     * Page scripts call these methods as HeziJs.onShareClick(json), HeziJs.doShare() and
     * HeziJs.close(). Bridge calls arrive off the UI thread, so each method posts its work to
     * jsHandler.
     */
    public class JsBridge {

        /**
         * Used only to look up the screen width.
         */
        private Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void onShareClick(final String json) {
            jsHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        title = jsonObject.optString("title");
                        content = jsonObject.optString("content");
                        linkUrl = jsonObject.optString("linkUrl");
                        imgUrl = jsonObject.optString("imgUrl");
                        shareCallBackUrl = jsonObject.optString("shareCallback", "");
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(linkUrl) && !TextUtils.isEmpty(imgUrl)) {
                            // Without a listener the fields are still stored, but the button's
                            // visibility is left as it was.
                            if (listener != null) {
                                rela_share.setVisibility(View.VISIBLE);
                                int width_screen = DeviceInfo.getInstance().getScreenWidth(context);
                                if (width_screen > 480) {
                                    tv_title.setMaxWidth(ViewUtils2.dpToPx(230));
                                } else {
                                    tv_title.setMaxWidth(ViewUtils2.dpToPx(175));
                                }
                            }
                        } else {
                            rela_share.setVisibility(View.GONE);
                        }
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
                    if (listener != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(linkUrl) && !TextUtils.isEmpty(imgUrl)) {
                        listener.onWebViewShareClick(H5.this, linkUrl, title, content, imgUrl, shareCallBackUrl);
                    }
                }
            });

        }

        @JavascriptInterface
        public void close() {
            jsHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onWebViewFinish();
                    }
                    jumpMain();
                }
            });

        }
    }
}
