package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Answer to uploading the pictures of an order comment.
 */
public class UploadOrderCommentPicBeen {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
