/*
 * Shows the score-rules page in a web view under a fixed title, with the add icon hidden and the
 * back layout closing the screen. initComp sets the title bar colour, the click handler and the
 * web view settings.
 */
package com.dalmelor.silknets.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;

/**
 * 类名: ScoreRulesAcitivity
 * 描述: 积分规则
 **/
public class ScoreRulesAcitivity extends BaseActivity {

    @Bind(R.id.footmark_title_add)
    ImageView footmarkTitleAdd;
    @Bind(R.id.footmark_wv)
    WebView footmarkWv;
    @Bind(R.id.footmark_pb)
    ProgressBar footmarkPb;
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_footmark;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setTopBar(getResources().getColor(R.color.theme_focus));
        txtTitleContent.setText("积分规则");
        llBackLayout.setOnClickListener(this);
        footmarkTitleAdd.setVisibility(View.GONE);
        // JavaScript is enabled. LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired
        // one, and goes to the network only when nothing is cached.
        WebSettings mWebSettings = footmarkWv.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置 缓存模式. 设为:优先缓存
        // Lets the page's viewport meta tag decide the layout width instead of the web view's own
        // width.
        mWebSettings.setUseWideViewPort(true);// 支持viewport宽度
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
    public void onClick(View v) {
        // Every click routed here closes the screen, whatever the view; the back layout is the
        // only view this class registers.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
