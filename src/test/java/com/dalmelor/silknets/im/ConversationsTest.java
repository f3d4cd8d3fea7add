/*
 * Plays both sides of a two-person chat. The signed-in user drives the chat screens, while a
 * second IM client for the peer reads what arrived and answers through Chats. The steps build on
 * each other in order: first send, reply, a notice while the chat is closed, the conversation
 * list, then reopening by conversation id. Before each test the user is set and the chat kit is
 * opened for that id; afterwards the user is cleared.
 */
package com.dalmelor.silknets.im;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.im.chatkit.LCChatKit;
import com.dalmelor.silknets.im.chatkit.activity.LCIMConversationActivity;
import com.dalmelor.silknets.im.chatkit.activity.LCIMConversationListActivity;
import com.dalmelor.silknets.im.chatkit.utils.LCIMConstants;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Conversations: open a chat with a peer, send, receive from the peer, list and reopen it. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

    /**
     * Fixed ids, so that the peer's unique lookup finds the conversation the user's chat screen
     * created.
     */
    private static final String ME = "conv-u1", PEER = "conv-u2";

    @Before
    public void signedIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId(ME);
        user.setToken("tok-1");
        user.setNickname("Ann");
        GlobalVariable.setUserInfo(user);
        // as JlkfMainActivity does for a signed-in user
        LCChatKit.getInstance().open(ME, null);
        // Opening is asynchronous, and the client must exist before any chat screen is built.
        Wait.until(() -> LCChatKit.getInstance().getClient() != null);
    }

    @After
    public void signOut() {
        GlobalVariable.setUserInfo(null);
    }

    @Test
    public void chatWithAPeer() throws Exception {
        // opened from a peer id, as a guide's or a seller's page does: the conversation is created
        ActivityController<LCIMConversationActivity> chat = Robolectric.buildActivity(LCIMConversationActivity.class,
                new Intent().putExtra(LCIMConstants.PEER_ID, PEER).putExtra(LCIMConstants.PEER_USERNAME, "Bob")).setup();
        ListView lines = (ListView) chat.get().findViewById(R.id.lcim_fragment_chat_list);
        ((EditText) chat.get().findViewById(R.id.lcim_input_bar_text)).setText("hello");
        chat.get().findViewById(R.id.lcim_input_bar_send).performClick();
        // One row after the send. Rows render as "name: text", with a fixed label for the user's
        // own lines.
        Wait.until(() -> lines.getCount() == 1);
        assertEquals("我: hello", lines.getAdapter().getItem(0));

        // the peer's side: the same two-member conversation holds the text, and the peer answers
        AVIMClient bob = AVIMClient.getInstance(PEER);
        bob.open(null);
        // Waits for the conversation to arrive; the peer's open call before it passes no callback.
        AVIMConversation withMe = Chats.conversation(bob, ME, "", true);
        // The message text is a JSON envelope, and its sender nickname is the one set in
        // signedIn().
        JSONObject sent = new JSONObject(((AVIMTextMessage) Chats.history(withMe).get(0)).getText());
        assertEquals("hello", sent.getString("text"));
        assertEquals("Ann", sent.getString("fromNickName"));
        send(withMe, "hi Ann");
        Wait.until(() -> lines.getCount() == 2);
        assertEquals("Bob: hi Ann", lines.getAdapter().getItem(1));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // While the chat screen is open, an incoming message goes into the list and posts no
        // notification.
        assertEquals("no notice while the chat is open", 0, shadowOf(notifications).size());

        // closed, a new message is notified, and the notice opens this conversation
        chat.pause().stop().destroy();
        send(withMe, "still there?");
        Wait.until(() -> shadowOf(notifications).size() == 1);
        Notification notice = shadowOf(notifications).getAllNotifications().get(0);
        // The notice's content intent carries the click action and the conversation id that reopen
        // this chat.
        Intent opens = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(LCIMConstants.CONVERSATION_ITEM_CLICK_ACTION, opens.getAction());
        assertEquals(withMe.getConversationId(), opens.getStringExtra(LCIMConstants.CONVERSATION_ID));

        // the list shows the conversation with its last message; a tap opens it by conversation id
        LCIMConversationListActivity list = Robolectric.buildActivity(LCIMConversationListActivity.class,
                new Intent().putExtra("title_name", "消息")).setup().get();
        ListView conversations = (ListView) list.findViewById(R.id.lcim_conversation_list);
        assertEquals(1, conversations.getCount());
        // The list item shows the latest message, the third one in the conversation.
        assertEquals("still there?", conversations.getAdapter().getItem(0));
        conversations.performItemClick(conversations, 0, 0);
        Intent reopen = shadowOf(list).getNextStartedActivity();
        assertEquals(withMe.getConversationId(), reopen.getStringExtra(LCIMConstants.CONVERSATION_ID));
        ActivityController<LCIMConversationActivity> again = Robolectric.buildActivity(LCIMConversationActivity.class, reopen).setup();
        ListView history = (ListView) again.get().findViewById(R.id.lcim_fragment_chat_list);
        // Reopened by id, the screen loads the whole history: "hello", "hi Ann" and "still
        // there?", which makes three rows.
        Wait.until(() -> history.getCount() == 3);
        assertEquals("Bob: still there?", history.getAdapter().getItem(2));
        again.pause().stop().destroy();
    }

    /** What the peer's chat kit sends: the text with the sender's and receiver's names. */
    private static void send(AVIMConversation conversation, String text) {
        AVIMTextMessage message = new AVIMTextMessage();
        // The text is inserted unescaped, so it must contain no quote or backslash for the
        // envelope to stay valid JSON.
        message.setText("{\"type\":0,\"text\":\"" + text + "\",\"fromNickName\":\"Bob\",\"fromAvatarURL\":\"\","
                + "\"toId\":\"" + ME + "\",\"toNickName\":\"Ann\",\"toAvatarURL\":\"\"}");
        // A null callback sends without waiting, and the test then waits on the user's list or
        // notifications instead.
        conversation.sendMessage(message, null);
    }
}
