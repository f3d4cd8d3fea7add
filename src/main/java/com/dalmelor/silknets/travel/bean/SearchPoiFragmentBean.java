package com.dalmelor.silknets.travel.bean;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Event carrying the poi search tabs: their fragments and, at the same positions, their names.
 */
public class SearchPoiFragmentBean {
    /**
     * Matched with names by position; a shorter names list gives tabs with empty titles in
     * SearchPoiPagerAdapter.
     */
    private List<Fragment> fragmentList;
    private List<String> names;

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }
}
