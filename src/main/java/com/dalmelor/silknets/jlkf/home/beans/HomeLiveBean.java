/*
 * Maps a live-stream record from JSON onto public fields by field name through Gson, with four
 * static parsers: one object or a list, each read from the whole string or from the text stored
 * under one key of an outer object. Only the keyed parsers catch JSONException; they return null
 * for one object or an empty list.
 */
package com.dalmelor.silknets.jlkf.home.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeLiveBean {

    public String liveName;
    public int id;
    public String shotPlayUrl;
    public String roomId;
    public long createTime;
    public long updateTime;
    public int clickNum;
    public String rmtpPullUrl;
    public int isDeleted;
    public String hostPicture;
    public int liveType;
    public int liveStatus;
    public String hdlPullUrl;
    public String hlsPullUrl;
    public int hostId;
    public String hostName;
    public String pushUrl;
    public String isFocus;


    public static HomeLiveBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeLiveBean.class);
    }

    public static HomeLiveBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString throws JSONException when the key is absent; Gson's own parse errors are
            // not JSONException, so they propagate out of this method.
            return new Gson().fromJson(jsonObject.getString(key), HomeLiveBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<HomeLiveBean> arrayHomeLiveBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // HomeLiveBean elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<HomeLiveBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<HomeLiveBean> arrayHomeLiveBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<HomeLiveBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
