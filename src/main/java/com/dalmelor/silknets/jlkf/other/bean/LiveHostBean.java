/*
 * Maps a record from JSON onto public fields through Gson, which matches keys to field names
 * exactly, so renaming a field stops that key from loading. Static factories parse either the
 * whole text or the value under one key, as one bean or as a list.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveHostBean {

    public int id;
    public String userid;
    public String coverUrl;
    public int status;
    public int liveType;
    public int isDeleted;
    public String name;
    /**
     * createtime and airtime take JSON whole numbers as long, so values beyond int range still
     * load.
     */
    public long createtime;
    public long airtime;
    public int heConcern;
    public int concernNum;

    public static LiveHostBean objectFromData(String str) {

        return new Gson().fromJson(str, LiveHostBean.class);
    }

    public static LiveHostBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), LiveHostBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<LiveHostBean> arrayLiveHostBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<LiveHostBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * On a JSONException, raised when the text is not an object or the key is missing, this prints
     * the trace and returns an empty list instead of null.
     */
    public static List<LiveHostBean> arrayLiveHostBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<LiveHostBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


}
