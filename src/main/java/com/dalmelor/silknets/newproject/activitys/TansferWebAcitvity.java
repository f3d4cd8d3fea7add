/*
 * Hosts a full-screen X5 WebView that opens the URL passed in the "url" extra, and decides for
 * itself where each navigation goes. http(s) links are reloaded in the same view with a Referer
 * header. Payment, phone and other schemes are passed to installed apps, and Alipay links go to
 * PayTask first. A JavaScript object named "Flight" lets pages on the host of
 * Constant.FLIGHT_URL_RE read the login token. pageUrl, updated on each navigation, drives that
 * host check. A bottom Space is resized to the navigation-bar height from system settings, a
 * settings observer and keyboard show/hide events, all writing through the shared linearParams.
 */
package com.dalmelor.silknets.newproject.activitys;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.Constant;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.newproject.utils.DeviceUtil;
import com.dalmelor.silknets.newproject.utils.KeyBoardListenerManager;
import com.dalmelor.silknets.newproject.utils.SoftKeyBoardListener;
import com.dalmelor.silknets.personal.activity.LoginActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Its views are bound by ButterKnife in onCreate after super.onCreate, so initComp, which uses
 * them, must run after that bind.
 */
public class TansferWebAcitvity extends BaseActivity {
    public static final String TAG = "//";
    @Bind(R.id.flight_wv)
    WebView flightWv;
    @Bind(R.id.flight_pb)
    ProgressBar flightPb;
    @Bind(R.id.web_error_rl)
    RelativeLayout webErrorRl;
    @Bind(R.id.image_back)
    ImageView imageBack;
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    @Bind(R.id.flight_bottom_space)
    Space flightBottomSpace;
    @Bind(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.no_network_tv)
    TextView noNetworkTv;
    @Bind(R.id.no_network_iv)
    ImageView noNetworkIv;
    @Bind(R.id.no_network_rl)
    RelativeLayout noNetworkRl;
    @Bind(R.id.ll_right_layout)
    LinearLayout llRightLayout;
    @Bind(R.id.flight_tool_bar)
    RelativeLayout flightToolBar;
    private String reqUrl = "";
    // the page being loaded: the bridge gives the user's token only to pages of the H5 host (Constant)
    private volatile String pageUrl = "";
    boolean isError = false;
    /**
     * When true, back finishes the activity even if the WebView has history; onPageFinished sets
     * it from whether the finished URL contains "Choose".
     */
    private boolean backFlag = true;
    /**
     * Starting URL from the "url" extra, "" when the extra is absent; loaded last in initWebView.
     */
    private String urll = "";
    /**
     * Set only in watchHuaweiNavigationBar; stays 0 otherwise, so every "show bar" branch then
     * gives the spacer a height of 0.
     */
    private int navigationBarHeight = 0;
    public static final String toPersonalFlagment = "toPersonalFlagment";
    private String shareUrl = "";
    /**
     * Read by the keyboard-hide listener to decide whether to give the spacer its height back.
     */
    private boolean isNavigationBarShow = false;
    ContentObserver mNavigationStatusObserver;
    /**
     * The one LayoutParams object of flightBottomSpace; every handler mutates its height and
     * reapplies it with setLayoutParams.
     */
    RelativeLayout.LayoutParams linearParams;
    /**
     * Created in initComp and asked about every navigation in shouldOverrideUrlLoading.
     */
    private PayTask task;//支付宝支付拦截

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        // The platform rejects window features requested after content is added, so this must stay
        // ahead of any setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_tansfer_web;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {

        //设置沉浸式
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Turns off remote inspection of this WebView's pages.
        WebView.setWebContentsDebuggingEnabled(false);
        task = new PayTask(this);
        // Pans the window instead of resizing it when the soft keyboard opens; the spacer handling
        // below depends on that.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // getStringExtra is read twice; a missing extra becomes "", so loadUrl never receives
        // null.
        urll = getIntent().getStringExtra("url") == null ? "" : getIntent().getStringExtra("url");
        shareUrl = urll;
        txtTitleContent.setText(shareUrl);
        rlTitleLayout.setVisibility(View.VISIBLE);
        initWebView();
        setTopBar(getResources().getColor(R.color.black));

