/*
 * Gson-mapped gift entry with four static parse helpers, for one object or a list, from bare JSON
 * or from the value under a key. Keyed parsing falls back to null or an empty list when the key is
 * missing.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftListBean {

    /**
     * giftId : 1
     * giftName : aBSbCdsdDsE
     * giftPrice : 12
     * giftPicture : sdDSsdCSdsESD
     * giftType : 1
     * createTime : 1500908434000
     * giftState : 0
     */

    public int giftId;
    public String giftName;
    /**
     * An int, so a fractional price such as 12.5 in the JSON makes Gson throw JsonSyntaxException.
     */
    public int giftPrice;
    public String giftPicture;
    public int giftType;
    /**
     * A long because sample values such as 1500908434000 exceed the int range.
     */
    public long createTime;
    public int giftState;

    public static GiftListBean objectFromData(String str) {

        return new Gson().fromJson(str, GiftListBean.class);
    }

    public static GiftListBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // An absent key throws JSONException here; it is caught, and null is returned.
            return new Gson().fromJson(jsonObject.getString(key), GiftListBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<GiftListBean> arrayGiftListBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<GiftListBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<GiftListBean> arrayGiftListBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<GiftListBean>>() {
            }.getType();

            // Malformed array text is not caught, and Gson's unchecked exception propagates to the
            // caller.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<GiftListBean>();
    }

}
