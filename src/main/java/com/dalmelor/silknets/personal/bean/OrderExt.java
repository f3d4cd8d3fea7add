/*
 * Extra order details: the product (id, title, image, city, start time) and both sides of the
 * sale, each with id, nickname, avatar and phone number. Every field is a string with a getter
 * only. Being Serializable lets it travel in intents and bundles.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

/**
 * 订单的扩展信息：商品与买卖双方
 */
public class OrderExt implements Serializable {
    private String productId;           //商品id
    private String title;               //商品标题
    private String intrImg;             //商品介绍图
    private String cityName;            //城市
    /**
     * Kept as text; converting it to a date is left to the caller.
     */
    private String startTime;           //服务开始时间
    /**
     * The buyer fields and the seller fields below them form two parallel sets, so code showing
     * the other party only switches prefix.
     */
    private String buyerId;             //买家id
    private String buyerNickname;       //买家昵称
    private String buyerAvatar;         //买家头像
    private String buyerPhoneNumber;    //买家电话
    private String sellerId;            //卖家id
    private String sellerNickname;      //卖家昵称
    private String sellerAvatar;        //卖家头像
    private String sellerPhoneNumber;   //卖家电话

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getIntrImg() {
        return intrImg;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getBuyerNickname() {
        return buyerNickname;
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public String getBuyerPhoneNumber() {
        return buyerPhoneNumber;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerNickname() {
        return sellerNickname;
    }

    public String getSellerAvatar() {
        return sellerAvatar;
    }

    public String getSellerPhoneNumber() {
        return sellerPhoneNumber;
    }
}
