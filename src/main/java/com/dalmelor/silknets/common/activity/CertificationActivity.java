/*
 * Shows a qualification-review web page in a WebView and connects it to the app. initData appends
 * the "certificationCode" extra to a fixed base address and picks the title. initViews configures
 * the WebView, reloads every followed link with no-cache headers and handles page file pickers. It
 * then loads the page and exposes a Certification object to JavaScript as "FootMark". Page scripts
 * can request the user id and token or jump to other screens. onActivityResult turns a picked item
 * into a file Uri for the pending upload callback.
 */
package com.dalmelor.silknets.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.FileUtils;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.personal.activity.PublishServiceActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CertificationActivity extends BaseActivity {

    public static final  String CERTIFICATION = "certificationCode";

    /**
     * Request code shared by every file chooser launch; onActivityResult checks it to route the
     * result.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Pending callback from onShowFileChooser, taking an array of Uris; cleared once a result is
     * delivered.
     */
    private ValueCallback<Uri[]> mUploadMessageArray;
    /**
     * Pending callback from the single-Uri openFileChooser methods; cleared once a result is
     * delivered.
     */
    private ValueCallback<Uri> mUploadMessage;

    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    @Bind(R.id.certification_webview)
    WebView certificationWebview;

    /**
     * Base address of the review page. The type number is appended to it, and isCertificationPage
     * compares pages against its scheme, host and port.
     */
    private static String certificationUrl = "http://m.audit-portal.example/audit/index.html?type=";
    private String url = "";

    /**
     * Methods exposed to page JavaScript under the "FootMark" name. The WebView calls them off the
     * UI thread, so each posts its work to the WebView.
     */
    public class Certification {

        /**
         * Answers by calling the page's userIdName function. It passes the user id and token when
         * a user is logged in and the current page matches the base address; otherwise it passes
         * two empty strings.
         */
        @JavascriptInterface
        public void getUserId() {
            LogUtils.e("//", "javaScript 调用java的方法 返回结果 result = ");
            certificationWebview.post(new Runnable() {
                @Override
                public void run() {
                    if (GlobalVariable.isLogined() && isCertificationPage(certificationWebview.getUrl())) {
                        certificationWebview.loadUrl("javascript:userIdName('" + GlobalVariable.getUserInfo().getUserId() + "','" + GlobalVariable.getUserInfo().getToken() + "')");
                    } else {
                        certificationWebview.loadUrl("javascript:userIdName('','')");
                    }

                }
            });

        }

        /**
         * Stores true under "isneed_update_userinfo", opens JlkfMainActivity and finishes this
         * activity, all on the UI thread.
         */
        @JavascriptInterface
        public void goHomePage() {
            certificationWebview.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(CertificationActivity.this, JlkfMainActivity.class);
                    ShareprefUtils.saveBoolea(CertificationActivity.this, "isneed_update_userinfo", true);
                    startActivity(intent);
                    CertificationActivity.this.finish();
                }
            });
        }

        /**
         * Opens PublishServiceActivity and finishes this activity, so this page is no longer on
         * the back stack.
         */
        @JavascriptInterface
        public void goPublic() {
            certificationWebview.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(CertificationActivity.this, PublishServiceActivity.class);
                    startActivity(intent);
                    CertificationActivity.this.finish();
                }
            });
        }

    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_personal_certification;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        // initData must run before initViews, because it builds the url that initViews loads.
        initData(getIntent());
        initViews();
    }

    private void initViews() {
        WebSettings mWebSettings = certificationWebview.getSettings();
        // 需要启用的JavaScript权限，默认为false
        mWebSettings.setJavaScriptEnabled(true);

        // Page loads skip the HTTP cache, in line with the no-cache headers added when links are
        // followed.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持使网页分辨率适应屏幕
        mWebSettings.setUseWideViewPort(true);
        // Cookies 是否要启用
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is a process-wide singleton, so this setting applies to every WebView in
        // the app.
        cookieManager.setAcceptCookie(true);
        // 支持viewport属性，设定缩放窗口大小
        mWebSettings.setLoadWithOverviewMode(true);
        // 启用或禁用插件
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 设置默认缩放密度
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 设置在一个窗口中的布局显示方式
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 设置触摸屏进行缩放
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        // 禁用或启用显示缩放控制
        mWebSettings.setDisplayZoomControls(false);
        // 开启或禁用轻触激活链接功能
        mWebSettings.setLightTouchEnabled(true);
        // 设置支持多窗口
        mWebSettings.setSupportMultipleWindows(false);
        // 禁用应用缓存
        mWebSettings.setAppCacheEnabled(false);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // DOM storage lets the page use localStorage and sessionStorage.
        mWebSettings.setDomStorageEnabled(true);


        new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


        };


        // The three openFileChooser methods are not WebChromeClient overrides. Each stores the
        // single-Uri callback and opens the system content picker under the shared request code.
        certificationWebview.setWebChromeClient(new WebChromeClient() {
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // This variant ignores acceptType and allows any content type.
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback uploadMsg, String acceptType,String capture) {
                LogUtils.e("//","openFileChooser: " + uploadMsg.toString());
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

            }

            @Override
            @SuppressLint("NewApi")
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Any callback still pending from an earlier request is answered with null before
                // the new one takes its place.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                if (mUploadMessageArray != null) {
                    mUploadMessageArray.onReceiveValue(null);
                }

                LogUtils.e("UPFILE", "file chooser params：" + fileChooserParams.toString());
                mUploadMessageArray = filePathCallback;

                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // Only the first accept type is used; accept types {"image/png", "image/jpeg"}
                // give an intent type of image/png.
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null &&
                        fileChooserParams.getAcceptTypes().length > 0) {
                    i.setType(fileChooserParams.getAcceptTypes()[0]);
                } else {
                    i.setType("*/*");
                }
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

                // Returning true tells the WebView that the callback will be answered later, from
                // onActivityResult.
                return true;
            }

        });

        WebViewClient wvc = new WebViewClient() {
            @SuppressWarnings({"deprecation"})
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, String> noCacheHeaders = new HashMap<String, String>(2);
                noCacheHeaders.put("Pragma", "no-cache");
                noCacheHeaders.put("Cache-Control", "no-cache");

                certificationWebview.loadUrl(url, noCacheHeaders);
                return true;
            }
        };

        certificationWebview.setWebViewClient(wvc);
        certificationWebview.loadUrl(url);
        initWebViewCallBack();
    }

    /**
     * Compares scheme and host case-insensitively and port exactly, ignoring path and query; an
     * empty url gives false. A page on the same host with another path matches, while one on
     * another port does not. Uri.getPort gives -1 when no port is written.
     */
    private boolean isCertificationPage(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(certificationUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebViewCallBack() {
        // Page scripts reach the Certification methods through this name, for example
        // FootMark.getUserId().
        certificationWebview.addJavascriptInterface(new Certification(), "FootMark");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills txtTitleContent and certificationWebview and wires the back
        // layout's click to onClick.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData(Intent intent) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        // The code defaults to 1 when the extra is missing; a code of 3 ends the url in "type=3".
        url = certificationUrl + intent.getIntExtra(CERTIFICATION, 1);
        // Codes outside 1 to 4 still load a page but leave the title text as it was.
        switch (intent.getIntExtra(CERTIFICATION, 1)) {
            case 1:
                txtTitleContent.setText("导游资质审核");
                break;
            case 2:
                txtTitleContent.setText("民宿资质审核");
                break;
            case 3:
                txtTitleContent.setText("包车资质审核");
                break;
            case 4:
                txtTitleContent.setText("私菜资质审核");
                break;

        }

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }


    @Override
    @OnClick({R.id.ll_back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                this.goBack();
                break;
        }
    }


    /**
     * System back closes the activity directly instead of stepping back through the WebView's
     * history.
     */
    @Override
    public void onBackPressed() {
        this.goBack();
    }

    private void goBack() {
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        // Ignores results for other request codes, and results that arrive when no upload is
        // pending.
        if (requestCode != FILECHOOSER_RESULTCODE || (mUploadMessage == null && mUploadMessageArray == null)) {
            return;
        }

        // A cancelled pick or a missing intent gives a null result, and the pending callback is
        // answered with null so the page's chooser completes.
        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();


        // On failure only one callback is answered, and the single-Uri one wins when both are set.
        if (result == null){
            if(mUploadMessage != null){
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }else if (mUploadMessageArray != null) {
                mUploadMessageArray.onReceiveValue(null);
                mUploadMessageArray = null;
            }
            return;
        }

        // The content Uri is resolved to a file path through FileUtils before a file Uri is built;
        // an empty path is handled like a cancelled pick.
        String path = FileUtils.getPath(this, result);
        if (TextUtils.isEmpty(path)) {
            if(mUploadMessage != null){
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }else if (mUploadMessageArray != null) {
                mUploadMessageArray.onReceiveValue(null);
                mUploadMessageArray = null;
            }
            return;
        }
        Uri uri = Uri.fromFile(new File(path));

        // The callback is chosen by SDK level: Lollipop and later answer the array callback, older
        // releases the single-Uri one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mUploadMessageArray.onReceiveValue(new Uri[]{uri});
        } else {
            mUploadMessage.onReceiveValue(uri);
        }
        // Both callbacks are cleared, so the next chooser request starts with neither pending.
        mUploadMessage = null;
        mUploadMessageArray = null;
    }




}
