/*
 * Inflates the shared fragment_order_tourist_all layout into the container with attachToRoot
 * false, leaving attachment to the caller. The data, restore and click hooks have empty bodies, so
 * only the layout's static views appear.
 */
package com.dalmelor.silknets.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragmentV4;

/**
 * 景区订单 完成订单
 */

public class OrderTouristCompleteFragment extends BaseFragmentV4 {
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
