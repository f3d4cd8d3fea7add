package com.dalmelor.silknets.jlkf.mine.receiver;

/**
 * Custom push message sent when the account signs in elsewhere: the text to show and the user
 * it concerns.
 */
public class loginOutBean {

    private String content;
    /**
     * Lets a receiver tell whether this push concerns the signed-in user.
     */
    private String userId;

    public String getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }
}
