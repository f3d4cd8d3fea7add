package com.dalmelor.silknets.jlkf.mine.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the follow screen: the users I follow, then the users who follow me. The tab strip
 * takes its titles from here.
 */
public class MineFollowPageAdapter extends FragmentPagerAdapter {

    /**
     * Order matches the fragment list: index 0 is my follows, index 1 is my followers.
     */
    private static final String[] TITLES = {"我的关注", "关注我的"};
    private List<Fragment> mList = new ArrayList<>();

    public MineFollowPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Holds the given list itself; it must have at most two entries.
     */
    public void setFragmentList(List<Fragment> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only two titles exist, so a third page would throw ArrayIndexOutOfBoundsException here.
        return TITLES[position];
    }
}
