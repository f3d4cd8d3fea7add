/*
 * Returns no view from initComp and leaves the data, restore and click callbacks empty, so the
 * fragment keeps no state and supplies no layout of its own.
 */
package com.dalmelor.silknets.travel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelor.silknets.base.fragment.BaseFragmentV4;

/**
 * 选择酒店
 */
public class SelectHotelFragment extends BaseFragmentV4 {

    @Override
    protected View initComp(LayoutInflater inflater, ViewGroup container) {
        return null;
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
