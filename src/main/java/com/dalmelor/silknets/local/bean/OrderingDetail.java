package com.dalmelor.silknets.local.bean;

/**
 * "data" of a successful order: what the payment screen needs.
 */
public class OrderingDetail {

    private String orderNo;
    /**
     * 金额(分)
     */
    private int amount;
    private String currency;

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * The amount is in 分, so 12800 means 128.00 in the given currency. Divide by 100 before
     * showing it.
     */
    public int getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
