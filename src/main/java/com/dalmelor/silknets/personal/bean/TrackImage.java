/*
 * One photo of a track, with the URL it got after upload and the latitude and longitude where it
 * was taken. It has setters only and is serialized inside PublishTrack.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

/**
 * 足迹中的一张照片及其拍摄位置
 */
public class TrackImage implements Serializable {
    private String imgUrl;      //上传后的图片地址
    private double lat;         //纬度
    private double lon;         //经度

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
