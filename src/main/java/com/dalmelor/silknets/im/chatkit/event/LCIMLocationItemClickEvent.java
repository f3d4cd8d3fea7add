/*
 * Wraps the message whose location item was clicked; the field stays null until assigned.
 */
package com.dalmelor.silknets.im.chatkit.event;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class LCIMLocationItemClickEvent {
    public AVIMMessage message;
}
