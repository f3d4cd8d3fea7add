/*
 * Order details sent to the server to start a payment: the order number, the amount in cents, the
 * currency, the payment channel and the payment vendor. The caller sets the first four; the vendor
 * comes only from its field initializer.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

/**
 * 发起支付时提交给服务器的订单信息
 */
public class PaymentRequest implements Serializable {
    private String orderNo;             //订单号
    /**
     * An int in cents, so 100 is one unit of the currency (for example 1.00 yuan).
     */
    private int amount;                 //支付金额（分）
    private String currency;            //货币种类
    private String channel;             //支付渠道：alipay、wx、upacp
    /**
     * There is no setter, so a request built in code always carries this default vendor value.
     */
    private String vendor = "pingpp";   //支付服务商

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVendor() {
        return vendor;
    }
}
