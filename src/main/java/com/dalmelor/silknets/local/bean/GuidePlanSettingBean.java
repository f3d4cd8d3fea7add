package com.dalmelor.silknets.local.bean;

import java.io.Serializable;

/**
 * 服务设置: booking lead time, meeting point, what the fee covers and excludes, and the service
 * city, edited on GuidePlanSettingActivity for a service being released.
 */
public class GuidePlanSettingBean implements Serializable {

    /**
     * 提前预定天数, -1 = not chosen
     */
    public int aheadDay = -1;
    public String mettingAddress;
    public String costDetails;
    public String exceptDetail;
    public String city;

    /**
     * Complete when a lead time is chosen and every text is filled in.
     */
    public boolean isPlanComplete() {
        // Text made only of spaces counts as filled, and any aheadDay other than -1 passes, 0
        // included.
        return aheadDay != -1
                && mettingAddress != null && !mettingAddress.isEmpty()
                && costDetails != null && !costDetails.isEmpty()
                && exceptDetail != null && !exceptDetail.isEmpty()
                && city != null && !city.isEmpty();
    }

    public int getAheadDay() {
        return aheadDay;
    }

    /**
     * Passing -1 marks the lead time as not chosen again.
     */
    public void setAheadDay(int aheadDay) {
        this.aheadDay = aheadDay;
    }

    public String getMettingAddress() {
        return mettingAddress;
    }

    public void setMettingAddress(String mettingAddress) {
        this.mettingAddress = mettingAddress;
    }

    public String getCostDetails() {
        return costDetails;
    }

    public void setCostDetails(String costDetails) {
        this.costDetails = costDetails;
    }

    public String getExceptDetail() {
        return exceptDetail;
    }

    public void setExceptDetail(String exceptDetail) {
        this.exceptDetail = exceptDetail;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
