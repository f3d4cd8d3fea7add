/*
 * Maps one flat record from JSON onto public fields with Gson, matching each JSON key to the field
 * of the same name. Static factories parse one bean or a list, from the whole text or from the
 * value stored under a key of an outer JSON object.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MvDetailBean {

    public int id;
    public String name;
    public String picture;
    public String videoUrl;
    public String note;
    public int weight;
    public int isDeleted;
    public long createTime;
    public long updateTime;
    public String userId;
    public int clickNum;
    public int commentNum;
    /**
     * isfocus is String here but Object in RecommendListBean.VideoBean, so the same key loads
     * differently in the two classes.
     */
    public String isfocus;
    public int videoType;

    public static MvDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, MvDetailBean.class);
    }

    /**
     * A missing key or text that is not an object raises JSONException, which is printed and
     * turned into null.
     */
    public static MvDetailBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), MvDetailBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<MvDetailBean> arrayMvDetailBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<MvDetailBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<MvDetailBean> arrayMvDetailBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<MvDetailBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


}
