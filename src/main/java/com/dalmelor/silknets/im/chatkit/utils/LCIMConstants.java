package com.dalmelor.silknets.im.chatkit.utils;

/**
 * Keys of the extras that open a conversation, and the action of a tapped conversation.
 */
public class LCIMConstants {

  /**
   * Sender and receiver of these extras must use the same keys, or nothing is read.
   */
  public static final String PEER_ID = "peer_id";
  public static final String PEER_USERNAME = "peer_username";
  public static final String PEER_USERURL = "peer_userurl";
  public static final String CONVERSATION_ID = "conversation_id";

  public static final String CONVERSATION_ITEM_CLICK_ACTION = "com.dalmelor.silknets.im.conversation.item.click";
}
