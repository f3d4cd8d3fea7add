/*
 * Shows a web page under a title bar that has a back control. initComp sets the title and routes
 * back-layout clicks to this activity's onClick. It then prepares the WebView and hands the
 * launching intent to initData, which loads the address from the "detailUrl" extra. The
 * receiveData and restoreData hooks are left empty, so this screen loads only the page given when
 * it is created.
 */
package com.dalmelor.silknets.experience.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;

/**
 * Full text of a participant's share, opened from the "查看全文" link of a share row with the page
 * address in the "detailUrl" extra.
 */
public class ExperienceShareDetailActivity extends BaseActivity {

    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.txt_title_content)
    TextView txtTitleContent;
    @Bind(R.id.experience_share_detail_wv)
    WebView experienceShareDetailWv;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_experience_share_detail;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        txtTitleContent.setText("体验分享");
        llBackLayout.setOnClickListener(this);
        // JavaScript is switched on so that scripted pages render. The plain WebViewClient keeps
        // link navigation inside this WebView instead of handing it to an external browser.
        experienceShareDetailWv.getSettings().setJavaScriptEnabled(true);
        experienceShareDetailWv.setWebViewClient(new WebViewClient());
        initData(getIntent());
    }

    @Override
    protected void initData(Intent intent) {
        String detailUrl = intent.getStringExtra("detailUrl");
        // Without the extra, the WebView stays blank and nothing reports the missing address.
        if (detailUrl != null) {
            experienceShareDetailWv.loadUrl(detailUrl);
        }
    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored here.
        if (v.getId() == R.id.ll_back_layout) {
            finish();
        }
    }
}
