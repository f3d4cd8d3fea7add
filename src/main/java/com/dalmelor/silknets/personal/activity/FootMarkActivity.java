/*
 * Hosts a web page in a WebView under a native title bar and links the page to native screens
 * through a JavaScript bridge. initComp reads the URL, title and view type from the launching
 * intent and configures the WebView and its clients. It registers the FootMark bridge before the
 * first load. The bridge lets the page read the login token, open native screens, show share
 * panels and change the title-bar buttons. Calls from the page are posted to the UI thread, and
 * most of them first check pageUrl's host through isTrustedPage. The back button and back key
 * share one order: close the share panel, else step back through web history, else finish.
 */
package com.dalmelor.silknets.personal.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.ui.ShareUtils;
import com.dalmelor.silknets.common.utils.Constant;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.experience.view.ExperienceDetailActivity;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.jlkf.mine.activitys.SendMvActivity;
import com.dalmelor.silknets.newproject.activitys.FlightWebAcitvity;
import com.dalmelor.silknets.personal.ui.FootMarkShareUtils;

/**
 * Screen that wraps a WebView whose page drives native navigation and sharing through the FootMark
 * bridge.
 */
public class FootMarkActivity extends BaseActivity {
    public static final String TAG = "FootMarkActivity";

    /**
     * Intent extra keys read in initComp; VIEWTYPE is read as an int that defaults to 0.
     */
    public static String FOOTMARKURL = "footMarkUrl";
    public static String TITLE = "title";
    public static String VIEWTYPE = "VIEW_TYPE";
    /**
     * Holds the panel from the last shareFootMark call, so that back() and onKeyDown can close it
     * before leaving the page; it stays null until the page asks to share.
     */
    FootMarkShareUtils footMarkShareUtils;
    @Bind(R.id.footmark_wv)
    WebView footmarkWv;
    @Bind(R.id.footmark_title_add)
    ImageView footmarkTitleAdd;
    @Bind(R.id.footmark_pb)
    ProgressBar footmarkPb;
    @Bind(R.id.footmark_title_share)
    ImageView footmarkTitleShare;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @Bind(R.id.footmark_title_rl)
    RelativeLayout footmarkTitleRl;
    @Bind(R.id.no_network_rl)
    RelativeLayout noNetworkRl;


    private String urllD = "http://192.168.2.7:8080/share/index.html";
    /**
     * Used only as the reference host in isTrustedPage, so changing it changes which pages may
     * call the checked bridge methods.
     */
    private String urllC = "http://service.travel-app.example/footmark/share/index.html";
    /**
     * Default page loaded by loadUrl; a non-empty URL from the intent replaces it in initComp.
     */
    private String urll = "http://service.travel-app.example/footmark/share/index.html";

    /**
     * Last http or https URL seen in shouldOverrideUrlLoading; it starts empty.
     */
    private String reqUrl = "";// 请求的URL
    // the page being loaded: the bridge gives the user's id and token and opens screens only to pages of urllC's host
    private volatile String pageUrl = "";
    private String mShareUrl = "";
    String titlebar = "";
    private String mShareImageUrl = "http://m.share-portal.example/pr/share/ActivityImage/shareShowPicture.png";


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_footmark;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        final String url = getIntent().getStringExtra(FootMarkActivity.FOOTMARKURL);
        final String title = getIntent().getStringExtra(FootMarkActivity.TITLE);
        final int viewType = getIntent().getIntExtra(FootMarkActivity.VIEWTYPE, 0);
        // A view type of 0 or 1 hides the add button; any other value shows the share button and
        // leaves the add button as the layout defines it.
        if (viewType == 0) {
            footmarkTitleAdd.setVisibility(View.GONE);
        } else if (viewType == 1) {
            footmarkTitleAdd.setVisibility(View.GONE);
        } else {
            footmarkTitleShare.setVisibility(View.VISIBLE);
        }
        // A null title keeps the layout's text until the page title arrives in onProgressChanged.
        if (title != null) {
            txtTitleContent.setText(title);
        }

