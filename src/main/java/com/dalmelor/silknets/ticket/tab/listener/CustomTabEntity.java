/*
 * Describes one tab by its title text and its selected and unselected icons.
 */
package com.dalmelor.silknets.ticket.tab.listener;

public interface CustomTabEntity  {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
