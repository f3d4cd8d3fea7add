package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to sending an SMS verification code.
 */
public class ModifyPhoneNumBeen {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