        //判断手机是否是华为手机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//Settings.Global需要API 17以上
            watchHuaweiNavigationBar();
        }
        // Must be read before doSpecialiSomethingAsVirtualBar, whose changeNaviView call writes
        // linearParams.height outside any try block.
        linearParams = (RelativeLayout.LayoutParams) flightBottomSpace.getLayoutParams();
        doSpecialiSomethingAsVirtualBar();


        //解决底部导航栏与文字输入框冲突问题
        SoftKeyBoardListener.setListener(TansferWebAcitvity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

                //显示虚拟键盘时
                linearParams.height = 0;
                flightBottomSpace.setLayoutParams(linearParams);
            }

            @Override
            public void keyBoardHide(int height) {

                //隐藏虚拟键盘
                if (DeviceUtil.isHUAWEI() && isNavigationBarShow) {
                    linearParams.height = navigationBarHeight;
                } else {
                    linearParams.height = 0;
                }
                flightBottomSpace.setLayoutParams(linearParams);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void watchHuaweiNavigationBar() {
        // The Handler is built on the thread running initComp, so onChange and its view updates
        // run on that thread's looper.
        mNavigationStatusObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                changeNaviView();
            }
        };
        if (DeviceUtil.isHUAWEI()) {
            if (DeviceUtil.checkDeviceHasNavigationBar(this)) {
                navigationBarHeight = DeviceUtil.getNavigationBarHeight(this);
                // Watches only the "navigationbar_is_min" key; onDestroy unregisters this
                // observer.
                getContentResolver().registerContentObserver(Settings.Global.getUriFor("navigationbar_is_min"), true,
                        mNavigationStatusObserver);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void changeNaviView() {
        // A missing key reads as 0 and is treated as "bar shown", so the spacer takes
        // navigationBarHeight, which is 0 if never measured.
        int navigationBarIsMin = Settings.Global.getInt(this.getContentResolver(), "navigationbar_is_min", 0);
        // Guards against a change arriving after ButterKnife.unbind cleared the bound views.
        if (flightBottomSpace != null) {
            if (navigationBarIsMin == 1) {
                linearParams.height = 0;
                flightBottomSpace.setLayoutParams(linearParams);
                isNavigationBarShow = false;
            } else {
                linearParams.height = navigationBarHeight;
                flightBottomSpace.setLayoutParams(linearParams);
                isNavigationBarShow = true;
            }
        }
    }

    private void initWebView() {
        WebSettings mWebSettings = flightWv.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Every load goes to the network instead of the HTTP cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setUseWideViewPort(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setSupportMultipleWindows(false);

        // 页面渲染优先级
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //允许webView通过js访问本地存储
        mWebSettings.setDomStorageEnabled(true);

        //注册js接口
        initWebViewCallBack();
        /*
         * set third-party cookies
         */
        cookieManager.setAcceptThirdPartyCookies(flightWv, true);
        flightWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // PayTask gets first refusal on every URL; when it takes one, the payment result's
                // return URL is later loaded into this WebView.
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        //将加载url操作放在主线程运行
                        final String url = result.getReturnUrl();
                        if (!TextUtils.isEmpty(url)) {
                            TansferWebAcitvity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    flightWv.loadUrl(url);
                                }
                            });
                        }
                    }
                });

                // URLs PayTask declines are sorted by scheme: http(s) reloads here, the weixin pay
                // scheme and tel: launch apps, and the rest go to any app that resolves them.
                if (!isIntercepted) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        if (!reqUrl.equals(url)) {
                            reqUrl = url;
                        }
                        if (flightWv != null) {
                            // The default Referer is replaced when the URL contains one of the
                            // listed substrings; checks run in order, so the last match wins: a
                            // URL containing both "qunar" and "ly" is sent with the "ly" branch's
                            // Referer.
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put("Referer", "https://www.ceair.com");

                            if (url.contains("qunar")) {
                                extraHeaders.put("Referer", "https://www.qunar.com");
                            }

                            if (url.contains("ctrip")) {
                                extraHeaders.put("Referer", "https://www.ctrip.com");
                            }

                            if (url.contains("elong")) {
                                extraHeaders.put("Referer", "https://www.elong.com");

                            }
                            if (url.contains("meituan")) {
                                extraHeaders.put("Referer", "https://www.meituan.com");
                            }
                            if (url.contains("tuniu")) {
                                extraHeaders.put("Referer", "https://cashier.tuniu.com");
                            }
                            if (url.contains("ly")) {
                                extraHeaders.put("Referer", "https://www.ly.com");
                            }

                            if (url.contains("csair")) {
                                extraHeaders.put("Referer", "https://www.csair.com");
                            }
                            // pageUrl changes before the load starts, so getUserId checks the host
                            // of the page now loading, not the old one.
                            pageUrl = reqUrl;
                            flightWv.loadUrl(reqUrl, extraHeaders);
                        }
                    } else if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // resolveActivity returns null when no installed app handles the scheme;
                        // the user then gets a "WeChat not installed" toast instead of a crash.
                        ComponentName componentName = intent.resolveActivity(getPackageManager());
                        if (componentName != null)
                            startActivity(intent);
                        else
                            ToastUtils.ShowInShort(TansferWebAcitvity.this, "未安装微信");
                    } else if (url.startsWith("tel:")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        if (intent.resolveActivity(getPackageManager()) != null)
                            startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        ComponentName componentName = intent.resolveActivity(getPackageManager());
                        if (componentName != null)
                            startActivity(intent);
                    }
                }
                // Returning true for every URL means the WebView never follows a link itself;
                // http(s) pages are reloaded by the explicit loadUrl above so the headers are
                // attached.
                return true;
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                // Catches redirects and pages loaded without going through
                // shouldOverrideUrlLoading, keeping the bridge's host check in step.
                pageUrl = url;
                if (url.startsWith("weixin://wap/pay?")) {
                    // Steps back off the unloadable payment-scheme page before handing the URL to
                    // the payment app.
                    flightWv.goBack();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    ComponentName componentName = intent.resolveActivity(getPackageManager());
                    if (componentName != null)
                        startActivity(intent);
                    else
                        ToastUtils.ShowInShort(TansferWebAcitvity.this, "未安装微信");
                } else {
                    if (webErrorRl != null) {
                    }
                    // Example: a finished URL ".../ChooseSeat" sets backFlag true, so the back key
                    // closes the activity; any other URL lets back walk the history.
                    if (url.contains("Choose"))
                        backFlag = true;
                    else
                        backFlag = false;
                }
            }


            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
            }
        });
        flightWv.setWebChromeClient(new WebChromeClient() {


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);

            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden and the menu button shown; below 100 the menu button is
                // hidden and the bar shows the current percentage.
                if (newProgress == 100) {
                    if (flightPb != null) {
                        flightPb.setVisibility(View.GONE);
                        llRightLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (flightPb != null) {
                        llRightLayout.setVisibility(View.GONE);
                        if (View.GONE == flightPb
                                .getVisibility()) {
                            flightPb.setVisibility(View.VISIBLE);
                        }
                        flightPb.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && !title.contains("html") && !title.contains("/") && !title.contains("?")) {
                    if (txtTitleContent != null) {
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Set before the first load so a bridge call from the starting page is checked against its
        // host.
        pageUrl = urll;
        flightWv.loadUrl(urll);

    }


    @SuppressLint("JavascriptInterface")
    private void initWebViewCallBack() {
        Log.e(TAG, "initWebViewCallBack: ");
        if (flightWv != null) {
            // JavaScript sees the object as window.Flight; only its @JavascriptInterface methods
            // can be called.
            flightWv.addJavascriptInterface(new Flight(), "Flight");
        }
    }

    private boolean isTrustedPage() {
        // Compares hosts only, ignoring scheme and port; an empty or host-less pageUrl parses to a
        // null host and gives false.
        return Uri.parse(Constant.FLIGHT_URL_RE).getHost().equals(Uri.parse(pageUrl).getHost());
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bridge object exposed to page JavaScript, with getUserId as its one callable method.
     */
    public class Flight {
        @JavascriptInterface
        public String getUserId() {
            Log.e(TAG, "getUserId: ");
            if (!isTrustedPage())
                return null;
            if (GlobalVariable.isLogined()) {
                return GlobalVariable
                        .getUserInfo().getToken();
            } else {
                // Posting to the view's queue runs startActivityForResult on the UI thread rather
                // than the bridge's calling thread.
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intentLogin = new Intent(TansferWebAcitvity.this,
                                LoginActivity.class);
                        startActivityForResult(intentLogin,
                                8);
                    }
                });
            }
            return null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is always consumed; goBack decides between history navigation and
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (flightWv != null)
            flightWv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (flightWv != null)
            flightWv.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed before the observer is removed and before ButterKnife.unbind
        // nulls the view fields.
        if (flightWv != null)
            flightWv.destroy();
        if (mNavigationStatusObserver != null) {
            this.getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
            mNavigationStatusObserver = null;
        }
        ButterKnife.unbind(this);
    }

    private void goBack() {
        if (flightWv != null) {
            // History navigation happens only when there is history and backFlag is false; either
            // failing condition closes the screen.
            if (flightWv.canGoBack() && !backFlag) {
                flightWv.goBack();
            } else {
                finish();
            }
        }

    }

    @Override
    @OnClick({R.id.ll_back_layout, R.id.web_error_rl, R.id.ll_right_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                // The title-bar back button always closes the screen, unlike the hardware key,
                // which may navigate history first.
                finish();
                break;
            case R.id.web_error_rl:
                if (flightWv != null) {
                    // The error panel acts as a retry button: it reloads the current page and
                    // clears isError.
                    flightWv.reload();
                }
                isError = false;
                break;
            case R.id.ll_right_layout:
                showPopupWindow();
                break;
        }
    }

    private void doSpecialiSomethingAsVirtualBar() {
        // The height callback is empty, so this listener's init only sets up its own tracking.
        KeyBoardListenerManager.newInstance(this, new KeyBoardListenerManager.KeyCallBack() {
            @Override
            public void onHeightChange(int height) {

            }
        }).init();

        // Reads the current setting once at start so the spacer is right before the first observer
        // change.
        if (checkDiviceHasVavigationBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            changeNaviView();

        }
    }

    /**
     * Decides in three passes whether a navigation bar exists: the framework
     * "config_showNavigationBar" resource, then the "qemu.hw.mainkeys" system property ("1" none,
     * "0" present), then "navigationbar_is_min", which overrides both. It also resizes the spacer
     * and sets isNavigationBarShow as side effects; an exception keeps whatever value was reached.
     */
    public boolean checkDiviceHasVavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        // getIdentifier returns 0 when the resource does not exist, which leaves the default
        // false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is hidden from the SDK, so it is reached by reflection; invoke
            // passes the Class as the receiver of the static get method.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            int navigationBarIsMin = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                navigationBarIsMin = Settings.Global.getInt(this.getContentResolver(), "navigationbar_is_min", 0);
            }
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
                isNavigationBarShow = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
                isNavigationBarShow = true;
            }
            // Runs after the property check and always overwrites its result, so the final value
            // depends only on navigationbar_is_min.
            if (navigationBarIsMin == 1) {
                hasNavigationBar = false;
                isNavigationBarShow = false;
            } else {
                hasNavigationBar = true;
                isNavigationBarShow = true;
            }
            if (hasNavigationBar) {
                linearParams.height = navigationBarHeight;
                flightBottomSpace.setLayoutParams(linearParams);
                isNavigationBarShow = true;
            }
            // Example: property empty and setting 0 give hasNavigationBar true. The spacer first
            // gets navigationBarHeight, then is set back to 0 here, isNavigationBarShow ends
            // false, and the method returns true.
            if (navigationBarIsMin == 0 && StringUtils.isEmpty(navBarOverride)) {
                linearParams.height = 0;
                flightBottomSpace.setLayoutParams(linearParams);
                isNavigationBarShow = false;
            }
        } catch (Exception e) {
        }

        return hasNavigationBar;
    }

    private void showPopupWindow() {
        // Anchored to the right title-bar button, which onProgressChanged makes visible only after
        // a page has fully loaded.
        PopupMenu popup = new PopupMenu(TansferWebAcitvity.this, llRightLayout);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_tanser_web, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_refresh:
                        if (flightWv != null) {
                            flightWv.reload();
                        }
                        break;
                    case R.id.menu_open_web:
                        // Opens the starting URL (shareUrl copies urll), not the page currently
                        // shown, in an external app.
                        if (!TextUtils.isEmpty(shareUrl)) {
                            Uri uri = Uri.parse(shareUrl);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        }
                        break;
                    default:
                        break;
                }

                // Returning true marks every item click as handled, including ids without a case.
                return true;
            }
        });
        popup.show();
    }
}
