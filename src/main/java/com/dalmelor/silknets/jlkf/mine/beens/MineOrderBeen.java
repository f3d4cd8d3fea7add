package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * The user's shop orders (shopord/order).
 */
public class MineOrderBeen {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
