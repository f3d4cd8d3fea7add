/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMMessageHandler: the default handler, for
 * messages no registered class handler takes.
 */
package com.avos.avoscloud.im.v2;

public class AVIMMessageHandler extends MessageHandler<AVIMMessage> {
    @Override
    public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
    }

    @Override
    public void onMessageReceipt(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
    }
}
