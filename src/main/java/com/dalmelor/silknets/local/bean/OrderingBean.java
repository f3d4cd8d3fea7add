/*
 * Gathers the reservation fields that a buyer fills in or that a screen copies from the service
 * detail. It holds no logic, only fields with getters and setters, and some fields have only one
 * of the two.
 */
package com.dalmelor.silknets.local.bean;

/**
 * 下单: the fields of a reservation, sent form-encoded to /order/buyer/ordering.
 */
public class OrderingBean {

    /**
     * An int, while busiType is a string; the two are set independently.
     */
    private int type;
    /**
     * The product's ID as a string, with no check for null or empty.
     */
    private String productId;
    private String lastUpdateTime;
    /**
     * A string, so its format is whatever the caller writes; nothing here checks it.
     */
    private String appointmentTime;
    private String phoneNumber;
    private String remarks;
    private String sellerId;
    private String clientName;
    private String busiType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }
}
