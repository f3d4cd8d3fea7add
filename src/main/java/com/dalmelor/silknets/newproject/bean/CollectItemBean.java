/*
 * A plain holder for one collected place, with getters and setters and no checks or logic;
 * CollectPoiListAdapter shows lists of it.
 */
package com.dalmelor.silknets.newproject.bean;

/**
 * One collected place in the user's favourites list: a sight (type 1), hotel (type 2) or restaurant (type 3).
 */
public class CollectItemBean {

    private String poiId;
    /**
     * 1, 2 or 3 according to the class note; any other value is stored as given.
     */
    private int type;
    /**
     * title and img start as null too; nothing here supplies defaults.
     */
    private String title;
    private String img;
    /**
     * A float, so fractional ratings such as 4.5 are kept.
     */
    private float star;
    /**
     * The ranking is kept as free text, not as a number.
     */
    private String rankingDesc;
    /**
     * A whole-number count of comments, 0 until set.
     */
    private int commentNum;
    /**
     * businessHours, priceDesc and restaurantTag are free text and stay null until set.
     */
    private String businessHours;
    private String priceDesc;
    private String restaurantTag;

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getRankingDesc() {
        return rankingDesc;
    }

    public void setRankingDesc(String rankingDesc) {
        this.rankingDesc = rankingDesc;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getRestaurantTag() {
        return restaurantTag;
    }

    public void setRestaurantTag(String restaurantTag) {
        this.restaurantTag = restaurantTag;
    }
}
