package com.dalmelor.silknets.jlkf.mv.model;

/**
 * Event posted when a video's collect flag changes: the video id, its new focus flag ("1"
 * collected, "0" not) and whether it is a video.
 */
public class EventFocusBean {
    private int id;
    /**
     * Kept as text: "1" collected, "0" not; compare it as a string.
     */
    private String focus;
    /**
     * Lets a listener ignore events for items that are not videos.
     */
    private boolean vedioFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public boolean isVedioFlag() {
        return vedioFlag;
    }

    public void setVedioFlag(boolean vedioFlag) {
        this.vedioFlag = vedioFlag;
    }
}
