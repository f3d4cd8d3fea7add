/*
 * Holds a long and an int, each with a plain getter and setter.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

public class CommentListBean {
    private long commentime;
    /**
     * Has no access modifier, so code in the same package can bypass the setter.
     */
    int commentType;

    public long getCommentime() {
        return commentime;
    }

    public void setCommentime(long commentime) {
        this.commentime = commentime;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }
}
