/*
 * Supplies the fragment_order_tourist_all layout as its view, inflated without attaching to the
 * container. The initData, restoreData and onClick overrides do nothing, so only static layout
 * content is shown.
 */
package com.dalmelor.silknets.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragmentV4;

/**
 * 景区订单 待支付
 */

public class OrderTouristWaitingPaymentFragment extends BaseFragmentV4 {
    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_order_tourist_all, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }

}
