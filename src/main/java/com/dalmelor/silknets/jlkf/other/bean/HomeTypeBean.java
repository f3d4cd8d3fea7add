/*
 * Gson-mapped category record with four static parse helpers, for one object or a list, from bare
 * JSON or from the value under a key. Fields missing from the JSON keep null or 0.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTypeBean {

    /**
     * id : 9
     * name : 重庆卫视
     * weight : 12
     * createTime : 1500621853000
     * isComment : 0
     * isDeleted : 0
     */

    public int id;
    public String name;
    /**
     * picture is absent from the sample, so it stays null when the server omits it.
     */
    public String picture;
    public int weight;
    /**
     * A String here, unlike the long used by the other beans; Gson reads the sample number
     * 1500621853000 as that digit text.
     */
    public String createTime;
    public int isComment;
    public int isDeleted;

    public static HomeTypeBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeTypeBean.class);
    }

    public static HomeTypeBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // An absent key throws JSONException, which is caught below so that the method returns
            // null.
            return new Gson().fromJson(jsonObject.getString(key), HomeTypeBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<HomeTypeBean> arrayHomeTypeBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<HomeTypeBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<HomeTypeBean> arrayHomeTypeBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<HomeTypeBean>>() {
            }.getType();

            // On a missing key the method falls through to an empty list; malformed array text
            // still raises Gson's unchecked exception.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<HomeTypeBean>();
    }

}
