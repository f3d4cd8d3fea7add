/*
 * Feeds a ViewPager its pages from a list of MineCollectionFragment, one page per list entry, in
 * list order.
 */
package com.dalmelor.silknets.jlkf.mine.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalmelor.silknets.jlkf.mine.fragments.MineCollectionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the collection screen, one MineCollectionFragment per collection type.
 */
public class MineColloetionPageAdapter extends FragmentPagerAdapter {

    private List<MineCollectionFragment> mList = new ArrayList<>();

    public MineColloetionPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setmList(List<MineCollectionFragment> list) {
        // Keeps the caller's list itself, not a copy, so later changes to that list change the
        // pages. notifyDataSetChanged tells the pager to ask getCount again.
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
}
