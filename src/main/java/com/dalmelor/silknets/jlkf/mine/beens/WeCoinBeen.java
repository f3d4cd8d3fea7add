package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * The user's coin balance shown on the recharge screen.
 */
public class WeCoinBeen {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
