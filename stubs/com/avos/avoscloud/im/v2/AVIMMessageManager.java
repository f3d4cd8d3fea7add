/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMMessageManager: where the app registers
 * who receives messages and conversation events. The in-process chat service (see AVIMClient)
 * hands each delivered message to the handler registered for its class or a superclass of it,
 * on the main looper.
 */
package com.avos.avoscloud.im.v2;

import java.util.LinkedHashMap;
import java.util.Map;

public class AVIMMessageManager {
    private static final Map<Class<? extends AVIMMessage>, MessageHandler> handlers = new LinkedHashMap<>();
    private static AVIMConversationEventHandler conversationEventHandler;

    public static void registerMessageHandler(Class<? extends AVIMMessage> clazz, MessageHandler<?> handler) {
        synchronized (handlers) {
            handlers.put(clazz, handler);
        }
    }

    public static void setConversationEventHandler(AVIMConversationEventHandler handler) {
        conversationEventHandler = handler;
    }

    static AVIMConversationEventHandler getConversationEventHandler() {
        return conversationEventHandler;
    }

    @SuppressWarnings("unchecked")
    static void dispatch(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        MessageHandler handler = null;
        synchronized (handlers) {
            for (Class<?> c = message.getClass(); c != null && handler == null; c = c.getSuperclass()) {
                handler = handlers.get(c);
            }
        }
        if (handler != null) handler.onMessage(message, conversation, client);
    }
}
