package com.dalmelor.silknets.jlkf.mv.event;

/**
 * Event asking the video tab to show one of its pages: type 1 the lives, type 2 the videos.
 */
public class MoreEvent {
    /**
     * Set only in the constructor: 1 lives, 2 videos.
     */
    private int type;

    public MoreEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
