/*
 * Reads single values out of JSON text with org.json. Converts between org.json arrays or objects
 * and classes by going through their JSON text and the shared Gson from GsonUtils. Each getter
 * parses the whole string again on every call.
 */
package com.dalmelor.silknets.common.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * org.json与实体类之间的转换工具
 */
public class JSONUtils {

    public static JSONObject getJsonObject(String json) throws JSONException {
        return new JSONObject(json);
    }

    /**
     * 取json里key对应的字符串,没有这个key时抛出JSONException
     */
    public static String getString(String json, String key) throws JSONException {
        return new JSONObject(json).getString(key);
    }

    public static int getInt(String json, String key) throws JSONException {
        return new JSONObject(json).getInt(key);
    }

    public static JSONArray getJsonArray(String json, String key) throws JSONException {
        return new JSONObject(json).getJSONArray(key);
    }

    public static boolean JsonArrayNotEmpty(JSONArray jsonArray) {
        return jsonArray != null && jsonArray.length() > 0;
    }

    public static <T> List<T> JsonArray2List(JSONArray jsonArray, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        if (jsonArray == null) {
            // A null array gives an empty list, not null.
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is turned back into text and parsed by Gson, so nested objects bind to
            // the fields of cls.
            list.add(GsonUtils.getInstance().fromJson(jsonArray.opt(i).toString(), cls));
        }
        return list;
    }

    public static <T> T JsonObject2Bean(JSONObject jsonObject, Class<T> cls) {
        return GsonUtils.getInstance().fromJson(jsonObject.toString(), cls);
    }

    public static JSONArray List2JsonArray(List<?> list) throws JSONException {
        // The list is first serialized by Gson, so field names follow Gson's rules, and the text
        // is then parsed back into an org.json array.
        return new JSONArray(GsonUtils.createJsonStr(list));
    }
}
