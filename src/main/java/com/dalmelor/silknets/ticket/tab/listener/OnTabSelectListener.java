/*
 * Callback for tab taps that separates a new selection from tapping the current tab.
 */
package com.dalmelor.silknets.ticket.tab.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
