package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;

/**
 * A buyer's inquiry or reward as a guide sees it in the buyer's list.
 */
public class TripBuyerRewardBean implements Serializable {
    private String id;
    private String title;//	标题
    /**
     * Null when the server sends no destination.
     */
    private City destination;//目的地
    private int days;//	天数
    private int responseNum;//	响应的导游数

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public City getDestination() {
        return destination;
    }

    public int getDays() {
        return days;
    }

    public int getResponseNum() {
        return responseNum;
    }

    /**
     * responseNum is the only field with a setter, so the shown count can be changed after
     * parsing.
     */
    public void setResponseNum(int responseNum) {
        this.responseNum = responseNum;
    }
}
