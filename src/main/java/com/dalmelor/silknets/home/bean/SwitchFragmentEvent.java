package com.dalmelor.silknets.home.bean;

/**
 * EventBus event asking the main screen to switch to the tab at the given index.
 */
public class SwitchFragmentEvent {

    /**
     * Index counts the main screen's tabs from zero.
     */
    public int index;

    public SwitchFragmentEvent(int index) {
        this.index = index;
    }
}
