/*
 * Plays the peer's side of a chat. Each helper turns an asynchronous IM callback into a blocking
 * call by collecting the result in a list and waiting until that list is non-empty.
 */
package com.dalmelor.silknets.im;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.dalmelor.silknets.Wait;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the other members of a chat do in these tests: open a conversation with a member, read its history. */
final class Chats {

    /**
     * Asks for a conversation with the one member, passing unique through. ConversationsTest
     * passes true to reach the two-member conversation that already holds the user's text. The
     * first conversation delivered is returned.
     */
    static AVIMConversation conversation(AVIMClient client, String member, String name, boolean unique) throws Exception {
        List<AVIMConversation> made = new ArrayList<>();
        client.createConversation(Collections.singletonList(member), name, null, false, unique,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        made.add(conversation);
                    }
                });
        Wait.until(() -> !made.isEmpty());
        return made.get(0);
    }

    static List<AVIMMessage> history(AVIMConversation conversation) throws Exception {
        List<AVIMMessage> messages = new ArrayList<>();
        // Queries at most 20 messages, and the wait needs at least one, so the conversation must
        // already hold a message.
        conversation.queryMessages(20, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> list, AVIMException e) {
                messages.addAll(list);
            }
        });
        Wait.until(() -> !messages.isEmpty());
        return messages;
    }

    private Chats() {
    }
}
