/*
 * Holds one carousel entry parsed from JSON by Gson, which fills each public field from the JSON
 * key of the same name. Four static factories cover a single object or a list, read either from
 * the whole text or from the value stored under one key of an outer JSON object.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCarouseBean {

    public int id;
    public String pictureUrl;
    public String roomId;
    public int isDeleted;
    public int liveType;
    public int isFocus;
    public String describe;
    public int broadId;
    public String name;
    public String userId;
    public String jumpUrl;
    public String nickName;
    public String avatar;

    /**
     * Returns null when str is null; keys absent from the JSON leave their fields at 0 or null.
     */
    public static LiveCarouseBean objectFromData(String str) {

        return new Gson().fromJson(str, LiveCarouseBean.class);
    }

    public static LiveCarouseBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), LiveCarouseBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The anonymous TypeToken subclass keeps ArrayList<LiveCarouseBean> after erasure, so Gson
     * builds beans rather than maps for each element.
     */
    public static List<LiveCarouseBean> arrayLiveCarouseBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<LiveCarouseBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<LiveCarouseBean> arrayLiveCarouseBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<LiveCarouseBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


}
