package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * The goods of an order to be commented (ordergoods).
 */
public class CommentOrderBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
