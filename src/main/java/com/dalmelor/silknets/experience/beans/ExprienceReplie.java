/*
 * Holds one reply: the sending user's id, nickname and avatar, the id and nickname of the user
 * answered, its text and its date, each with a plain getter and setter.
 */
package com.dalmelor.silknets.experience.beans;

/**
 * A reply under an experience comment, from one user to another.
 */
public class ExprienceReplie {

    /**
     * The from fields describe the user who wrote the reply.
     */
    private String fromUserId;
    private String fromNickname;
    private String fromAvatar;
    /**
     * The to fields describe the user being answered; no avatar is kept for that side.
     */
    private String toUserId;
    private String toNickname;
    private String content;
    private String date;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToNickname() {
        return toNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
