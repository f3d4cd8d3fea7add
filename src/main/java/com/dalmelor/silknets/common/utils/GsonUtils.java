/*
 * Wraps one lazily created Gson that serializes null fields, and uses it to convert objects to
 * JSON, JSON to objects, and JSON arrays to Lists.
 */
package com.dalmelor.silknets.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson工具
 */
public class GsonUtils {

    private static Gson gson;

    public static Gson getInstance() {
        if (gson == null) {
            // serializeNulls writes null fields as null instead of leaving them out.
            gson = new GsonBuilder().serializeNulls().create();
        }
        return gson;
    }

    /**
     * 对象转json字符串
     */
    public static String createJsonStr(Object object) {
        return getInstance().toJson(object);
    }

    /**
     * json字符串转对象
     */
    public static <T> T changeGsonToBean(String json, Class<T> cls) {
        return getInstance().fromJson(json, cls);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return changeGsonToBean(json, cls);
    }

    /**
     * json数组字符串转List
     */
    public static <T> List<T> changeGsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        // getAsJsonArray throws IllegalStateException when the top-level value is not an array.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            // Elements are converted one at a time so that the element type comes from cls, which
            // a generic List type cannot carry at run time.
            list.add(getInstance().fromJson(element, cls));
        }
        return list;
    }
}
