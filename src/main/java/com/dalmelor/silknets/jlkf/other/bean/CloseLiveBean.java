/*
 * Gson-mapped record of a live session, parsed by the same four static helpers used by the other
 * beans. Many fields are typed Object because the sample payload shows null for them. For such a
 * field Gson yields null, a String, a Double for any number, or a map for a nested object, so
 * readers must check the runtime type before casting.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseLiveBean {


    /**
     * id : 46
     * hostName : null
     * liveName : test
     * liveNickname : null
     * liveTime : null
     * liveTitle : null
     * liveAddr : null
     * liveType : 1
     * liveStatus : 0
     * liveContent : null
     * liveSignName : null
     * isComment : null
     * sign : 1
     * signName : null
     * prizeNum : null
     * isDeleted : 0
     * shotPlayUrl : null
     * createTime : 1500883071000
     * updateTime : 1500883071000
     * roomId : 100
     * hostId : 100
     * isFocus : null
     * attentionNum : null
     * palyTime : 3
     * palyNumber : null
     * clickNum : 5
     * pictureUrl : null
     * sumWeMoney : 11
     * userId : null
     * liveToken : null
     * playStart : 2017
     * playEnd : 2017
     */


    public int id;
    /**
     * This field is typed Object, so a JSON 5 arrives as Double 5.0, and casting it to Integer
     * throws ClassCastException.
     */
    public Object hostName;
    public Object hostPicture;
    public String liveName;
    public Object liveNickname;
    public Object liveTime;
    public Object liveTitle;
    public Object liveAddr;
    public int liveType;
    public int liveStatus;
    public Object liveContent;
    public Object liveSignName;
    public Object isComment;
    public int sign;
    public Object signName;
    public Object prizeNum;
    public int isDeleted;
    /**
     * pushUrl, hlsPullUrl, rmtpPullUrl and hdlPullUrl are absent from the sample and stay null
     * when the server omits them.
     */
    public String pushUrl;
    public String hlsPullUrl;
    public String rmtpPullUrl;
    public String shotPlayUrl;
    public String hdlPullUrl;
    public long createTime;
    public long updateTime;
    /**
     * A String even though the sample sends 100; Gson converts the number to the text "100", while
     * hostId remains an int.
     */
    public String roomId;
    public int hostId;
    public Object isFocus;
    public Object attentionNum;
    public int palyTime;
    public Object palyNumber;
    public int clickNum;
    public Object pictureUrl;
    public int sumWeMoney;
    public Object userId;
    public Object liveToken;
    public String liveKey;
    /**
     * A long that holds the sample value 2017 and any larger number; a JSON null here leaves the
     * primitive at 0 rather than failing.
     */
    public long playStart;
    public long playEnd;
    public Object broadTime;


    public static CloseLiveBean objectFromData(String str) {

        return new Gson().fromJson(str, CloseLiveBean.class);
    }

    public static CloseLiveBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // Gson parses the extracted value from text again, so the outer JSON is read twice.
            return new Gson().fromJson(jsonObject.getString(key), CloseLiveBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<CloseLiveBean> arrayCloseLiveBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<CloseLiveBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<CloseLiveBean> arrayCloseLiveBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<CloseLiveBean>>() {
            }.getType();

            // On a JSONException the keyed list variant returns an empty list, where the keyed
            // single-object variant returns null.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<CloseLiveBean>();
    }

}
