package com.dalmelor.silknets.search.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A city or country found by a destination search; the field names are the JSON keys.
 */
public class DestinationSearch implements Serializable {
    /**
     * Fields start as empty strings and an empty list, so the getters of a fresh instance return
     * no null.
     */
    public String id = "";
    public String type = "";
    public String cn_title = "";
    public String en_title = "";
    public List<String> image_urls = new ArrayList<String>();

    public String getId() {
        return id;
    }

    public String getCn_title() {
        return cn_title;
    }

    public String getEn_title() {
        return en_title;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }
}
