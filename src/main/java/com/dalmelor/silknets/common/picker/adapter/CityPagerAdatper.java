/*
 * Pager adapter that serves fragments straight from a caller-supplied list, one page per entry.
 */
package com.dalmelor.silknets.common.picker.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 城市选择页的Fragment适配器
 */
public class CityPagerAdatper extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public CityPagerAdatper(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is stored by reference; after changing it, notifyDataSetChanged is needed for
        // the pager to notice.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never asked for a position.
        return mFragments == null ? 0 : mFragments.size();
    }
}
