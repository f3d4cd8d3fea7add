/*
 * Holds one comment on an experience, with plain getters and setters for its id, author, text,
 * date, thumbs-up count and flag, and the replies under it.
 */
package com.dalmelor.silknets.experience.beans;

import java.util.List;

/**
 * A comment on an experience with its thumbs-up state (isThumbUp 0 = not yet) and its replies.
 */
public class ExperienceHotComment {

    private String id;
    private String userId;
    private String nickname;
    private String avatar;
    private String content;
    private String date;
    /**
     * Primitive ints, so a value never set stays 0: a count of zero and, by the class comment, not
     * yet thumbed up.
     */
    private int thumbUpNum;
    private int isThumbUp;
    /**
     * Each reply is an ExprienceReplie that names both the sender and the user being answered.
     */
    private List<ExprienceReplie> replies;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public int getThumbUpNum() {
        return thumbUpNum;
    }

    public void setThumbUpNum(int thumbUpNum) {
        this.thumbUpNum = thumbUpNum;
    }

    public int getIsThumbUp() {
        return isThumbUp;
    }

    public void setIsThumbUp(int isThumbUp) {
        this.isThumbUp = isThumbUp;
    }

    public List<ExprienceReplie> getReplies() {
        return replies;
    }

    public void setReplies(List<ExprienceReplie> replies) {
        this.replies = replies;
    }
}
