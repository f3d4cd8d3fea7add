/*
 * Holds the message to be sent again, in a single public field that starts null.
 */
package com.dalmelor.silknets.im.chatkit.event;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class LCIMMessageResendEvent {
    public AVIMMessage message;
}
