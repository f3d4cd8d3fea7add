/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.MessageHandler: receives the messages of one
 * message class (see AVIMMessageManager).
 */
package com.avos.avoscloud.im.v2;

public abstract class MessageHandler<T extends AVIMMessage> {
    public abstract void onMessage(T message, AVIMConversation conversation, AVIMClient client);

    public abstract void onMessageReceipt(T message, AVIMConversation conversation, AVIMClient client);
}
