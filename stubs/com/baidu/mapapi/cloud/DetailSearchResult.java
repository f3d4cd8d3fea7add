/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.cloud.DetailSearchResult: the answer to
 * an LBS cloud detail search request. Only its status is read from the JSON answer (-1 when it has none).
 */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailSearchResult {
    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.optInt("status", -1);
    }
}
