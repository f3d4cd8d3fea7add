/*
 * Shows a hotel's detail page in a WebView, with a PromView overlay for status prompts. initComp
 * sets the no-result text and turns on JavaScript and zoom. restoreData then loads the URL from
 * the "hotelUrl" extra when the network is up, or shows the prompt with type 1002 when it is not.
 * Followed links show the prompt and finished pages hide it, and the back key steps back through
 * web history before leaving.
 */
package com.dalmelor.silknets.booking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.ui.PromView;
import com.dalmelor.silknets.common.utils.NetWorkUtils;

/**
 * 酒店详情页面
 */
public class BookDetailsActivity extends BaseActivity {

    @Bind(R.id.web_hotel_details)
    WebView webHotelDetails;

    @Bind(R.id.prom_hotel)
    PromView promView;


    private String hotelUrl; // 酒店详情Url


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.fragment_book_module_hotel_details;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        setPromContent();
        WebSettings mWebSettings = webHotelDetails.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);//support zoom
        mWebSettings.setSupportZoom(true);//覆盖默认的设置
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {
        // When the network is up but the extra is missing, nothing is loaded and showProm is not
        // called, so the overlay stays as it was.
        hotelUrl = intent.getStringExtra("hotelUrl");
        if (NetWorkUtils.isAvailable(BookDetailsActivity.this)) {
            if (hotelUrl != null) {
                webHotelDetails.loadUrl(hotelUrl);
                webHotelDetails.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Loading the URL in this same view and returning true keeps navigation
                        // inside the WebView. The prompt is shown only for these followed links,
                        // not for the first load.
                        view.loadUrl(url);
                        // 如果页面开始加载，则显示加载页面
                        showProm(true, 1001);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // 如果页面加载完成，则关闭加载页面
                        showProm(false, 1004);
                    }
                });
            }
        } else { // 网络不可用
            showProm(true, 1002);
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 设置提示框显示的提示内容
     */
    private void setPromContent() {
        if (promView != null) {
            promView.setNoResult("没有相关页面的数据", R.mipmap.logo);
        }
    }

    /**
     * 显示或隐藏页面提示
     *
     * @param isShow   是否显示
     * @param showType 提示类型
     */
    private void showProm(boolean isShow, int showType) {
        if (isShow) { // 显示提示页面
            promView.setVisibility(View.VISIBLE);
            promView.showPrompat(showType);
        } else { // 隐藏提示页面
            promView.setVisibility(View.GONE);
        }
    }

    /**
     * 返回键优先在网页内后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean resutl;
        // When there is web history, the key is consumed after one step back; otherwise the key
        // goes to the inherited handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webHotelDetails.canGoBack()) {
            webHotelDetails.goBack();
            resutl = true;
        } else {
            resutl = super.onKeyDown(keyCode, event);
        }
        return resutl;
    }
}
