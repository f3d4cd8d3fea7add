/*
 * Body of a request that publishes a track (footprint): a description, the latitude and longitude
 * where it was posted, the city and country, and its photos. It has setters only; it is filled
 * field by field and then serialized, and nothing in it is read back.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发布足迹时提交的内容
 */
public class PublishTrack implements Serializable {
    private String description;         //描述
    private double lat;                 //发布位置纬度
    private double lon;                 //发布位置经度
    private String city;                //城市
    private String country;             //国家
    /**
     * Each image carries its own coordinates, which may differ from the post position in lat and
     * lon.
     */
    private List<TrackImage> images;    //照片

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Keeps the caller's list, not a copy, so later changes to that list change what is sent.
     */
    public void setImages(List<TrackImage> images) {
        this.images = images;
    }
}
