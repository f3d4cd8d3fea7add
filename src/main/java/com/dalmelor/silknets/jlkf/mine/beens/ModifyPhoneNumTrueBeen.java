package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to changing the phone number (user/updatephone).
 */
public class ModifyPhoneNumTrueBeen {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
