/*
 * Pager adapter that serves pages from a list of support fragments. The page count is taken from
 * the list size, and is zero when no list was given.
 */
package com.dalmelor.silknets.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 适用于V4包Fragment的PagerAdapter
 *
 */
public abstract class BaseFragmentPagerAdapterV4 extends FragmentPagerAdapter {
    protected List<Fragment> mFragmetnList;

    public BaseFragmentPagerAdapterV4(FragmentManager fm) {
        super(fm);
    }

    public BaseFragmentPagerAdapterV4(FragmentManager fm, List<Fragment> fragmetnList) {
        super(fm);
        mFragmetnList = fragmetnList;
    }

    @Override
    public int getCount() {
        return mFragmetnList == null ? 0 : mFragmetnList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view when that view is the fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the fragment and keeps it in the backing list, so the page can be shown again.
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment instance itself, so each position always maps to the same
        // object from the list.
        return mFragmetnList.get(position);
    }
}
