/*
 * Plain data holder for one entry shown by SurroundPoiAdapter, exposing each field both directly
 * and through a getter and setter; no field has a default, so all start null.
 */
package com.dalmelor.silknets.poi.bean;

import java.util.List;

public class SurroundPOIBean {
    public String id;
    public String category;
    public String en_title;
    public String cn_title;
    public String location;
    public List<String> paths;
    /**
     * Must be set before the bean reaches SurroundPoiAdapter, whose getView calls size() on it.
     */
    public List<String> image_urls;

    public void setId(String id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }

    public void setCn_title(String cn_title) {
        this.cn_title = cn_title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    /**
     * Stores the given list itself, so later changes to that list show through the bean.
     */
    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getEn_title() {
        return en_title;
    }

    public String getCn_title() {
        return cn_title;
    }

    public String getLocation() {
        return location;
    }

    public List<String> getPaths() {
        return paths;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }
}
