/*
 * Gson-mapped ad record with static helpers that parse one object or a list, either from bare JSON
 * or from the value stored under a key of an outer object. The keyed variants return null or an
 * empty list when the outer text is invalid or the key is missing.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdBean {

    /**
     * id : 1
     * adName : 1
     * productId : 3
     * adCode : 4
     * adLink : 5
     * mediaType : 0
     * positionId : 1
     * startTime : 1496226000000
     * endTime : 1496226000000
     */

    public int id;
    public String adName;
    /**
     * A String even though the sample sends a number; Gson reads a JSON number such as 3 into the
     * text "3".
     */
    public String productId;
    public String adCode;
    public String adLink;
    public int mediaType;
    public int positionId;
    /**
     * A long because sample values such as 1496226000000 exceed the int limit of 2147483647.
     */
    public long startTime;
    public long endTime;

    public static AdBean objectFromData(String str) {

        return new Gson().fromJson(str, AdBean.class);
    }

    public static AdBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString throws JSONException for an absent key, which is caught below so that null
            // is returned; a nested object value is passed to Gson as its JSON text.
            return new Gson().fromJson(jsonObject.getString(key), AdBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<AdBean> arrayAdBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps ArrayList<AdBean> at runtime, which a plain class
        // literal would erase.
        Type listType = new TypeToken<ArrayList<AdBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<AdBean> arrayAdBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AdBean>>() {
            }.getType();

            // Malformed array text raises Gson's unchecked JsonSyntaxException, which this catch
            // does not handle.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<AdBean>();
    }

}
