/*
 * Parses JSON in two steps. It first walks the tree and, for each object key found in fieldMap,
 * copies the value under the mapped name; then the shared Gson binds the result to the class. The
 * original keys stay, and a mapped name that is already present is not overwritten.
 */
package com.dalmelor.silknets.common.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson包装: 解析前按映射表(json字段名 -> 类字段名)给每个json对象补上类里的字段名
 */
public class GsonWrapper {

    public static <T> T fromJson(String json, Class<T> cls, Map fieldMap) {
        JsonElement element = new JsonParser().parse(json);
        if (fieldMap != null) {
            mapFields(element, fieldMap);
        }
        return GsonUtils.getInstance().fromJson(element, cls);
    }

    private static void mapFields(JsonElement element, Map fieldMap) {
        if (element == null) {
            return;
        }
        if (element.isJsonArray()) {
            for (JsonElement child : (JsonArray) element) {
                mapFields(child, fieldMap);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            // Keys are collected first so the object is not changed while its entry set is being
            // iterated.
            List<String> keys = new ArrayList<String>();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                keys.add(entry.getKey());
                // Children are mapped before their parent, so a copied value already holds its own
                // mapped names.
                mapFields(entry.getValue(), fieldMap);
            }
            for (String key : keys) {
                Object target = fieldMap.get(key);
                if (target != null && !object.has(String.valueOf(target))) {
                    // Example: with user_name mapped to userName, {"user_name":"a"} becomes
                    // {"user_name":"a","userName":"a"}, and both names share the same value
                    // element.
                    object.add(String.valueOf(target), object.get(key));
                }
            }
        }
    }
}
