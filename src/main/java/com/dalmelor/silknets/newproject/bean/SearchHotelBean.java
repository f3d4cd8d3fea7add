/*
 * Read-only holder for one hotel search hit, filled the same way as the other search beans: no
 * setters, so its private fields are set only by reflection, and absent numbers stay 0.
 */
package com.dalmelor.silknets.newproject.bean;

import java.util.List;

/**
 * A hotel found by the home search, with its score, reviews and rank in its city.
 */
public class SearchHotelBean {

    private String id;
    private String hotelName;
    private String city;
    private float commentScore;
    /**
     * An int here, while PoiMapItemBean keeps its commentTotal as a String.
     */
    private int commentTotal;
    private int typeRank;
    private List<String> imageUrls;
    private int searchTotalDataCount;

    public String getId() {
        return id;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCity() {
        return city;
    }

    public float getCommentScore() {
        return commentScore;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getTypeRank() {
        return typeRank;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getSearchTotalDataCount() {
        return searchTotalDataCount;
    }
}
