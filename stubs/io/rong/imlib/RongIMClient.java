/*
 * Stand-in for RongCloud's io.rong.imlib.RongIMClient (RongCloud IMLib). RongCloud's service
 * can't be had, so chat rooms run in this process: after init, the client joins and quits rooms,
 * a message sent to a joined room is stored in the room's history and reported sent, and a room's
 * info counts its members (this process's user, once joined). The service echoes nobody's own
 * messages, and no other user is in this process, so the receive listener hears nothing here.
 * connect() takes the token as the user id. Callbacks come on the main looper, as the real
 * SDK's do.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        IPC_DISCONNECT(-2, "IPC is not connected"),
        NOT_IN_CHATROOM(23406, "not in chatroom."),
        RC_CHATROOM_NOT_EXIST(23410, "chatroom does not exist."),
        PARAMETER_ERROR(33003, "the parameter is error.");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile boolean initialized;
    private static OnReceiveMessageListener receiveMessageListener;
    private static final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();

    private final Map<String, Set<String>> roomMembers = new HashMap<>();
    private final Map<String, List<Message>> roomHistory = new HashMap<>();
    private final Set<String> joinedRooms = new LinkedHashSet<>();
    private volatile String currentUserId = "";

    private RongIMClient() {
    }

    /**
     * Context and app key are ignored here, unlike the SDK, which uses the app key; the call only
     * sets the flag that the other calls check.
     */
    public static void init(Context context, String appKey) {
        initialized = true;
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        synchronized (messageTypes) {
            if (!messageTypes.contains(type)) messageTypes.add(type);
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /** The token is taken as the user id; an empty token is refused as incorrect. */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    if (callback != null) callback.onError(ErrorCode.IPC_DISCONNECT);
                } else if (token == null || token.isEmpty()) {
                    if (callback != null) callback.onTokenIncorrect();
                } else {
                    INSTANCE.currentUserId = token;
                    if (callback != null) callback.onSuccess(token);
                }
            }
        });
        return INSTANCE;
    }

    public void logout() {
        synchronized (this) {
            for (String room : joinedRooms) {
                Set<String> members = roomMembers.get(room);
                if (members != null) members.remove(currentUserId);
            }
            joinedRooms.clear();
        }
        currentUserId = "";
    }

    /**
     * defMessageCount is ignored, so joining delivers no earlier messages, unlike the SDK, which
     * pulls that many from the room's history.
     */
    public void joinChatRoom(final String roomId, int defMessageCount, final OperationCallback callback) {
        final ErrorCode error;
        if (!initialized) {
            error = ErrorCode.IPC_DISCONNECT;
        } else if (roomId == null || roomId.isEmpty()) {
            error = ErrorCode.PARAMETER_ERROR;
        } else {
            error = null;
            synchronized (this) {
                Set<String> members = roomMembers.get(roomId);
                if (members == null) {
                    members = new LinkedHashSet<>();
                    roomMembers.put(roomId, members);
                    roomHistory.put(roomId, new ArrayList<Message>());
                }
                members.add(currentUserId);
                joinedRooms.add(roomId);
            }
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (error == null) callback.onSuccess();
                else callback.onError(error);
            }
        });
    }

    public void quitChatRoom(final String roomId, final OperationCallback callback) {
        final ErrorCode error;
        if (!initialized) {
            error = ErrorCode.IPC_DISCONNECT;
        } else {
            error = null;
            synchronized (this) {
                Set<String> members = roomMembers.get(roomId);
                if (members != null) members.remove(currentUserId);
                joinedRooms.remove(roomId);
            }
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (error == null) callback.onSuccess();
                else callback.onError(error);
            }
        });
    }

    /**
     * count and order are ignored, and the info holds only the member count, unlike the SDK, which
     * also lists up to count members in that order.
     */
    public void getChatRoomInfo(final String roomId, int count, ChatRoomInfo.ChatRoomMemberOrder order,
                                final ResultCallback<ChatRoomInfo> callback) {
        final ChatRoomInfo info;
        synchronized (this) {
            Set<String> members = roomMembers.get(roomId);
            info = members == null ? null : new ChatRoomInfo(roomId, members.size());
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (info != null) callback.onSuccess(info);
                else callback.onError(ErrorCode.RC_CHATROOM_NOT_EXIST);
            }
        });
    }

    /**
     * Sends to a chat room this client joined (other conversation types are stored the same way
     * under their target id). Reports the message attached, then sent, or the error.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored, so no push notification is made, unlike the SDK.
        final Message message = Message.obtain(targetId, type, content);
        final ErrorCode error;
        synchronized (this) {
            if (!initialized) {
                error = ErrorCode.IPC_DISCONNECT;
            } else if (content == null || targetId == null) {
                error = ErrorCode.PARAMETER_ERROR;
            } else if (type == Conversation.ConversationType.CHATROOM && !joinedRooms.contains(targetId)) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else {
                error = null;
                List<Message> history = roomHistory.get(targetId);
                if (history == null) {
                    history = new ArrayList<>();
                    roomHistory.put(targetId, history);
                }
                history.add(message);
            }
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                callback.onAttached(message);
                if (error == null) callback.onSuccess(message);
                else callback.onError(message, error);
            }
        });
    }
}
