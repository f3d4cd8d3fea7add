/*
 * Read-only holder for one sight search hit, with no setters, so its private fields are set only
 * by reflection and absent values stay 0 or null.
 */
package com.dalmelor.silknets.newproject.bean;

import java.util.List;

/**
 * A sight found by the home search, with its city, kinds and rank.
 */
public class SearchPoiBean {

    private String id;
    private String attractionName;
    private String city;
    /**
     * A list, so one sight can carry several kinds, where PoiMapItemBean keeps a single
     * attractionTypeStr.
     */
    private List<String> attractionType;
    private int allRank;
    private List<String> imageUrls;
    private int searchTotalDataCount;

    public String getId() {
        return id;
    }

    public String getAttractionName() {
        return attractionName;
    }

    public String getCity() {
        return city;
    }

    public List<String> getAttractionType() {
        return attractionType;
    }

    public int getAllRank() {
        return allRank;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getSearchTotalDataCount() {
        return searchTotalDataCount;
    }
}
