/*
 * Shows either the recharge agreement or the withdrawal agreement in a WebView, chosen by the
 * "from" intent extra. onCreate sets the layout, binds views, then findViews reads the extra and
 * starts the page load, and initialize sets a fixed title for the chosen mode. When the page
 * reports a title that does not look like an address, the Chrome client replaces that fixed title.
 * Tapping the back layout closes the screen.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

/**
 * 类描述：充值规则
 */
public class RechargeRuleActivity extends BaseActivity {


    @Bind(R.id.topBar_ll)
    LinearLayout topBarLl;
    @Bind(R.id.back_Ll)
    LinearLayout backLl;
    @Bind(R.id.acBarTitle_Tv)
    TextView acBarTitleTv;
    @Bind(R.id.acBarRight_Tv)
    TextView acBarRightTv;
    @Bind(R.id.acBar_bg)
    RelativeLayout acBarBg;
    @Bind(R.id.ruleContent_tv)
    TextView ruleContentTv;
    @Bind(R.id.wb_recharge)
    WebView wbRecharge;


    /**
     * Chosen in findViews from fromNum and loaded straight away.
     */
    private String url;

    /**
     * 0充值，1提现
     */
    private int fromNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_rule);
        // Binding has to follow setContentView, since the views are looked up in that layout, and
        // it has to precede findViews, which uses wbRecharge.
        ButterKnife.bind(this);
        findViews();
        bindEvent();
        initialize();
    }

    @Override
    protected void findViews() {
        super.findViews();
        // A missing extra gives 0, so the recharge agreement is the default.
        fromNum = getIntent().getIntExtra("from", 0);
        setTopBar(getResources().getColor(R.color.colorTopBar));


        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        wbRecharge.setWebViewClient(new WebViewClient());
        wbRecharge.getSettings().setJavaScriptEnabled(true);
        wbRecharge.getSettings().setDomStorageEnabled(true);

        wbRecharge.setWebChromeClient(mWebChromeClient);

        if (fromNum == 0) {
            url = "http://m.provider.example/agreement/recharge.html";
        } else if (1 == fromNum) {
            url = "http://m.provider.example/agreement/refund.html";
        }

        wbRecharge.loadUrl(url);


    }

    /**
     * Field initializers run at construction, so this client exists before findViews attaches it.
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // 只显示像标题的页面标题，忽略网址
            if ((!TextUtils.isEmpty(title)) && (!title.contains("html")) && (!title.contains("/")) && (!title.contains("?"))) {
                acBarTitleTv.setText(title);
            }

        }
    };

    @Override
    protected void bindEvent() {
        super.bindEvent();

    }

    @Override
    protected void initialize() {
        super.initialize();

        if (fromNum == 0) {
            // initialize runs after the load has started, so this title is only a placeholder
            // until the page reports its own title.
            acBarTitleTv.setText("用户充值协议");
        } else if (1 == fromNum) {
            acBarTitleTv.setText("用户提现协议");
        }

        acBarRightTv.setVisibility(View.GONE);
    }

    /**
     * The binder attaches this handler to back_Ll through its debounced listener.
     */
    @OnClick(R.id.back_Ll)
    public void onClick() {
        finish();
    }


}
