/*
 * Serves fragments from the list it is given, one page each in list order, and labels the first
 * two pages from a fixed table of titles.
 */
package com.dalmelor.silknets.jlkf.travel.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a user's page: the dynamic feed, then the user's information.
 */
public class PersonalPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"动态", "资料"};
    private List<Fragment> list;

    public PersonalPagerAdapter(FragmentManager fm, List<Fragment> list) {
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
        // Pages beyond the table get an empty label; position 2, for example, gives "".
        return position < TITLES.length ? TITLES[position] : "";
    }
}
