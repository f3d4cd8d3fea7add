package com.dalmelor.silknets.jlkf.live.event;

/**
 * Event carrying one chat line to show as a danmu (bullet comment) over the live video.
 */
public class DanMuEvent {
    /**
     * Fixed at construction; the content is passed on as given, null included.
     */
    private String content;

    public DanMuEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
