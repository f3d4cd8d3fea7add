/*
 * Stand-in for com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout), which no
 * registry here serves.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
