/*
 * Wraps the chat service's client as static state for one live room at a time. init must run
 * first: it starts the client, registers the GiftMessage type and routes every received message to
 * handleEvent. joinChatRoom connects with a token for the signed-in user, then join enters the
 * room and records it in currentRoomId. sendMessage and quitChatRoom then use that room as their
 * target. Incoming messages, sent messages and send errors all fan out through handleEvent to the
 * Handlers registered with addEventHandler.
 */
package com.dalmelor.silknets.jlkf.live.rongyun;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.bean.UserInfo;

import java.util.ArrayList;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * The live room's chat on the chat service: joins and quits the room as the signed-in user, sends
 * messages to it and hands every message that arrives or goes out to the registered handlers
 * (what MESSAGE_ARRIVED or MESSAGE_SENT, obj the message content).
 */
public class LiveKit {

    /**
     * Values of Message.what given to handlers. obj is the MessageContent for MESSAGE_ARRIVED and
     * MESSAGE_SENT but the RongIMClient.ErrorCode for MESSAGE_SEND_ERROR, so a handler must check
     * what before casting obj.
     */
    public static final int MESSAGE_ARRIVED = 0;
    public static final int MESSAGE_SENT = 1;
    public static final int MESSAGE_SEND_ERROR = 2;

    /**
     * Shared by all callers, with no locking. A handler stays registered until removeEventHandler,
     * so a screen that adds one should remove it when it goes away.
     */
    private static final ArrayList<Handler> eventHandlers = new ArrayList<>();
    /**
     * Set only after a successful join and cleared only after a successful quit; null before any
     * join.
     */
    private static String currentRoomId;

    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
        RongIMClient.registerMessageType(GiftMessage.class);
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                // Only the content is passed on, not the Message with its sender and conversation.
                // The count of messages still to come (left) is not used.
                handleEvent(MESSAGE_ARRIVED, message.getContent());
                return false;
            }
        });
    }

    public static void addEventHandler(Handler handler) {
        // Skipping a handler already in the list keeps each event from being posted twice to the
        // same handler.
        if (!eventHandlers.contains(handler)) {
            eventHandlers.add(handler);
        }
    }

    public static void removeEventHandler(Handler handler) {
        eventHandlers.remove(handler);
    }

    private static void handleEvent(int what, Object obj) {
        // Iterates over a copy, so adding or removing handlers while the loop runs does not
        // disturb it. Each handler gets its own android.os.Message, delivered later on that
        // handler's thread rather than inside this call.
        for (Handler handler : new ArrayList<>(eventHandlers)) {
            android.os.Message.obtain(handler, what, obj).sendToTarget();
        }
    }

    /**
     * Connects as the signed-in user and joins the room; the callback hears how the join went.
     */
    public static void joinChatRoom(final String roomId, final int defMessageCount, final RongIMClient.OperationCallback callback) {
        // currentUserId gives null when nobody is signed in. The token is whatever FakeServer
        // returns for that id.
        RongIMClient.connect(FakeServer.getToken(currentUserId()), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                join(roomId, defMessageCount, callback);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                // A rejected token has no error code of its own, so the caller sees
                // ErrorCode.UNKNOWN.
                callback.onError(RongIMClient.ErrorCode.UNKNOWN);
            }
        });
    }

    private static void join(final String roomId, int defMessageCount, final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The room is recorded before the caller's onSuccess runs, so code in that
                // callback can already send to the room.
                currentRoomId = roomId;
                callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    public static void quitChatRoom(final RongIMClient.OperationCallback callback) {
        // Quits the room recorded by the last successful join.
        RongIMClient.getInstance().quitChatRoom(currentRoomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Cleared only on success. If quitting fails, the old room id stays and later
                // sends still go to it.
                currentRoomId = null;
                callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    public static void logout() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Sends a message to the joined room, signed with the user's name and picture.
     */
    public static void sendMessage(final MessageContent content) {
        // Every outgoing message carries a sender. With no signed-in user, the id, name and
        // picture are empty, and a missing icon URL becomes an empty Uri rather than null.
        UserInfo user = GlobalVariable.getUserInfo();
        if (user != null) {
            String icon = user.getIconUrl();
            content.setUserInfo(new io.rong.imlib.model.UserInfo(user.getUserId(), user.getNickname(), Uri.parse(icon == null ? "" : icon)));
        } else {
            content.setUserInfo(new io.rong.imlib.model.UserInfo("", "", Uri.parse("")));
        }
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, currentRoomId, content, null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        // Handlers get the same content object that was passed in, not the Message
                        // the service returned.
                        handleEvent(MESSAGE_SENT, content);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        handleEvent(MESSAGE_SEND_ERROR, errorCode);
                    }
                });
    }

    private static String currentUserId() {
        UserInfo user = GlobalVariable.getUserInfo();
        return user == null ? null : user.getUserId();
    }
}
