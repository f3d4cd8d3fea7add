/*
 * Binds JSON into a video category record: a type id, a type name and a list of
 * RecommendListBean.VideoBean items. It uses the same four Gson parsers as the other beans, plain
 * or keyed and single or list. Keyed parsers return null or an empty list on JSONException, while
 * plain ones let Gson errors reach the caller.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeVideoBean {

    public int typeId;
    public String typeName;
    /**
     * The element type comes from RecommendListBean, so each JSON item must match that class's
     * fields.
     */
    public List<RecommendListBean.VideoBean> videos;

    public static WeVideoBean objectFromData(String str) {

        return new Gson().fromJson(str, WeVideoBean.class);
    }

    public static WeVideoBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), WeVideoBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<WeVideoBean> arrayWeVideoBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<WeVideoBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<WeVideoBean> arrayWeVideoBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<WeVideoBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

}
