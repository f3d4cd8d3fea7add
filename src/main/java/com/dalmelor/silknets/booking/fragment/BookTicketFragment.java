/*
 * Ticket booking page on the FluxFragment base whose hooks all do nothing. initLayout returns
 * null, so the fragment supplies no layout of its own.
 */
package com.dalmelor.silknets.booking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelor.silknets.base.fragment.FluxFragment;

public class BookTicketFragment extends FluxFragment {

    //===常量===
    private static final String TAG = "BookTicketFragment";

    //设置参数
    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null means no layout is inflated for this page.
        return null;
    }

    //初始化页面
    @Override
    protected void iniComp(Bundle savedInstanceState) {

    }
    //刷新页面
    @Override
    protected void refreshView(Bundle savedInstanceState) {

    }
    //页面信息更新
    @Override
    protected void onStoreChange(Object o) {

    }



}
