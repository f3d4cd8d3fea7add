/*
 * Serializable city model with an id, two titles, image URLs and a flag used by the city picking
 * screens.
 */
package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A city of a trip, as the data server lists it. seletable marks a city that is already chosen on
 * the city picking screens.
 */
public class City implements Serializable {
    private String id;
    private String cnTitle;
    private String enTitle;
    /**
     * Starts as an empty list, so a city built here has a non-null image list unless setImageUrls
     * passes null.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Defaults to false until setSeletable marks the city as chosen.
     */
    private boolean seletable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setEnTitle(String enTitle) {
        this.enTitle = enTitle;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public boolean isSeletable() {
        return seletable;
    }

    public void setSeletable(boolean seletable) {
        this.seletable = seletable;
    }

    @Override
    public String toString() {
        // Lists the id, both titles and the image URLs only; seletable is left out.
        return "City{" +
                "id='" + id + '\'' +
                ", cnTitle='" + cnTitle + '\'' +
                ", enTitle='" + enTitle + '\'' +
                ", imageUrls=" + imageUrls +
                '}';
    }
}
