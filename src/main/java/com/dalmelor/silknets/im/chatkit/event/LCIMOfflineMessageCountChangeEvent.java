/*
 * Holds the conversation whose offline message count changed; the field starts null until set.
 */
package com.dalmelor.silknets.im.chatkit.event;

import com.avos.avoscloud.im.v2.AVIMConversation;

public class LCIMOfflineMessageCountChangeEvent {
    public AVIMConversation conversation;
}
