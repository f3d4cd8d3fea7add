/*
 * Groups one order with two separate lists of refund records, one for the buyer side and one for
 * the seller side. The order stays null until it is set.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailBean implements Serializable {

    private PersonalOrderBean order;
    /**
     * Both lists start empty, but the setters accept null. The getters return the stored list
     * itself, so changes made through them alter this bean.
     */
    private List<OrderRefundsBean> buyerRefundRecords = new ArrayList<>();
    private List<OrderRefundsBean> sellerRefundRecords = new ArrayList<>();

    public PersonalOrderBean getOrder() {
        return order;
    }

    public void setOrder(PersonalOrderBean order) {
        this.order = order;
    }

    public List<OrderRefundsBean> getBuyerRefundRecords() {
        return buyerRefundRecords;
    }

    public void setBuyerRefundRecords(List<OrderRefundsBean> buyerRefundRecords) {
        this.buyerRefundRecords = buyerRefundRecords;
    }

    public List<OrderRefundsBean> getSellerRefundRecords() {
        return sellerRefundRecords;
    }

    public void setSellerRefundRecords(List<OrderRefundsBean> sellerRefundRecords) {
        this.sellerRefundRecords = sellerRefundRecords;
    }
}
