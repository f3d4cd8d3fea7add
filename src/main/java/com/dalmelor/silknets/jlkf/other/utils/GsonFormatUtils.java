/*
 * Converts JSON text to an object of a given class through one lazily created shared instance;
 * json2Been returns null for null input and otherwise parses with a new Gson each call.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import com.google.gson.Gson;

public class GsonFormatUtils {
    private  static  GsonFormatUtils instance;


    private GsonFormatUtils() {
    }


    /**
     * The null check runs again inside the lock so two threads that both saw null create only one
     * instance.
     */
    public static GsonFormatUtils getInstance() {
        if (instance == null) {
            synchronized (GsonFormatUtils.class){
                if (instance==null){
                    instance = new GsonFormatUtils();
                }
            }
        }
        return instance;
    }

    public <T extends Object> T json2Been(String jsonString, Class<T> tClass) {
        T t = null;
        if (jsonString != null) {
            t = new Gson().fromJson(jsonString, tClass);
        }
        return t;
    }
}
