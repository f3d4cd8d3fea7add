package com.dalmelor.silknets.ticket.tab;

import com.dalmelor.silknets.ticket.tab.listener.CustomTabEntity;

/**
 * A tab of CommonTabLayout: its title and the icons shown when it is selected or not.
 */
public class TabEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    /**
     * The icons are drawable resource ids. 0 makes CommonTabLayout leave the icon unchanged for
     * that state.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
