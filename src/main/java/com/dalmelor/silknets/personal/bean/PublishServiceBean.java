/*
 * One entry in the list of services the user has published: its id, product type, title, cover
 * image, price, edit time and whether it may be published. The fields are read-only and are filled
 * by deserialization.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

/**
 * 我发布的服务列表中的一项
 */
public class PublishServiceBean implements Serializable {
    private String guideId;         //服务id
    private int productType;        //服务类型 1:当地游 2:民宿 3:包车 4:美食
    private String title;           //标题
    private String imageUrl;        //封面图
    /**
     * Unlike the amounts on order beans, this is a yuan string, not an int in cents.
     */
    private String price;           //价格（元）
    private String modifyTime;      //编辑时间
    /**
     * Any value other than 1 means the details are incomplete and the service cannot be published
     * yet.
     */
    private int canPublish;         //1:信息完整可以发布

    public String getGuideId() {
        return guideId;
    }

    public int getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getCanPublish() {
        return canPublish;
    }
}
