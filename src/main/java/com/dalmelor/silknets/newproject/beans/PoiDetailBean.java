/*
 * Holds one detail answer in a single shape for every place kind: fields that suit only some
 * kinds, such as hotelStar, restaurantTag and refPrice, sit next to type. All fields are read-only
 * except isCollect, which PoiDetailActivity changes in place after a successful collect call and
 * then passes back to its caller.
 */
package com.dalmelor.silknets.newproject.beans;

import java.util.List;

/**
 * Detail of a place as the POI detail page shows it: its rows, score breakdown, latest comments, its position, and whether the user collected it (isCollect 1).
 */
public class PoiDetailBean {

    private String title;
    private List<String> imageUrls;
    /**
     * An int flag, not a boolean: PoiDetailActivity treats exactly 1 as collected and any other
     * value as not collected, and writes back only 0 or 1.
     */
    private int isCollect;
    private String address;
    private String phone;
    private String advise;
    private int type;
    private String tags;
    private float hotelStar;
    private String restaurantTag;
    private String refPrice;
    private float star;
    private int commentTotalNum;
    /**
     * Five separate counts kept next to commentTotalNum; nothing here checks that they add up to
     * it.
     */
    private int comment1Num;
    private int comment2Num;
    private int comment3Num;
    private int comment4Num;
    private int comment5Num;
    /**
     * Null when the answer has no comments, so a reader has to check it before iterating.
     */
    private List<LastestCommentsBean> lastestComments;
    /**
     * Passed unchanged to the navigation screen by PoiDetailActivity; an absent position arrives
     * there as 0.0.
     */
    private double lat;
    private double lon;

    public String getTitle() {
        return title;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getAdvise() {
        return advise;
    }

    public int getType() {
        return type;
    }

    public String getTags() {
        return tags;
    }

    public float getHotelStar() {
        return hotelStar;
    }

    public String getRestaurantTag() {
        return restaurantTag;
    }

    public String getRefPrice() {
        return refPrice;
    }

    public float getStar() {
        return star;
    }

    public int getCommentTotalNum() {
        return commentTotalNum;
    }

    public int getComment1Num() {
        return comment1Num;
    }

    public int getComment2Num() {
        return comment2Num;
    }

    public int getComment3Num() {
        return comment3Num;
    }

    public int getComment4Num() {
        return comment4Num;
    }

    public int getComment5Num() {
        return comment5Num;
    }

    public List<LastestCommentsBean> getLastestComments() {
        return lastestComments;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
