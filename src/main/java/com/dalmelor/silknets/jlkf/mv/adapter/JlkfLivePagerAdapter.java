/*
 * Supplies the pages and tab titles of a fragment pager, with three or four pages depending on a
 * show flag. The constructor and showLive build the same list. fragmentList holds the pages in
 * display order, and tabTitles is switched to the title array of matching length, so getItem and
 * getPageTitle index the same positions. showLive replaces both and then calls
 * notifyDataSetChanged, so the pager asks for the new count.
 */
package com.dalmelor.silknets.jlkf.mv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalmelor.silknets.jlkf.mv.fragments.JlkfHotLiveFragment;
import com.dalmelor.silknets.jlkf.mv.fragments.JlkfMvFragment;
import com.dalmelor.silknets.jlkf.mv.fragments.PopularFragment;
import com.dalmelor.silknets.jlkf.mv.fragments.WeVedioFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 精陆空Mv菜单adapter
 */

public class JlkfLivePagerAdapter extends FragmentPagerAdapter {

    /**
     * Four titles for the four-page list, one for each index of fragmentList.
     */
    String[] tabTitlesShow = {"热门","直播", "视频", "精选"};
    String[] tabTitlesUnshow = {"热门", "视频", "精选"};
    /**
     * Points at one of the two arrays above. After either build, its length equals the size of
     * fragmentList.
     */
    String[] tabTitles;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * As in showLive, isShow 1 puts the live page second; any other value leaves three pages.
     */
    public JlkfLivePagerAdapter(FragmentManager fm, int isShow) {
        super(fm);
        fragmentList.add(new WeVedioFragment());
        if (isShow == 1){
            fragmentList.add(new JlkfHotLiveFragment());
        }
        fragmentList.add(new JlkfMvFragment());
        fragmentList.add(new PopularFragment());
        if (isShow == 1){
            tabTitles = tabTitlesShow;
        }else {
            tabTitles = tabTitlesUnshow;
        }
    }

    public void showLive(int isShow) {
        // A new list is built each time, so every page is a new fragment instance.
        fragmentList = new ArrayList<>();
        fragmentList.add(new WeVedioFragment());
        if (isShow == 1){
            fragmentList.add(new JlkfHotLiveFragment());
        }
        fragmentList.add(new JlkfMvFragment());
        fragmentList.add(new PopularFragment());
        if (isShow == 1){
            tabTitles = tabTitlesShow;
        }else {
            tabTitles = tabTitlesUnshow;
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
