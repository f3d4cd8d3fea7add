/*
 * Holds a guide service as it is built up on the release screen. Every field has a setter, and the
 * lists start empty so that stops and pictures can be added at once. Its trip plan is a list of
 * Serializable LocalTrip stops, so the whole object can go into an Intent extra.
 */
package com.dalmelor.silknets.local.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布服务: a guide service as released or edited (the body of the create/edit trip calls), and
 * as passed to LocalReleaseActivity to edit an existing listing.
 */
public class PublishLocalBean implements Serializable {

    /**
     * 服务ID, set when an existing service is edited
     */
    private String guideId;
    /**
     * 服务类型 1 导游, 2 民宿, 3 包车, 4 私菜
     */
    private int productType;
    /**
     * title and description start as empty strings rather than null.
     */
    private String title = "";
    private String description = "";
    /**
     * Starts empty. setImages replaces the list itself, so passing null makes getImages return
     * null.
     */
    private List<String> images = new ArrayList<>();
    /**
     * An int, whereas the detail and listing beans read the price as a float.
     */
    private int price;
    private List<LocalTrip> tripPlan = new ArrayList<>();
    /**
     * 提前预定天数
     */
    private int preDays = -1;
    /**
     * meetPlace, both fee notes, city and timeZone start as null.
     */
    private String meetPlace;
    private String feeContain;
    private String feeNotContain;
    private String city;
    /**
     * 时区, e.g. "+0800"
     */
    private String timeZone;

    /**
     * Write-only here: the ID is set when an existing service is edited, and nothing in this class
     * reads it.
     */
    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public List<LocalTrip> getTripPlan() {
        return tripPlan;
    }

    public void setTripPlan(List<LocalTrip> tripPlan) {
        this.tripPlan = tripPlan;
    }

    /**
     * Returns -1 until set. GPAheadTimePop only ever gives 1 to 30, so -1 tells an unset value
     * apart from a pick.
     */
    public int getPreDays() {
        return preDays;
    }

    public void setPreDays(int preDays) {
        this.preDays = preDays;
    }

    public String getMeetPlace() {
        return meetPlace;
    }

    public void setMeetPlace(String meetPlace) {
        this.meetPlace = meetPlace;
    }

    public String getFeeContain() {
        return feeContain;
    }

    public void setFeeContain(String feeContain) {
        this.feeContain = feeContain;
    }

    public String getFeeNotContain() {
        return feeNotContain;
    }

    public void setFeeNotContain(String feeNotContain) {
        this.feeNotContain = feeNotContain;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
