/*
 * Stand-in for RongCloud's io.rong.imlib.model.ChatRoomInfo (RongCloud IMLib): a chat room's
 * member count.
 */
package io.rong.imlib.model;

public class ChatRoomInfo {

    public enum ChatRoomMemberOrder {
        RC_CHAT_ROOM_MEMBER_ASC
    }

    private final String chatRoomId;
    private final int totalMemberCount;

    public ChatRoomInfo(String chatRoomId, int totalMemberCount) {
        this.chatRoomId = chatRoomId;
        this.totalMemberCount = totalMemberCount;
    }

    public int getTotalMemberCount() {
        return totalMemberCount;
    }
}
