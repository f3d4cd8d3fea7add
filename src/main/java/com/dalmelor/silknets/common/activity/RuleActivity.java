/*
 * Shows the platform rules page in a WebView with a progress bar and a no-network panel. initComp
 * sets the bar colour and title and then calls initViews, which installs the web clients and makes
 * the first loadUrl call. Tapping the no-network panel calls loadUrl again. Back, whether from the
 * title bar or the system key, steps through the WebView history before finishing.
 */
package com.dalmelor.silknets.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.NetWorkUtils;

/**
 * 规则页面
 */
public class RuleActivity extends BaseActivity {

    /**
     * The fixed page URL; it is read only by loadUrl.
     */
    private static final String RuleUrl="http://www.platform-rules.example/rule/index.html";

    @Bind(R.id.rule_webview)
    WebView ruleWebview;

    @Bind(R.id.footmark_pb)
    ProgressBar footmarkPb;

    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;

    @Bind(R.id.no_network_rl)
    RelativeLayout noNetworkRl;

    @OnClick(R.id.ll_back_layout)
    @Override
    public void onClick(View view) {
        // Walks back through pages opened inside the WebView, and closes the activity only once
        // there is no history left.
        if (ruleWebview.canGoBack()){
            ruleWebview.goBack();
        }else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (ruleWebview.canGoBack()){
            ruleWebview.goBack();
        }else {
            finish();
        }
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_all_rule;
    }

    @Override
    protected void receiveData(Intent mIntent) {

    }

    @Override
    protected void restoreData(Intent mIntent) {

    }

    @Override
    protected void initData(Intent mIntent) {

    }

    @Override
    protected void initComp(Bundle savedInstanceState) {

        // Colours the top bar with the theme's focus colour.
        setTopBar(getResources().getColor(R.color.theme_focus));

        txtTitleContent.setText("云途平台规则");

        initViews();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initViews() {

        WebChromeClient wvcc = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                txtTitleContent.setText(title);
            }

        };

        ruleWebview.setWebChromeClient(wvcc);

        // Requests a fresh page from the network each time instead of serving the cached copy.
        ruleWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebViewClient wvc = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads followed links in this same WebView; returning true marks the navigation
                // as handled here.
                ruleWebview.loadUrl(url);
                return true;
            }

        };

        ruleWebview.setWebViewClient(wvc);

        ruleWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. A later load that reports less shows the bar again and
                // updates it, for example to 40.
                if (newProgress == 100) {
                    footmarkPb.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == footmarkPb.getVisibility()) {
                        footmarkPb.setVisibility(View.VISIBLE);
                    }
                    footmarkPb.setProgress(newProgress);
                }
            }

        });

        loadUrl();

        noNetworkRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUrl();
            }
        });

    }

    private void loadUrl() {

        // When offline, the panel is shown and nothing is loaded, so the WebView keeps whatever
        // page it already had.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            noNetworkRl.setVisibility(View.VISIBLE);
        } else {
            noNetworkRl.setVisibility(View.GONE);
            ruleWebview.loadUrl(RuleUrl);
        }
    }

}
