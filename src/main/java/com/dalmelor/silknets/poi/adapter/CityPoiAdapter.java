/*
 * Pager adapter that pairs each fragment with a tab title. Both lists are supplied by the caller;
 * the fragment list sets the page count and the title list supplies the labels by the same index.
 */
package com.dalmelor.silknets.poi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of MorePoiInCityActivity: one fragment a tab (景点, 美食, 购物, 玩乐), titled for the tab
 * indicator.
 */
public class CityPoiAdapter extends FragmentPagerAdapter {

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    public CityPoiAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list itself; it should have at least as many titles as there are
     * fragments.
     */
    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    /**
     * Replaces the list by reference. Set it before the pager reads getCount, or call
     * notifyDataSetChanged afterwards.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if titleList is shorter than fragmentList at this
        // position.
        return titleList.get(position);
    }
}
