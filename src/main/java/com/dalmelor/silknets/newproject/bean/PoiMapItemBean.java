/*
 * Plain mutable holder for one map or list entry: every field has a getter and a setter, and none
 * of them checks, converts or derives a value, so whoever fills the bean decides what each field
 * holds. No method here chooses among title, attractionName and hotelName by datatype; the three
 * names sit side by side.
 */
package com.dalmelor.silknets.newproject.bean;

import java.util.List;

/**
 * One place on the POI map and list: a sight (datatype 1), hotel (datatype 2) or restaurant (datatype 3), with its position and score.
 */
public class PoiMapItemBean {

    private String id;
    /**
     * Stays 0 until setDatatype is called, since nothing else in the class sets it.
     */
    private int datatype;
    private String title;
    private String attractionName;
    private String hotelName;
    private String attractionTypeStr;
    private String style;
    /**
     * price, rankDesc and commentTotal are kept as text, unlike SearchHotelBean, where
     * commentTotal is an int.
     */
    private String price;
    private String rankDesc;
    private float commentScore;
    private String commentTotal;
    /**
     * Null until set; the setter stores the list reference it is given, so later changes to that
     * list show through here.
     */
    private List<String> imageUrls;
    /**
     * lat and lon default to 0.0 when never set, so an unset position cannot be told apart from a
     * real point at 0,0.
     */
    private double lat;
    private double lon;
    private boolean collect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAttractionName() {
        return attractionName;
    }

    public void setAttractionName(String attractionName) {
        this.attractionName = attractionName;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getAttractionTypeStr() {
        return attractionTypeStr;
    }

    public void setAttractionTypeStr(String attractionTypeStr) {
        this.attractionTypeStr = attractionTypeStr;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRankDesc() {
        return rankDesc;
    }

    public void setRankDesc(String rankDesc) {
        this.rankDesc = rankDesc;
    }

    public float getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(float commentScore) {
        this.commentScore = commentScore;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public boolean isCollect() {
        return collect;
    }

    /**
     * The collected flag can be changed in place, so an item can be updated without being rebuilt.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
