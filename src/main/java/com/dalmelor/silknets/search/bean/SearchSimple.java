/*
 * Holds one search hit as public fields whose defaults are empty strings and an empty list, so a
 * key missing from the answer reads as blank instead of null. The getters and setters only read
 * and write those fields.
 */
package com.dalmelor.silknets.search.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One searched place (city, country, poi or note) in short form; the field names are the JSON
 * keys. select marks a result the user has picked.
 */
public class SearchSimple implements Serializable {
    public String id = "";
    public String type = "";
    public String cn_title = "";
    public String en_title = "";
    public String location = "";
    public String nation = "";
    public List<String> image_urls = new ArrayList<String>();
    /**
     * Unlike the public data fields it is private, starts as false, and is reached through
     * isSelect and setSelect.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getCn_title() {
        return cn_title;
    }

    public void setCn_title(String cn_title) {
        this.cn_title = cn_title;
    }

    public String getEn_title() {
        return en_title;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }

    public String getLocation() {
        return location;
    }

    public String getNation() {
        return nation;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }

    public void setImage_urls(List<String> image_urls) {
        // Stores the given list as is, so a null argument replaces the empty default with null.
        this.image_urls = image_urls;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
