package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Unread messages of the user (mesd/messageCount).
 */
public class MsgBeen {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
