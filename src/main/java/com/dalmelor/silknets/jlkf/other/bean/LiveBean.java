package com.dalmelor.silknets.jlkf.other.bean;

import com.google.gson.Gson;

/**
 * A live stream's details, from the "data" of the stream info request (asked by liveName and
 * sign).
 */
public class LiveBean {
    public static LiveBean objectFromData(String str) {

        // Parses str with a new Gson on each call; malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(str, LiveBean.class);
    }
}
