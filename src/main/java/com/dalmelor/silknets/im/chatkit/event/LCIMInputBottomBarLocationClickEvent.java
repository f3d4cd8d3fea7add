/*
 * Marks a location click on the input bottom bar, passing its tag and object straight to the base
 * event.
 */
package com.dalmelor.silknets.im.chatkit.event;

public class LCIMInputBottomBarLocationClickEvent extends LCIMInputBottomBarEvent {

    public LCIMInputBottomBarLocationClickEvent(int tag, Object object) {
        super(tag, object);
    }
}
