/*
 * Turns JSON text into TourBean records, each wrapping a nested SourceBean of detail fields, using
 * Gson for binding and org.json only to pull out a value by key first. Both types offer the same
 * four parsers: whole text to one object, whole text to a list, and the same two after extracting
 * a named key from a top-level object. The keyed parsers turn a JSONException into null or an
 * empty list. TourBean's plain list parser also returns an empty list for empty input or any
 * exception. The remaining plain parsers pass Gson errors straight to the caller.
 */
package com.dalmelor.silknets.jlkf.other.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TourBean {

    public String _index;
    public String _type;
    public String _id;
    public String _score;
    /**
     * Gson fills this from the nested object under the JSON key _source and leaves it null when
     * that key is absent.
     */
    public SourceBean _source;
    public String id;

    /**
     * Gson binds each field by its exact name, case included, so keys such as BgImg or PoiList
     * must match the JSON exactly; numeric-looking values like Price or Likes are kept as strings
     * and need parsing before any arithmetic.
     */
    public static class SourceBean {

        public String id;
        public String url;
        public String title;
        public String digest;
        public String host;
        public String describe;
        public String tstamp;
        public String BgImg;
        public String UserImg;
        public String UserName;
        public String PublishTime;
        public String TravelTime;
        public String PeopleNum;
        public String Month;
        public String Days;
        public String Category;
        public String Place;
        public String Price;
        public String boost;
        public String Browses;
        public String Replys;
        public String Likes;
        public String Plays;
        public String Destination;
        public String Nation;
        public String PoiList;
        public String type_id;
        public String PageCategory;
        public String Rating;
        /**
         * The only list field; Gson builds it from a JSON array of strings.
         */
        public List<String> ImageList;

        public static SourceBean objectFromData(String str) {

            return new Gson().fromJson(str, SourceBean.class);
        }

        public static SourceBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                // getString throws JSONException for a missing key, which lands in the catch and
                // yields null; a nested object comes back as its JSON text, which Gson then parses
                // again.
                return new Gson().fromJson(jsonObject.getString(key), SourceBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<SourceBean> arraySourceBeanFromData(String str) {

            // The anonymous TypeToken subclass keeps the generic element type, so Gson creates
            // SourceBean items instead of generic maps.
            Type listType = new TypeToken<ArrayList<SourceBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<SourceBean> arraySourceBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<SourceBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

    }

    public static TourBean objectFromData(String str) {

        return new Gson().fromJson(str, TourBean.class);
    }

    public static TourBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), TourBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when the outer text is not a JSON object or lacks the key.
        return null;
    }

    public static List<TourBean> arrayTourBeanFromData(String str) {
        try {
            Type listType = new TypeToken<ArrayList<TourBean>>() {
            }.getType();
            // Null or empty input short-circuits to an empty list; other failures, including Gson
            // syntax errors, fall into the catch and also give an empty list.
            if (!TextUtils.isEmpty(str))
                return new Gson().fromJson(str, listType);
            else
                return new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();

    }

    public static List<TourBean> arrayTourBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<TourBean>>() {
            }.getType();

            // Unlike the plain overload, only JSONException is caught here, so malformed JSON
            // under the key still throws from Gson.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
