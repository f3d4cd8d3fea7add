/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMTypedMessageHandler: a handler of typed
 * messages that ignores what it does not override.
 */
package com.avos.avoscloud.im.v2;

public class AVIMTypedMessageHandler<T extends AVIMTypedMessage> extends MessageHandler<T> {
    @Override
    public void onMessage(T message, AVIMConversation conversation, AVIMClient client) {
    }

    @Override
    public void onMessageReceipt(T message, AVIMConversation conversation, AVIMClient client) {
    }
}
