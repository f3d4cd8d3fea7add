/*
 * Pages through the given fragments in list order: page i shows fragmentList.get(i). The adapter
 * keeps the list reference it was given.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 播放页(简介/评论)菜单adapter
 */
public class PlayPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public PlayPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. This keeps getItem, which would fail on a null list, from
        // being called.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
