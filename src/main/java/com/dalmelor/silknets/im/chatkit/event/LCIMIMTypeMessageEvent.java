/*
 * Pairs a conversation with a typed message in two public fields, both null until assigned.
 */
package com.dalmelor.silknets.im.chatkit.event;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

public class LCIMIMTypeMessageEvent {
    public AVIMConversation conversation;
    public AVIMTypedMessage message;
}
