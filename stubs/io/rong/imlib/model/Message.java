/*
 * Stand-in for RongCloud's io.rong.imlib.model.Message (RongCloud IMLib): a message content with
 * its conversation.
 */
package io.rong.imlib.model;

public class Message {
    /**
     * Unlike the SDK's Message, exposes no target id or type.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public MessageContent getContent() {
        return content;
    }
}
