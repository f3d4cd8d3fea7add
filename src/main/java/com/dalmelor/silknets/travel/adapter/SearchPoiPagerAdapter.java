package com.dalmelor.silknets.travel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The tabs of the poi search (spot, food, shop, play): one fragment a page, titled by the name at
 * the same position.
 */
public class SearchPoiPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> mNames;

    public SearchPoiPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> names) {
        super(fm);
        mFragmentList = fragmentList;
        mNames = names;
    }

    @Override
    public Fragment getItem(int position) {
        // Throws if position is past the end; getCount keeps the pager within the list.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives an empty pager.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter names list yields an empty title instead of an exception.
        return mNames != null && position < mNames.size() ? mNames.get(position) : "";
    }
}
