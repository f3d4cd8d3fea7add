package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * A poi in a day of a trip. Besides the server's fields it carries display fields for the flat
 * trip lists: poiType (0 city transfer block, 1 day header, 2 a real poi, 3 day footer), the day it
 * belongs to (dayOntrip, from 1) and, for a transfer block, the cities and dates it joins.
 * id is the poi's id in the trip; poiId is the id of the place itself.
 */
public class Poi implements Serializable {
    public String id;
    public String poiId;
    public String cnTitle;
    public String enTitle;
    /**
     * Both start at 0, so an unset location reads as the point 0, 0.
     */
    public double latitude = 0;
    public double longitude = 0;
    /**
     * May be null; toString then prints "null".
     */
    public String[] paths;
    public List<String> imageUrls;
    public String time;
    public String location;

    /**
     * Defaults to 0, the transfer block, so a poi built without setting it is shown as a transfer
     * block.
     */
    public int poiType;
    /**
     * Counts from 1, so 0 means it was never set.
     */
    public int dayOntrip;
    /**
     * Used only when poiType is 0; the other types leave these four null.
     */
    public String startCityName;
    public String startCityDate;
    public String endCityName;
    public String endCityDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getCnTitle() {
        return cnTitle;
    }

    public void setCnTitle(String cnTitle) {
        this.cnTitle = cnTitle;
    }

    public String getEnTitle() {
        return enTitle;
    }

    /**
     * The underscore accessors read and write the same fields as the camel-case ones, so either
     * naming reaches one title.
     */
    public String getCn_title() {
        return cnTitle;
    }

    public String getEn_title() {
        return enTitle;
    }

    public void setCn_title(String cnTitle) {
        this.cnTitle = cnTitle;
    }

    public void setEn_title(String enTitle) {
        this.enTitle = enTitle;
    }

    public void setEnTitle(String enTitle) {
        this.enTitle = enTitle;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Returns the same list as getImageUrls, not a copy.
     */
    public List<String> getImage_urls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // Leaves out imageUrls and the transfer block's cities and dates.
        return "Poi{" +
                "id='" + id + '\'' +
                ", poiId='" + poiId + '\'' +
                ", cnTitle='" + cnTitle + '\'' +
                ", enTitle='" + enTitle + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", paths=" + Arrays.toString(paths) +
                ", time='" + time + '\'' +
                ", location='" + location + '\'' +
                ", poiType=" + poiType +
                ", dayOntrip=" + dayOntrip +
                '}';
    }
}
