package com.dalmelor.silknets.local.bean;

import java.util.List;

/**
 * One review in a guide's profile (reviews).
 */
public class LocalGuideCommentBean {

    private String uName;
    private String uImg;
    private String content;
    /**
     * 评论时间, milliseconds as a string
     */
    private String date;
    /**
     * 评分 as a string, "0".."5"
     */
    private String score;
    private List<String> image_url;

    public String getUName() {
        return uName;
    }

    public String getUImg() {
        return uImg;
    }

    public String getContent() {
        return content;
    }

    /**
     * Milliseconds as text. Parse it to a long before formatting it as a date.
     */
    public String getDate() {
        return date;
    }

    /**
     * Text, not a number. Parse it before drawing stars from it.
     */
    public String getScore() {
        return score;
    }

    public List<String> getImage_url() {
        return image_url;
    }
}
