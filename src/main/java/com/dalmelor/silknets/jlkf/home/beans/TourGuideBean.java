/*
 * Holds a tour-guide product parsed from JSON by Gson, with the same four static parser shapes as
 * the other beans: the whole string or the value under a key, one object or a list. Gson fills
 * fields by exact name, so JSON keys such as _id and __v must match these field names. Nested
 * tripPlan entries become TripPlanBean objects through the field's declared type, not through the
 * nested class's own helpers.
 */
package com.dalmelor.silknets.jlkf.home.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TourGuideBean {

    public boolean crawled;
    public String iconUrl;
    public double price;
    public String name;
    public String description;
    public String meetPlace;
    public String feeContain;
    public String feeNotContain;
    public String updateTime;
    public double savedraft;
    public double comment;
    public double ownerRate;
    public String gender;
    /**
     * Integer fields reject fractional JSON numbers during parsing, while the double fields accept
     * both whole and fractional values.
     */
    public int age;
    public double replyConut;
    public int productType;
    public int status;
    public int days;
    public String _id;
    public int preDays;
    public String city;
    public double lat;
    public int isOnline;
    public double __v;
    public double lon;
    public double version;
    public int isAuth;
    public String userId;
    public List<String> images;
    public List<TripPlanBean> tripPlan;
    /**
     * Gson fills lists with an unspecified element type with generic values: strings, Double for
     * numbers, and maps for objects.
     */
    public List<?> email;
    public List<?> wechat;
    public List<?> qq;
    public List<String> phone;

    public static TourGuideBean objectFromData(String str) {

        return new Gson().fromJson(str, TourGuideBean.class);
    }

    public static TourGuideBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), TourGuideBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing key or malformed outer JSON ends here with null after the stack trace is
        // printed.
        return null;
    }

    public static List<TourGuideBean> arrayTourGuideBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<TourGuideBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<TourGuideBean> arrayTourGuideBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<TourGuideBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list variant returns an empty list instead of null on the same failures, so callers
        // can iterate without a null check.
        return new ArrayList<>();
    }

    /**
     * Describes one stop of the trip plan; its static parsers mirror the outer class's four and
     * can parse a trip-plan array on its own.
     */
    public static class TripPlanBean {

        public String pointDesc;
        public String pointName;
        public List<String> imageUrl;

        public static TripPlanBean objectFromData(String str) {

            return new Gson().fromJson(str, TripPlanBean.class);
        }

        public static TripPlanBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), TripPlanBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<TripPlanBean> arrayTripPlanBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<TripPlanBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<TripPlanBean> arrayTripPlanBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<TripPlanBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }
    }
}
