package com.dalmelor.silknets.newproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A destination found by the home search: name, country path, images and number of sights.
 */
public class SearchLocationBean implements Serializable {

    /**
     * Serializable, unlike the other search beans, so it can travel in an Intent. For that to
     * work, the lists must themselves be serializable.
     */
    private String cnTitle;
    private List<String> paths;
    private List<String> imageUrls;
    private int poiCount;
    private int searchTotalDataCount;

    public String getCnTitle() {
        return cnTitle;
    }

    public List<String> getPaths() {
        return paths;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getPoiCount() {
        return poiCount;
    }

    public int getSearchTotalDataCount() {
        return searchTotalDataCount;
    }
}
