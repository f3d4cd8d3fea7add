/*
 * Part of the LeanCloud chat stand-in: the in-process replacement of LeanCloud's real-time
 * service. It holds every conversation (members, name, attributes, history) and the clients of
 * this process; a message sent to a conversation is stored in its history and delivered to each
 * other member whose client is open here. Callbacks and deliveries run on the main looper, as the
 * real SDK's do.
 */
package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ChatService {

    /** Code of the error when a client that is not open asks the service for something. */
    static final int CLIENT_NOT_OPEN = 4101;

    static final class Record {
        final String id;
        final Set<String> members = new LinkedHashSet<>();
        final List<AVIMMessage> history = new ArrayList<>();
        String name;
        Map<String, Object> attributes;
        boolean isTransient;

        Record(String id) {
            this.id = id;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Record> conversations = new HashMap<>();
    private static final Map<String, AVIMClient> clients = new HashMap<>();

    private ChatService() {
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }

    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            id.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return id.toString();
    }

    static synchronized AVIMClient client(String clientId) {
        AVIMClient client = clients.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            clients.put(clientId, client);
        }
        return client;
    }

    /** The conversation with this id; one not known yet is registered with no members. */
    static synchronized Record record(String conversationId) {
        Record record = conversations.get(conversationId);
        if (record == null) {
            record = new Record(conversationId);
            conversations.put(conversationId, record);
        }
        return record;
    }

    static synchronized Record create(Set<String> members, String name, Map<String, Object> attributes,
                                      boolean isTransient, boolean isUnique) {
        if (isUnique) {
            for (Record record : conversations.values()) {
                if (!record.isTransient && record.members.equals(members)) return record;
            }
        }
        Record record = new Record(newId());
        record.members.addAll(members);
        record.name = name;
        record.attributes = attributes;
        record.isTransient = isTransient;
        conversations.put(record.id, record);
        return record;
    }

    /** Open clients of the members of a conversation other than the one given. */
    static synchronized List<AVIMClient> openMembersExcept(Record record, String clientId) {
        List<AVIMClient> result = new ArrayList<>();
        for (String member : record.members) {
            AVIMClient client = clients.get(member);
            if (client != null && client.isOpen() && !member.equals(clientId)) result.add(client);
        }
        return result;
    }
}
