package com.dalmelor.silknets.jlkf.other.bean;

/**
 * Event posted when a detail screen closes, so the home and video lists update the numbers of
 * the item with this id: viewNumFlag for one more view, commentFlag for one more comment.
 */
public class NewHomeListBackBean {
    /**
     * Text id, matched against the list items; both flags may be set in one event.
     */
    private String id;
    /**
     * Each true flag adds one to its count; a false flag leaves that count as it is.
     */
    private boolean viewNumFlag;
    private boolean commentFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isViewNumFlag() {
        return viewNumFlag;
    }

    public void setViewNumFlag(boolean viewNumFlag) {
        this.viewNumFlag = viewNumFlag;
    }

    public boolean isCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(boolean commentFlag) {
        this.commentFlag = commentFlag;
    }
}
