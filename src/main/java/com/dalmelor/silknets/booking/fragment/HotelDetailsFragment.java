/*
 * Shows a hotel page in a WebView, using the URL passed as the "hotelUrl" argument, with a
 * PromView prompt laid over it. onCreate builds the store and action creator and registers on
 * RxBus under the class's simple name. onPause, onResume and onDestroy pass the lifecycle on to
 * the store, and onDestroy unregisters under the same name. iniComp sets up the prompt text and
 * the WebView settings, and refreshView checks the network before loading. Both use the bound
 * views, so they must run after binding.
 */
package com.dalmelor.silknets.booking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.booking.action.BookActionCreator;
import com.dalmelor.silknets.booking.store.BookHotelStore;
import com.dalmelor.silknets.common.ui.PromView;
import com.dalmelor.silknets.common.utils.NetWorkUtils;
import com.dalmelor.silknets.search.stores.SearchChangeEvent;

public class HotelDetailsFragment extends FluxFragment {

    @Bind(R.id.web_hotel_details)
    WebView webHotelDetails;
    @Bind(R.id.prom_hotel)
    PromView promView;
    private BookHotelStore mStore;
    private BookActionCreator mActionCreater;
    private String hotelUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard creates the store and action creator only once per instance, even if onCreate
        // runs again; the store's tag is the simple class name "HotelDetailsFragment".
        if (mStore == null) {
            mStore = new BookHotelStore(mContext, this.getClass().getSimpleName());
            mActionCreater = new BookActionCreator();

        }
        // The key must match the one used in onDestroy's unregisterRxBus, or the registration is
        // never removed.
        registerRxBus(getClass().getSimpleName(), SearchChangeEvent.class);
        mStore.onCreate();
        mActionCreater.onCreate();

    }

    @Override
    public void onPause() {
        super.onPause();
        mStore.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStore.onResume();
    }


    @Override
    protected void onStoreChange(Object o) {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_module_hotel_details, container, false);
    }

    @Override
    protected void iniComp(Bundle savedInstanceState) {
        setPromContent();
        // webHotelDetails is null if the views are not yet bound, so this line depends on binding
        // having happened first.
        WebSettings webSettings = webHotelDetails.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);


    }

    @Override
    protected void refreshView(Bundle savedInstanceState) {

        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle; a missing "hotelUrl" key gives null.
        hotelUrl = getArguments().getString("hotelUrl");
        // With no network the prompt shows type 1002 and nothing is loaded; with a network but a
        // null URL, nothing happens at all.
        if (!NetWorkUtils.isAvailable(mContext)) {

            showProm(true, 1002);

        } else if (hotelUrl != null) {
            webHotelDetails.loadUrl(hotelUrl);
            webHotelDetails.setWebViewClient(new WebViewClient() {
                // 点击网页的链接让程序继续在webView中处理，而不是打开系统默认的浏览器
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url); // 必须返回true
                    // Each link click shows prompt type 1001 over the page, and onPageFinished
                    // hides it again once the new page is done.
                    showProm(true, 1001);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The type 1004 is ignored here, because showProm only uses the type when
                    // isShow is true.
                    showProm(false, 1004);

                }
            });

        }

    }

    private void setPromContent() {
        // The null check makes this safe before binding, but showProm has no such check and needs
        // promView bound.
        if (promView != null) {
            promView.setNoResult("\u6ca1\u6709\u76f8\u5173\u9875\u9762\u7684\u6570\u636e", R.mipmap.logo);
        }
    }

    /**
     * When isShow is true the view is made visible and the type is passed to showPrompat. When it
     * is false the view is set to GONE, which also frees its layout space, and the type is unused.
     */
    private void showProm(boolean isShow, int type) {
        if (isShow) {
            promView.setVisibility(View.VISIBLE);
            promView.showPrompat(type);
        } else {

            promView.setVisibility(View.GONE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy calls store.onDestroy, which cancels the store's pending requests, so no store
        // change reaches this fragment after it is destroyed.
        unregisterRxBus(this.getClass().getSimpleName());
        mStore.onDestroy();
        mActionCreater.onDestroy();

    }
}
