/*
 * Holds one searched video as plain public fields, and arraySearchBeanFromData turns a JSON array
 * string into a list of them with Gson.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A video found by the search, an entry of data.params.videos.
 */
public class SearchBean {
    public String id;
    public String name;
    public String picture;
    public String videoUrl;
    public int commentNum;
    public int clickNum;

    public static List<SearchBean> arraySearchBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<SearchBean> type argument, which
        // erasure would otherwise drop.
        Type listType = new TypeToken<ArrayList<SearchBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
