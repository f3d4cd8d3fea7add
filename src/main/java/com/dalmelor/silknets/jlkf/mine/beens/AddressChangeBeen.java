package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to a request that changes something (an address, a topic, a live setting): its code,
 * message and whether the change was made (data).
 */
public class AddressChangeBeen {
    private int code;
    /**
     * Carries both msg and message.
     */
    private String msg;
    private String message;
    /**
     * False when the answer leaves it out.
     */
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
