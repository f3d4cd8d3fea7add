/*
 * Carries one guide's profile, with the services and reviews nested as lists of
 * LocalGuideInfoTripBean and LocalGuideCommentBean. Most profile fields have setters, while userId
 * and both lists can only be read.
 */
package com.dalmelor.silknets.local.bean;

import java.util.List;

/**
 * 导游详情: "data" of the guide info answer: the profile, the services offered and the reviews.
 */
public class LocalGuideInfoBean {

    private String userId;
    private String name;
    private String iconUrl;
    private String gender;
    private int age;
    /**
     * 评分 0..5
     */
    private int comment;
    /**
     * 评论数
     */
    private int replyConut;
    /**
     * Neither this list nor reviews has an initialiser, so each stays null until filled.
     */
    private List<LocalGuideInfoTripBean> tripList;
    private List<LocalGuideCommentBean> reviews;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Returns the guide's 0..5 score, not review text; the number of reviews comes from
     * getReplyConut.
     */
    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getReplyConut() {
        return replyConut;
    }

    public void setReplyConut(int replyConut) {
        this.replyConut = replyConut;
    }

    public List<LocalGuideInfoTripBean> getTripList() {
        return tripList;
    }

    public List<LocalGuideCommentBean> getReviews() {
        return reviews;
    }
}