        // A non-empty intent URL becomes both the page to load and the share URL; one specific
        // page also turns the top bar and title layout black.
        if (StringUtils.NotEmpty(url)) {
            urll = url;
            mShareUrl = url;
            if (url.equals("http://m.share-portal.example/pr/allCode/bank.html")) {
                topBarLl.setBackgroundColor(this.getResources().getColor(R.color.black));
                rlTitleLayout.setBackgroundColor(this.getResources().getColor(R.color.black));
            }
        }
        WebSettings mWebSettings = footmarkWv.getSettings();
        // Required by the bridge: without JavaScript the page cannot call FootMark or receive the
        // loadUrl("javascript:...") callbacks.
        mWebSettings.setJavaScriptEnabled(true); //支持JavaScript

        // Every load and every reload in onResume goes to the network, so the page always reflects
        // current server state.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setUseWideViewPort(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Turns on the page's localStorage and sessionStorage, which stay off by default in
        // WebView.
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUserAgentString("Mozilla/5.0 (Linux; Android Build/LRX22G; wv) Chrome/45.0.2454.95 Mobile/222222");

        // setAcceptThirdPartyCookies exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(footmarkWv, true);
        }

        // Registered before the first loadUrl, because an added interface is only visible to pages
        // loaded after the call.
        initWebViewCallBack();

        footmarkWv.setWebViewClient(new WebViewClient() {

                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                            // Only http and https links update reqUrl; for any
                                            // other scheme the WebView reloads the last web URL
                                            // kept in reqUrl instead. For example, a tel: link
                                            // reloads the previous http page.
                                            if (url.startsWith("http://") || url.startsWith("https://")) {
                                                if (!reqUrl.equals(url)) {
                                                    reqUrl = url;
                                                }
                                            }
                                            // Returning false after this lets the WebView also go
                                            // on with the URL it was handed.
                                            footmarkWv.loadUrl(reqUrl);
                                            return false;
                                        }

                                        @Override
                                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                            // Updated at the start of every navigation, so
                                            // isTrustedPage judges the page now loading rather
                                            // than the first one.
                                            pageUrl = url;


                                            if (!url.startsWith("http://")
                                                    && url.startsWith("https://")) {

                                            }
                                            super.onPageStarted(view, url, favicon);
                                        }

                                        @Override
                                        public void onPageFinished(WebView view, String url) {
                                            if (!url.startsWith("http://")
                                                    && url.startsWith("https://")) {
                                            }
                                            super.onPageFinished(view, url);
                                        }

                                        @Override
                                        public void onLoadResource(WebView view, String url) {
                                            if (!url.startsWith("http://")
                                                    && url.startsWith("https://")) {
                                            }
                                            super.onLoadResource(view, url);
                                        }

                                        @Override
                                        public void onPageCommitVisible(WebView view, String url) {
                                            if (!url.startsWith("http://")
                                                    && url.startsWith("https://")) {

                                            }
                                            super.onPageCommitVisible(view, url);
                                        }

                                    }

        );
        footmarkWv.setWebChromeClient(new WebChromeClient() {
                                          @Override
                                          public void onProgressChanged(WebView view, int newProgress) {
                                              super.onProgressChanged(view, newProgress);
                                              // At 100 the bar hides, the page's HideValue()
                                              // function is invoked, and the title bar takes the
                                              // document title when it is not empty.
                                              if (newProgress == 100) {
                                                  footmarkPb.setVisibility(View.INVISIBLE);
                                                  footmarkWv.loadUrl("javascript:HideValue()");
                                                  if (footmarkWv.getUrl() != null && StringUtils.NotEmpty(footmarkWv.getTitle())) {
                                                      txtTitleContent.setText(footmarkWv.getTitle());
                                                  }

                                              } else {
                                                  // Shows the bar again only if a finished load had
                                                  // hidden it, so each new navigation restarts the
                                                  // visible progress.
                                                  if (View.INVISIBLE == footmarkPb.getVisibility()) {
                                                      footmarkPb.setVisibility(View.VISIBLE);
                                                  }
                                                  footmarkPb.setProgress(newProgress);
                                              }
                                          }

                                          @Override
                                          public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                                              super.onGeolocationPermissionsShowPrompt(origin, callback);
                                          }

                                      }

        );


        // Sharing is left to the page: the button runs the page's share() function instead of
        // opening a native panel.
        footmarkTitleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                footmarkWv.loadUrl("javascript:share()");
            }
        });

        // First load; the no-network layout's click listener below retries through the same
        // method.
        loadUrl();
        //请求失败布局监听事件, 重新加载
        if (noNetworkRl != null) {
            noNetworkRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadUrl();
                }
            });
        }

    }

    //加载链接
    private void loadUrl() {
        // When offline, the no-network layout is shown and nothing is loaded; when online it is
        // hidden and urll is loaded.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            noNetworkRl.setVisibility(View.VISIBLE);
        } else {
            noNetworkRl.setVisibility(View.GONE);
            // Set before loading, so bridge calls made early in the load compare against urll's
            // host even before onPageStarted fires.
            pageUrl = urll;
            footmarkWv.loadUrl(urll);
        }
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

    @SuppressLint("JavascriptInterface")
    private void initWebViewCallBack() {
        // The page reaches these methods as the global JavaScript object FootMark; only the
        // methods marked @JavascriptInterface are exposed.
        footmarkWv.addJavascriptInterface(new FootMark(), "FootMark");
    }

    /**
     * Compares only the hosts, so scheme and path do not matter. A page on urllC's host with any
     * path passes. A page on another host fails, and so does an empty pageUrl, whose parsed host
     * is null.
     */
    private boolean isTrustedPage() {
        return Uri.parse(urllC).getHost().equals(Uri.parse(pageUrl).getHost());
    }


    /**
     * WebView calls these methods on a background thread, not the UI thread, so each one posts its
     * view or activity work to footmarkWv. The checked methods return silently, and send nothing
     * back, when isTrustedPage is false.
     */
    public class FootMark {
        @JavascriptInterface
        public void getUserId() {
            // Reads the volatile pageUrl from the bridge thread, so the host check sees the latest
            // navigation.
            if (!isTrustedPage()) {
                return;
            }
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {

                    if (GlobalVariable.isLogined()) {
                        // Replies by calling the page's userIdName(userId, token). The values are
                        // placed inside single-quoted JavaScript string literals, and a logged-out
                        // user gets two empty strings.
                        footmarkWv.loadUrl("javascript:userIdName('" + GlobalVariable.getUserInfo().getUserId() + "','" + GlobalVariable.getUserInfo().getToken() + "')");
                    } else {
                        footmarkWv.loadUrl("javascript:userIdName('','')");

                    }
                }
            });
        }

        @JavascriptInterface
        public void jumpFootMark(final String country) {
            if (!isTrustedPage()) {
                return;
            }
            Log.d(TAG, country + "");
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    Intent intentTicket = new Intent(FootMarkActivity.this, TrackAdressPeopleActivity.class);
                    // The country string from the page is passed through unchanged as the only
                    // extra.
                    intentTicket.putExtra(TrackAdressPeopleActivity.TRACK_PEOPLE_COUNTRY, country);
                    startActivity(intentTicket);

                }
            });

        }

        @JavascriptInterface
        public void jump2CreatFootMark() {
            if (!isTrustedPage()) {
                return;
            }
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    // Records an analytics event and opens the publish screen without checking
                    // login, unlike publicTrack.
                    MobclickAgent.onEvent(FootMarkActivity.this, "034");
                    Intent intentTicket = new Intent(FootMarkActivity.this, TrackPublishActivity.class);
                    startActivity(intentTicket);

                }
            });

        }

        @JavascriptInterface
        public void shareFootMark(final String url, final String imgUrl) {
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    // Replaces footMarkShareUtils with a new panel so the back handling can close
                    // this one.
                    footMarkShareUtils = new FootMarkShareUtils(FootMarkActivity.this, imgUrl, url, 1);
                    footMarkShareUtils.showSharePanel();
                }
            });
        }

        @JavascriptInterface
        public void shareFootMark(final String url, final String imgUrl, final String shareInfo) {
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    // Same flow as the two-argument form, with shareInfo passed on to the panel.
                    footMarkShareUtils = new FootMarkShareUtils(FootMarkActivity.this, imgUrl, url, shareInfo, 1);
                    footMarkShareUtils.showSharePanel();
                }
            });
        }

        @JavascriptInterface
        public void login() {
            if (!isTrustedPage()) {
                return;
            }
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    if (GlobalVariable.isLogined()) {
                        // ANDROIDAPPLoginCheck takes the token first and the user id second, the
                        // reverse of userIdName.
                        footmarkWv.loadUrl("javascript:ANDROIDAPPLoginCheck('" + GlobalVariable.getUserInfo().getToken() + "','" + GlobalVariable.getUserInfo().getUserId() + "')");
                    } else {
                        Intent intentLogin = new Intent(FootMarkActivity.this, LoginActivity.class);
                        // Request code 8 is matched in onActivityResult, which sends the same
                        // ANDROIDAPPLoginCheck call once login succeeds.
                        startActivityForResult(intentLogin, 8);
                    }
                }
            });
        }

        @JavascriptInterface
        public void getUserInfo() {
            if (!isTrustedPage()) {
                return;
            }
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    if (GlobalVariable.isLogined()) {
                        // Same reply as login(), but a logged-out user gets empty strings instead
                        // of being sent to the login screen.
                        footmarkWv.loadUrl("javascript:ANDROIDAPPLoginCheck('" + GlobalVariable.getUserInfo().getToken() + "','" + GlobalVariable.getUserInfo().getUserId() + "')");
                    } else {
                        footmarkWv.loadUrl("javascript:ANDROIDAPPLoginCheck('','')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void toFlight() {
            if (!isTrustedPage()) {
                return;
            }
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent6 = new Intent(FootMarkActivity.this, FlightWebAcitvity.class);
                    // The flight screen always opens on the URL from Constant, whatever page made
                    // the call.
                    intent6.putExtra("url", Constant.FLIGHT_URL_RE);
                    startActivity(intent6);
                }
            });

        }

        @JavascriptInterface
        public void publicTrack() {
            if (!isTrustedPage()) {
                return;
            }
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    // Logged-in users go straight to publishing; others get a prompt first.
                    if (GlobalVariable.isLogined()) {
                        Intent intent = new Intent(FootMarkActivity.this, TrackPublishActivity.class);
                        startActivity(intent);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FootMarkActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("请先登入");
                        // The positive button carries the "cancel" label and only dismisses; the
                        // negative button carries "confirm" and leads to login.
                        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intentLogin = new Intent(FootMarkActivity.this, LoginActivity.class);
                                // Request code 9 makes onActivityResult open the publish screen if
                                // the login succeeded.
                                startActivityForResult(intentLogin, 9);
                            }
                        });
                        builder.create().show();
                    }
                }
            });
        }

        @JavascriptInterface
        public void goExperienceDetail(final String experienceId) {
            if (!isTrustedPage()) {
                return;
            }
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(FootMarkActivity.this, ExperienceDetailActivity.class);
                    // The id is passed under the "detailId" key with no checks, so an empty or
                    // null id reaches the detail screen as it is.
                    intent.putExtra("detailId", experienceId);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void goMineVideoes() {
            if (!isTrustedPage()) {
                return;
            }
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    if (GlobalVariable.isLogined()) {
                        Intent intent = new Intent(FootMarkActivity.this, SendMvActivity.class);
                        startActivity(intent);
                    } else {
                        // Logged-out users only see a short toast; no login screen is opened.
                        ToastUtils.ShowInShort(FootMarkActivity.this, "请先登入");
                    }
                }
            });
        }

        @JavascriptInterface
        public void reload() {
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    // Reloads whatever page is current, which may differ from urll after
                    // navigation.
                    footmarkWv.reload();
                }
            });

        }

        @JavascriptInterface
        public void goneLayout() {
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    // Hides both buttons and drops the click listener set in initComp; showShare
                    // makes the share button visible again but does not set a listener.
                    footmarkTitleAdd.setVisibility(View.GONE);
                    footmarkTitleShare.setVisibility(View.GONE);
                    footmarkTitleShare.setOnClickListener(null);
                }
            });

        }

        @JavascriptInterface
        public void showShare() {
            LogUtils.e("//", "showShare: ");
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("//", "showShare: ");
                    footmarkTitleAdd.setVisibility(View.GONE);
                    // Shows the share button and keeps the add button hidden.
                    footmarkTitleShare.setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void changeTitle() {
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    // Reads the title from the WebView and not from the page's arguments, and
                    // keeps the old text if the title is empty.
                    if (StringUtils.NotEmpty(footmarkWv.getTitle())) {
                        txtTitleContent.setText(footmarkWv.getTitle());
                    }
                }
            });
        }

        @JavascriptInterface
        public void share(final String content, final String title, final String imgUrl, final String intentUrl) {
            footmarkWv.post(new Runnable() {
                @Override
                public void run() {
                    // This panel is not kept in footMarkShareUtils, so the back handling does not
                    // close it the way it closes the footmark share panel.
                    ShareUtils shareUtils = new ShareUtils(FootMarkActivity.this, content, title, imgUrl, intentUrl);
                    shareUtils.showSharePanel();
                }
            });
        }


    }

    @OnClick(R.id.ll_back_layout)
    public void back(View view) {
        if (footMarkShareUtils != null && footMarkShareUtils.isSharePanelShow()) {
            footMarkShareUtils.closeSharePanel();
        } else {
            if (footmarkWv.canGoBack()) {
                if (footmarkWv.getUrl() != null && footmarkWv.getUrl().contains("footmark/share/index")) {
                    finish();
                } else {
                    footmarkWv.goBack();
                }
            } else {
                finish();
            }
        }
    }

    @OnClick(R.id.footmark_title_add)
    public void add(View view) {
        MobclickAgent.onEvent(FootMarkActivity.this, "034");
        Intent intent = new Intent(this, TrackPublishActivity.class);
        startActivity(intent);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDown;
        // back key: close share panel, else go back in the web history, else leave
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (footMarkShareUtils != null && footMarkShareUtils.isSharePanelShow()) {
                footMarkShareUtils.closeSharePanel();
            } else {
                if (footmarkWv.canGoBack()) {
                    if (footmarkWv.getUrl() != null && footmarkWv.getUrl().contains("footmark/share/index")) {
                        finish();
                    } else {
                        footmarkWv.goBack();
                    }
                } else {
                    finish();
                }
            }
            // The back key is always consumed here, even when it only closes the panel; every
            // other key goes to the superclass.
            isKeyDown = true;
        } else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (footmarkWv != null) {
            footmarkWv.onResume();
            // Each return to the screen, including from the login, publish or share screens,
            // reloads the current page; with caching off, this fetches it fresh.
            footmarkWv.reload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8) {
            if (GlobalVariable.isLogined()) {
                footmarkWv.loadUrl("javascript:ANDROIDAPPLoginCheck('" + GlobalVariable.getUserInfo().getToken() + "','" + GlobalVariable.getUserInfo().getUserId() + "')");
            }
        }
        if (requestCode == 9) {
            if (GlobalVariable.isLogined()) {
                Intent intent = new Intent(this, TrackPublishActivity.class);
                startActivity(intent);
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (footmarkWv != null) {
            // Pauses the WebView's processing while the activity is in the background; onResume
            // resumes it and reloads.
            footmarkWv.onPause();
        }
    }
}
