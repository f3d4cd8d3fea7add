/*
 * Carries the full detail of one guide service together with its guide's profile, contact phone,
 * fee notes and trip plan, and every field here can only be read. Because LocalTrip is
 * Serializable too, the whole object, including its list of stops, can be put into an Intent
 * extra.
 */
package com.dalmelor.silknets.local.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务详情: "data" of the guide service detail answer, with the guide's profile. Passed to the
 * reservation screen as its ORDER_DETAIL extra.
 */
public class LocalTripDetailBean implements Serializable {

    /**
     * 导游(卖家)ID
     */
    private String userId;
    private String name;
    private String iconUrl;
    private String gender;
    private int age;
    private String phone;
    /**
     * 服务标题
     */
    private String title;
    /**
     * 服务类型 1 导游, 2 民宿, 3 包车, 4 私菜
     */
    private int productType;
    /**
     * Kept as a float, while PublishLocalBean sends the price as an int.
     */
    private float price;
    /**
     * 1 = 上线
     */
    private int isOnline;
    /**
     * 评分 0..5
     */
    private int comment;
    /**
     * 评论数
     */
    private int replyConut;
    /**
     * Pictures of the service itself, separate from the pictures of each tripPlan stop.
     */
    private List<String> images;
    private String description;
    private String meetPlace;
    private String feeContain;
    private String feeNotContain;
    /**
     * 提前预定天数
     */
    private int preDays;
    /**
     * The stops of the plan in order; null when none were filled in, since there is no
     * initialiser.
     */
    private List<LocalTrip> tripPlan;
    /**
     * 最后修改时间, sent back with an order
     */
    private String updateTime;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public int getProductType() {
        return productType;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Returns the raw flag, so by the field note any value other than 1 is not online.
     */
    public int getIsOnline() {
        return isOnline;
    }

    public int getComment() {
        return comment;
    }

    public int getReplyConut() {
        return replyConut;
    }

    public List<String> getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    public String getMeetPlace() {
        return meetPlace;
    }

    public String getFeeContain() {
        return feeContain;
    }

    public String getFeeNotContain() {
        return feeNotContain;
    }

    public int getPreDays() {
        return preDays;
    }

    public List<LocalTrip> getTripPlan() {
        return tripPlan;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
