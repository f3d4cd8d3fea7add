/*
 * Order summary shown at the top of the payment page: what was bought and where, the price, and
 * the other party's avatar, nickname and phone number. It is a plain mutable holder with a getter
 * and setter for each field, so the page can fill it from any source before showing it.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

/**
 * 支付页头部显示的订单概要
 */
public class OrderTitleGroupBean implements Serializable {
    /**
     * Goods type code; its values are not defined here.
     */
    private int type;                   //商品类型
    private String title;               //标题
    private String destinationTitle;    //目的地
    private String introImg;            //介绍图
    /**
     * Stored in cents (fen) as an int, so 1999 means 19.99 yuan; divide by 100 before showing it.
     */
    private int amount;                 //金额（分）
    private String sellerAvator;        //对方头像
    private String sellerNickname;      //对方昵称
    private String sellerPhoneNumber;   //对方电话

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

    public String getDestinationTitle() {
        return destinationTitle;
    }

    public void setDestinationTitle(String destinationTitle) {
        this.destinationTitle = destinationTitle;
    }

    public String getIntroImg() {
        return introImg;
    }

    public void setIntroImg(String introImg) {
        this.introImg = introImg;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getSellerAvator() {
        return sellerAvator;
    }

    public void setSellerAvator(String sellerAvator) {
        this.sellerAvator = sellerAvator;
    }

    public String getSellerNickname() {
        return sellerNickname;
    }

    public void setSellerNickname(String sellerNickname) {
        this.sellerNickname = sellerNickname;
    }

    public String getSellerPhoneNumber() {
        return sellerPhoneNumber;
    }

    public void setSellerPhoneNumber(String sellerPhoneNumber) {
        this.sellerPhoneNumber = sellerPhoneNumber;
    }
}
