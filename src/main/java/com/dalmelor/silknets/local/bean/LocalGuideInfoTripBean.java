/*
 * Holds one service as it is listed in a guide's profile, with fields that can only be read;
 * guideId names the service, not the guide.
 */
package com.dalmelor.silknets.local.bean;

/**
 * One service in a guide's profile (tripList).
 */
public class LocalGuideInfoTripBean {

    /**
     * 服务ID
     */
    private String guideId;
    /**
     * 服务类型 1 导游, 2 民宿, 3 包车, 4 私菜
     */
    private int productType;
    private String title;
    private String description;
    private String imageUrl;
    /**
     * A float, unlike the int price of PublishLocalBean.
     */
    private float price;

    public String getGuideId() {
        return guideId;
    }

    public int getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getPrice() {
        return price;
    }
}
