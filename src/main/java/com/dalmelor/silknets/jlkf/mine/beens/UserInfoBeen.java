package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * The user's personal info (user/detail, user/update).
 */
public class UserInfoBeen {
    /**
     * Only the answer code is kept from the reply.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
