/*
 * Carries one user record decoded by Gson from JSON, with every field public and named after its
 * JSON key. Most fields are String, so a number or boolean in the JSON is kept as its text, while
 * the Object fields take whatever Gson's default mapping yields. Static factories read one bean or
 * a list, from the whole text or from one key's value.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePersonsBean {

    public String uid;
    public String weixinUnionid;
    public String weixinId;
    public String source;
    public String userIp;
    public String icloudToken;
    public String isHost;
    public String parentWeixinUnionid;
    public String regKey;
    public String status;
    /**
     * moneyId is Object, so Gson gives a Double for a JSON number, a String for text and a map for
     * a nested object; callers must check the type before casting.
     */
    public Object moneyId;
    public String money;
    public String sex;
    public String createAt;
    public String updateAt;
    public int autonymState;
    public String email;
    public String mobile;
    public int isDeleted;
    public String emailcode;
    public String passcode;
    public String mobilecode;
    public Object password;
    public String username;
    public String selfhoodSign;
    public String platform;
    public String nickname;
    public String avatar;

    public static LivePersonsBean objectFromData(String str) {

        return new Gson().fromJson(str, LivePersonsBean.class);
    }

    /**
     * Parses str as an org.json object, reads the value under key as text, then hands that text to
     * Gson; a JSONException is printed and null returned.
     */
    public static LivePersonsBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), LivePersonsBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<LivePersonsBean> arrayLivePersonsBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<LivePersonsBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<LivePersonsBean> arrayLivePersonsBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<LivePersonsBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


}
