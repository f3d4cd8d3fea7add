/*
 * Holds one chat message: its text content, the isReplay flag and replayId. The constructor sets
 * all three, and each can be replaced later through its setter.
 */
package com.dalmelor.silknets.jlkf.mv.event;

public class ChatEvent {
    private String content;
    private boolean isReplay;
    private String replayId;

    public ChatEvent(String content, boolean isReplay,String replayId) {
        this.content = content;
        this.isReplay = isReplay;
        this.replayId = replayId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isReplay() {
        return isReplay;
    }

    public void setReplay(boolean replay) {
        isReplay = replay;
    }

    public String getReplayId() {
        return replayId;
    }

    public void setReplayId(String replayId) {
        this.replayId = replayId;
    }
}
