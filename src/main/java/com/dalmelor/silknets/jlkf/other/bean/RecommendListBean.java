/*
 * Decodes a record with Gson together with its video list, whose elements Gson builds as VideoBean
 * because the field's generic type is retained. The outer class and VideoBean each have the same
 * four static factories: one bean or a list, read from the whole text or from the value under a
 * key of an outer JSON object.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendListBean {

    public int id;
    public String name;
    public String picture;
    public int weight;
    public int isComment;
    public int isDeleted;
    /**
     * createTime is String here while VideoBean uses long, so the outer value is kept as text;
     * Gson also turns a JSON number into its text for this field.
     */
    public String createTime;
    /**
     * Null when the JSON has no video key, so check before iterating.
     */
    public List<VideoBean> video;

    public static RecommendListBean objectFromData(String str) {

        return new Gson().fromJson(str, RecommendListBean.class);
    }

    public static RecommendListBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), RecommendListBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<RecommendListBean> arrayRecommendListBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<RecommendListBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * On JSONException the trace is printed and an empty list returned; Gson's own exception for
     * malformed text under key is not caught.
     */
    public static List<RecommendListBean> arrayRecommendListBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<RecommendListBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


    /**
     * Static nested type, so Gson and the factories need no RecommendListBean instance to create
     * it.
     */
    public static class VideoBean {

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
         * isfocus is Object, so Gson gives a String, Double or map depending on the JSON, or null
         * when absent.
         */
        public Object isfocus;
        public long videoTime;
        public int lwClickNum;
        public int videoType;

        public static VideoBean objectFromData(String str) {

            return new Gson().fromJson(str, VideoBean.class);
        }

        public static VideoBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), VideoBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<VideoBean> arrayVideoBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<VideoBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<VideoBean> arrayVideoBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<VideoBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }


    }
}
