package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to asking an SMS code for a new phone number.
 */
public class GetVcodeBeen {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
