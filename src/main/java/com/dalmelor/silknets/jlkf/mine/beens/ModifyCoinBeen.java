package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to a change of the user's coins: code, message and whether it was made.
 */
public class ModifyCoinBeen {
    private int code;
    private String msg;
    /**
     * True when the coin change was made; code and msg describe the reply.
     */
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }

    /**
     * Lists all three fields, for logging the reply.
     */
    @Override
    public String toString() {
        return "ModifyCoinBeen{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
