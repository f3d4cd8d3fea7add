package com.dalmelor.silknets.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 本地向导及其发布的服务
 */
public class LocalGuider implements Serializable {

    private String userid;
    private String name;
    private String iconurl;
    private String gender;
    private int age;
    private int isAuth;
    /**
     * 评分
     */
    private int comment;
    private int replyConut;
    private String productId;
    private int productType;
    private String title;
    private String coverImage;
    private float price;
    private String publishTime;
    private List<LocationBean> location;

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getComment() {
        return comment;
    }

    public int getReplyConut() {
        return replyConut;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public float getPrice() {
        return price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<LocationBean> getLocation() {
        return location;
    }

    /**
     * 服务地点
     */
    public static class LocationBean implements Serializable {
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
