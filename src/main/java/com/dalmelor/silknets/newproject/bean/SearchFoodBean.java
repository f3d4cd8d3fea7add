/*
 * Read-only holder for one restaurant search hit: it has no setters and no constructor arguments,
 * so its private fields can be filled only by reflection. Ints and the float stay 0 and the
 * strings and list stay null for any value that is never filled.
 */
package com.dalmelor.silknets.newproject.bean;

import java.util.List;

/**
 * A restaurant found by the home search, with its style, score and rank in its city.
 */
public class SearchFoodBean {

    private String id;
    private String title;
    private String city;
    private String style;
    private float commentScore;
    /**
     * allRankNum and typeRank are separate ranks; nothing here relates one to the other.
     */
    private int allRankNum;
    private int typeRank;
    private List<String> imageUrls;
    private int searchTotalDataCount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCity() {
        return city;
    }

    public String getStyle() {
        return style;
    }

    public float getCommentScore() {
        return commentScore;
    }

    public int getAllRankNum() {
        return allRankNum;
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
