/*
 * Decodes a record with Gson together with its liveBroad list, whose elements Gson builds as
 * LiveBroadBean because the field's generic type is kept in the class. The outer and nested
 * classes each have the same four static factories: one bean or a list, taken from the whole text
 * or from the value under a key of an outer object. Field names must match JSON keys exactly.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveSignBean {

    public int id;
    public String name;
    public String picture;
    public int weight;
    public int isComment;
    public int isDeleted;
    public long createTime;
    public long updateTime;
    /**
     * palyNumber is int here but String in LiveBroadBean, so the same key is read as a number in
     * one class and as text in the other.
     */
    public int palyNumber;
    /**
     * Null when the JSON has no liveBroad key; an empty JSON array gives an empty list.
     */
    public List<LiveBroadBean> liveBroad;

    public static LiveSignBean objectFromData(String str) {

        return new Gson().fromJson(str, LiveSignBean.class);
    }

    public static LiveSignBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), LiveSignBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<LiveSignBean> arrayLiveSignBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<LiveSignBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Unlike the single-object form, a JSONException here yields an empty list, so callers can
     * iterate without a null check; malformed JSON under the key still throws Gson's exception,
     * since only JSONException is caught.
     */
    public static List<LiveSignBean> arrayLiveSignBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<LiveSignBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Static, so Gson can create it without an enclosing LiveSignBean, and its factories can be
     * called on their own.
     */
    public static class LiveBroadBean {

        public int id;
        public int liveType;
        public String hostId;
        public String hostName;
        public String hostPicture;
        public String liveTitle;
        public String liveName;
        public String liveContent;
        public String liveToken;
        public String liveKey;
        public String liveAddr;
        public String rmtpPullUrl;
        public String hdlPullUrl;
        public String hlsPullUrl;
        public String pushUrl;
        public int isDeleted;
        public String palyNumber;
        public int addPalyNumber;
        public int prizeNum;
        public int clickNum;
        public int attentionNum;
        public String sign;
        public String roomId;
        public String shotPlayUrl;
        public String liveSignName;
        public String pictureUrl;
        public String addName;
        /**
         * Takes JSON true or false; a missing key leaves it false.
         */
        public boolean addIsRecommend;
        /**
         * broadTime, isComment and liveNickname are Object, so their runtime type follows the
         * JSON: a Double for numbers, a String for text, null when absent.
         */
        public Object broadTime;
        public String isFocus;
        public String signName;
        public String liveTime;
        public String userId;
        public int liveStatus;
        public Object isComment;
        public Object liveNickname;
        public long updateTime;
        public long createTime;

        public static LiveBroadBean objectFromData(String str) {

            return new Gson().fromJson(str, LiveBroadBean.class);
        }

        public static LiveBroadBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), LiveBroadBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<LiveBroadBean> arrayLiveBroadBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<LiveBroadBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<LiveBroadBean> arrayLiveBroadBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<LiveBroadBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }


    }
}
