/*
 * Stand-in for RongCloud's io.rong.imlib.model.Conversation (RongCloud IMLib); only its kinds of
 * conversation are used.
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, CHATROOM
    }
}
