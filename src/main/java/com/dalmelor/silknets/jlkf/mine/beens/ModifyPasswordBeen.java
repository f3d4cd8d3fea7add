package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to setting or changing the password.
 */
public class ModifyPasswordBeen {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
