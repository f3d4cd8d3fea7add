package com.dalmelor.silknets.common.bean;

/**
 * 一个经纬度坐标
 */
public class Gps {

    private double wgLat;

    private double wgLon;

    public Gps(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    @Override
    public String toString() {
        return wgLat + "," + wgLon;
    }
}
