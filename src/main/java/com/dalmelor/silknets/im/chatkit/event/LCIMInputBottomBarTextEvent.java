/*
 * A bottom-bar event that also carries the text to send, alongside the tag and object handed to
 * the base event.
 */
package com.dalmelor.silknets.im.chatkit.event;

public class LCIMInputBottomBarTextEvent extends LCIMInputBottomBarEvent {
    public String sendContent;

    public LCIMInputBottomBarTextEvent(int tag, String sendContent, Object object) {
        super(tag, object);
        this.sendContent = sendContent;
    }
}
