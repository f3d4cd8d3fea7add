/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMMessage: a chat message, with the sender,
 * conversation, id and time the service gives it when it is sent (see AVIMConversation).
 */
package com.avos.avoscloud.im.v2;

public class AVIMMessage {
    /**
     * No public setContent here, unlike the SDK's AVIMMessage; only this package sets content.
     */
    String content;
    String from;
    String conversationId;
    String messageId;
    long timestamp;

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public String getConversationId() {
        return conversationId;
    }

    /** The copy a receiving client gets: the same content and envelope in a new object. */
    AVIMMessage copyForReceiver() {
        AVIMMessage copy = new AVIMMessage();
        copy.content = getContent();
        copyEnvelope(this, copy);
        return copy;
    }

    static void copyEnvelope(AVIMMessage from, AVIMMessage to) {
        to.from = from.from;
        to.conversationId = from.conversationId;
        to.messageId = from.messageId;
        to.timestamp = from.timestamp;
    }
}
