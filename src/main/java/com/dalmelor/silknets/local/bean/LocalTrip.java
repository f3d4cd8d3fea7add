package com.dalmelor.silknets.local.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 行程: one stop of a guide service's trip plan (name, description and pictures). Passed
 * between the release screen and the stop editor as an extra.
 */
public class LocalTrip implements Serializable {

    /**
     * 景点名称
     */
    private String pointName;
    /**
     * 景点描述
     */
    private String pointDesc;
    /**
     * 景点图片
     */
    private List<String> imageUrl;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointDesc() {
        return pointDesc;
    }

    public void setPointDesc(String pointDesc) {
        this.pointDesc = pointDesc;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    /**
     * The list travels inside a Serializable extra as it is, so it must be a serializable kind
     * such as ArrayList.
     */
    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }
}
