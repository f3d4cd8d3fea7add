package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to sending an SMS verification code.
 */
public class ModifyPhoneNumBeen {
    /**
     * Only the answer code is kept from the reply.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
