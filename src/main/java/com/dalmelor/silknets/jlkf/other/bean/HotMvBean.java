/*
 * Gson-mapped video record with four static parse helpers, for one object or a list, from bare
 * JSON or from the value under a key. HotMvBean lists produced here are what
 * NewRecommendView.loadRecommendMvs receives.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotMvBean {

    /**
     * id : 28
     * name : 方言
     * videoUrl : null
     * note : null
     * clickNum : 0
     * commentNum : 0
     * weight : 0
     * videoType : 0
     * userId : null
     * createTime : 1500001240000
     * updateTime : 1500010247000
     * isfocus : null
     * isDeleted : 0
     * videoTime : 0
     */

    public int id;
    public String name;
    public String videoUrl;
    /**
     * picture is absent from the sample, so it stays null when the server omits it.
     */
    public String picture;
    public String note;
    public int clickNum;
    public int commentNum;
    public int weight;
    public int videoType;
    /**
     * A String; the sample's null leaves it null, and a numeric id would arrive as digit text.
     */
    public String userId;
    public long createTime;
    public long updateTime;
    /**
     * Typed Object, so a JSON null stays null and a number such as 1 becomes Double 1.0; check the
     * type before comparing it.
     */
    public Object isfocus;
    public int isDeleted;
    /**
     * A long, so values past the int range fit alongside the sample's 0.
     */
    public long videoTime;

    public static HotMvBean objectFromData(String str) {

        return new Gson().fromJson(str, HotMvBean.class);
    }

    public static HotMvBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // An absent key throws JSONException, which is caught below so that the method returns
            // null.
            return new Gson().fromJson(jsonObject.getString(key), HotMvBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<HotMvBean> arrayHotMvBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<HotMvBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<HotMvBean> arrayHotMvBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<HotMvBean>>() {
            }.getType();

            // Malformed array text raises Gson's unchecked exception here, which the JSONException
            // catch does not cover.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a JSONException, such as a missing key, so callers get an empty list
        // rather than null.
        return new ArrayList<HotMvBean>();
    }

}
