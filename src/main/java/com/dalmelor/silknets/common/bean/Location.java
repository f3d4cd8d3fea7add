package com.dalmelor.silknets.common.bean;

import java.io.Serializable;

/**
 * 地名对应的经纬度,按地名存在本地数据库里
 */
public class Location implements Serializable {

    private double latitude;

    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
