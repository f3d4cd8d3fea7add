/*
 * Fragment pager adapter over a fragment list supplied by the caller, with fixed tab titles picked
 * by position.
 */
package com.dalmelor.silknets.jlkf.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the local guide list, one per guide type, in the order of the tabs.
 */
public class JlkfListPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"向导", "民宿", "包车", "私房菜"};
    private List<? extends Fragment> list;

    public JlkfListPagerAdapter(FragmentManager fm, List<? extends Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the four titles get an empty title, so the list may hold more fragments
        // than there are titles.
        return position < TITLES.length ? TITLES[position] : "";
    }
}
