/*
 * Gson-mapped carousel entry with four static parse helpers: one object or a list, from bare JSON
 * or from the value under a key. Fields missing from the JSON keep their Java defaults, null for
 * strings and 0 for numbers.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarouseBean {

    /**
     * id : 9
     * categoryId : 1
     * name : 测试71
     * vId : 00143f4eb13f325a2af4a3b537162adf
     * commentNum : 7
     * clickNum : 13
     * describe : 说的是
     * videoTime : 143300
     * jumpUrl : 1
     * isDeleted : 0
     */

    public int id;
    public int categoryId;
    public String name;
    /**
     * videoUrl, pictureGif and url are absent from the sample payload, so each stays null when the
     * server omits it.
     */
    public String videoUrl;
    public String vId;
    public int commentNum;
    public int clickNum;
    public String pictureGif;
    public String describe;
    /**
     * A long, so values past the int range are accepted as well as the sample's 143300.
     */
    public long videoTime;
    public String url;
    public String jumpUrl;
    public int isDeleted;

    /**
     * Only id has an accessor pair; every other field is read and written directly.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static CarouseBean objectFromData(String str) {

        return new Gson().fromJson(str, CarouseBean.class);
    }

    public static CarouseBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // If the key is absent, getString throws JSONException, which is caught below so that
            // the method returns null.
            return new Gson().fromJson(jsonObject.getString(key), CarouseBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<CarouseBean> arrayCarouseBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<CarouseBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<CarouseBean> arrayCarouseBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<CarouseBean>>() {
            }.getType();

            // If the key is missing, this falls through to an empty list, but malformed array text
            // raises Gson's unchecked JsonSyntaxException instead.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<CarouseBean>();
    }

}
