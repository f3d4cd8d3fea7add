/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMClient: one user's chat connection.
 * LeanCloud's service can't be had, so the chat runs in this process (see ChatService): a client
 * opens at once, creates and finds conversations, and receives what the other clients of this
 * process send to its conversations. Callbacks come on the main looper.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AVIMClient {
    private final String clientId;
    private final Map<String, AVIMConversation> conversations = new HashMap<>();
    private volatile boolean open;

    AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    /** The one client of this id in the process. */
    public static AVIMClient getInstance(String clientId) {
        if (clientId == null) throw new IllegalArgumentException("clientId can not be null");
        return ChatService.client(clientId);
    }

    public String getClientId() {
        return clientId;
    }

    boolean isOpen() {
        return open;
    }

    public void open(final AVIMClientCallback callback) {
        open = true;
        if (callback == null) return;
        ChatService.post(new Runnable() {
            @Override
            public void run() {
                callback.done(AVIMClient.this, null);
            }
        });
    }

    public void close(final AVIMClientCallback callback) {
        open = false;
        if (callback == null) return;
        ChatService.post(new Runnable() {
            @Override
            public void run() {
                callback.done(AVIMClient.this, null);
            }
        });
    }

    /** This client's view of the conversation with that id; null for a null or empty id. */
    public AVIMConversation getConversation(String conversationId) {
        if (conversationId == null || conversationId.isEmpty()) return null;
        synchronized (conversations) {
            AVIMConversation conversation = conversations.get(conversationId);
            if (conversation == null) {
                conversation = new AVIMConversation(this, ChatService.record(conversationId));
                conversations.put(conversationId, conversation);
            }
            return conversation;
        }
    }

    /**
     * Creates a conversation of the given members and this client; with isUnique, an existing
     * conversation of exactly those members is handed back instead. Fails when the client is not
     * open.
     */
    public void createConversation(List<String> members, String name, Map<String, Object> attributes,
                                   boolean isTransient, boolean isUnique,
                                   final AVIMConversationCreatedCallback callback) {
        if (!open) {
            ChatService.post(new Runnable() {
                @Override
                public void run() {
                    callback.done(null, new AVIMException(ChatService.CLIENT_NOT_OPEN, "client not opened: " + clientId));
                }
            });
            return;
        }
        Set<String> all = new LinkedHashSet<>();
        all.add(clientId);
        if (members != null) all.addAll(members);
        final ChatService.Record record = ChatService.create(all, name, attributes, isTransient, isUnique);
        ChatService.post(new Runnable() {
            @Override
            public void run() {
                callback.done(getConversation(record.id), null);
            }
        });
    }
}
