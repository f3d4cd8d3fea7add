/*
 * Holds one comment: author, text, time, score and image links, exposed through getters only.
 * Being Serializable lets it travel in intents and bundles.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 导游/行程的评论
 */
public class GuideCommentBean implements Serializable {
    private String uName;               //评论人昵称
    private String uImg;                //评论人头像
    private String content;             //评论内容
    /**
     * The time is a string of milliseconds, so callers must parse it before formatting.
     */
    private String date;                //评论时间（毫秒）
    /**
     * The score is also a string, not a number.
     */
    private String score;               //评分
    private List<String> image_urls;    //评论图片

    public String getUName() {
        return uName;
    }

    public String getUImg() {
        return uImg;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getScore() {
        return score;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }
}
