/*
 * Serializable record for a country or city in the city picker. It exposes id, Chinese title,
 * pinyin and a path list through read-only getters.
 */
package com.dalmelor.silknets.common.picker.model;

import java.io.Serializable;
import java.util.List;

/**
 * 城市选择器里的国家或城市
 */
public class CityInfoBean implements Serializable {

    private String id;

    private String cn_title;

    private String pinyin;

    /**
     * 所属路径,如城市的第一项是它所在的国家
     */
    private List<String> paths;

    public String getId() {
        return id;
    }

    public String getCn_title() {
        return cn_title;
    }

    public String getPinyin() {
        return pinyin;
    }

    public List<String> getPaths() {
        return paths;
    }

    @Override
    public String toString() {
        // Prints all four fields; paths uses the list's own toString, and null fields print as
        // null.
        return "CityInfoBean{id='" + id + "', cn_title='" + cn_title + "', pinyin='" + pinyin + "', paths=" + paths + "}";
    }
}
