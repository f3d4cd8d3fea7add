/*
 * Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMConversationEventHandler: membership
 * events of a client's conversations (see AVIMConversation.join and quit).
 */
package com.avos.avoscloud.im.v2;

import java.util.List;

public abstract class AVIMConversationEventHandler {
    public abstract void onMemberLeft(AVIMClient client, AVIMConversation conversation, List<String> members,
                                      String kickedBy);

    public abstract void onMemberJoined(AVIMClient client, AVIMConversation conversation, List<String> members,
                                        String invitedBy);

    public abstract void onKicked(AVIMClient client, AVIMConversation conversation, String kickedBy);

    public abstract void onInvited(AVIMClient client, AVIMConversation conversation, String operator);
}
