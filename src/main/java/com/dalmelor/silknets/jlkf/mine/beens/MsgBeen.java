package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Unread messages of the user (mesd/messageCount).
 */
public class MsgBeen {
}
