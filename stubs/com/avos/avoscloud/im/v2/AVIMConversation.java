/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMConversation: one client's view of a
 * conversation of the in-process chat service (see ChatService). Sending stores the message in
 * the conversation's history and delivers a copy to the handlers for every other member whose
 * client is open in this process; it fails when this client is not open. Callbacks and
 * deliveries come on the main looper.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.callback.AVIMSingleMessageQueryCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AVIMConversation {
    private final AVIMClient client;
    private final ChatService.Record record;

    AVIMConversation(AVIMClient client, ChatService.Record record) {
        this.client = client;
        this.record = record;
    }

    public String getConversationId() {
        return record.id;
    }

    public void sendMessage(final AVIMMessage message, final AVIMConversationCallback callback) {
        if (!client.isOpen() || message == null) {
            final AVIMException error = message == null
                    ? new AVIMException(0, "message can not be null")
                    : new AVIMException(ChatService.CLIENT_NOT_OPEN, "client not opened: " + client.getClientId());
            if (callback != null) {
                ChatService.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.done(error);
                    }
                });
            }
            return;
        }
        message.from = client.getClientId();
        message.conversationId = record.id;
        message.messageId = ChatService.newId();
        message.timestamp = System.currentTimeMillis();
        final List<AVIMClient> receivers;
        synchronized (ChatService.class) {
            record.history.add(message);
            receivers = ChatService.openMembersExcept(record, client.getClientId());
        }
        ChatService.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.done(null);
                for (AVIMClient receiver : receivers) {
                    AVIMMessageManager.dispatch(message.copyForReceiver(),
                            receiver.getConversation(record.id), receiver);
                }
            }
        });
    }

    /** The newest message of the history, or null when there is none. */
    public void getLastMessage(final AVIMSingleMessageQueryCallback callback) {
        final AVIMMessage last;
        synchronized (ChatService.class) {
            last = record.history.isEmpty() ? null : record.history.get(record.history.size() - 1);
        }
        ChatService.post(new Runnable() {
            @Override
            public void run() {
                callback.done(last, null);
            }
        });
    }

    /** The newest messages of the history, at most limit, oldest first. */
    public void queryMessages(int limit, final AVIMMessagesQueryCallback callback) {
        final List<AVIMMessage> result;
        synchronized (ChatService.class) {
            int from = Math.max(0, record.history.size() - Math.max(0, limit));
            result = new ArrayList<>(record.history.subList(from, record.history.size()));
        }
        ChatService.post(new Runnable() {
            @Override
            public void run() {
                callback.done(Collections.unmodifiableList(result), null);
            }
        });
    }

    /** Adds this client to the members; the others' conversation event handler hears of it. */
    public void join(AVIMConversationCallback callback) {
        changeMembership(true, callback);
    }

    private void changeMembership(final boolean join, final AVIMConversationCallback callback) {
        if (!client.isOpen()) {
            if (callback != null) {
                ChatService.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.done(new AVIMException(ChatService.CLIENT_NOT_OPEN, "client not opened: " + client.getClientId()));
                    }
                });
            }
            return;
        }
        final List<AVIMClient> others;
        synchronized (ChatService.class) {
            if (join) {
                record.members.add(client.getClientId());
            } else {
                record.members.remove(client.getClientId());
            }
            others = ChatService.openMembersExcept(record, client.getClientId());
        }
        final List<String> changed = Collections.singletonList(client.getClientId());
        ChatService.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.done(null);
                AVIMConversationEventHandler handler = AVIMMessageManager.getConversationEventHandler();
                if (handler == null) return;
                for (AVIMClient other : others) {
                    AVIMConversation view = other.getConversation(record.id);
                    if (join) {
                        handler.onMemberJoined(other, view, changed, client.getClientId());
                    } else {
                        handler.onMemberLeft(other, view, changed, client.getClientId());
                    }
                }
            }
        });
    }
}
