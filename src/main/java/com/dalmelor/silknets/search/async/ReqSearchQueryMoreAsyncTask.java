/*
 * Sends one POST search for each comma-separated term in the "searchQuery" parameter and merges
 * the point-of-interest hits from all responses into four category lists. For each term it builds
 * a fresh parameter map, prepares the inherited request body from it and runs the call
 * synchronously on the client from OkHttpUtils. On a successful response it walks the "searched"
 * JSON array and turns each entry's "object" into a bean chosen by the entry's "type". The spot,
 * food, shop and entertainment fields persist across the loop, so each term's hits are appended to
 * the earlier ones. The inherited result map is pointed at these lists again after every parsed
 * response.
 */
package com.dalmelor.silknets.search.async;

import android.text.TextUtils;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dalmelor.silknets.base.async.BaseReqAsyncTask;
import com.dalmelor.silknets.common.interfaces.WhenAsyncTaskFinished;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.search.bean.DestinationSearch;
import com.dalmelor.silknets.search.bean.NoteSearchBean;
import com.dalmelor.silknets.search.bean.PoiSearchResultBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReqSearchQueryMoreAsyncTask extends BaseReqAsyncTask {
    private final static String TAG = "ReqSearchQueryAsyncTask";


    /**
     * These accumulators are shared by every term in one run and are never cleared. For terms
     * "A,B", where A yields two spots and B yields one, spot ends with three entries.
     */
    List<PoiSearchResultBean> spot = new ArrayList<>();
    List<PoiSearchResultBean> food = new ArrayList<>();
    List<PoiSearchResultBean> shop = new ArrayList<>();
    List<PoiSearchResultBean> entertainment = new ArrayList<>();

    public ReqSearchQueryMoreAsyncTask(String url, Map<String, Object> urlMap, Map<String, Object> parameterMap, WhenAsyncTaskFinished whenAsyncFinishedCallBack) {
        super(url, urlMap, parameterMap, whenAsyncFinishedCallBack);
    }

    @Override
    protected void doInAsyncTask() {
        OkHttpClient okkHttpClient = OkHttpUtils.getInstance();
        Request request;
        Response response = null;
        // Precondition: postParameter must hold a String under "searchQuery". Splitting on commas
        // means "Paris,Rome" sends two requests, while a value with no comma sends exactly one.
        String mCity = (String) postParameter.get("searchQuery");
        String[] mCitys = mCity.split(",");
        for (int j = 0; j < mCitys.length; j++) {
            // A new map is built for each term, so each request carries only that single term and
            // not the whole comma list.
            Map<String, Object> postMap = new HashMap<>();
            postMap.put("searchQuery", mCitys[j]);
            // This must run before the builder reads body, which is the inherited field the
            // request posts for this term.
            getPostBody(postMap);
            request = new Request.Builder()
                    .url(this.url)
                    .addHeader("Accept", "application/json")
                    .post(body)
                    .build();
            // A network failure is only printed, and the loop goes on to the next term.
            try {
                response = okkHttpClient.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only successful HTTP responses are parsed; any other response adds nothing for this
            // term.
            if (response != null && response.isSuccessful()) {
                try {

                    // These lists hold one response's hits and are merged into the shared fields
                    // only after the whole array has been walked.
                    List<DestinationSearch> destinationList = new ArrayList<>();
                    List<NoteSearchBean> noteList = new ArrayList<>();
                    List<PoiSearchResultBean> spotList = new ArrayList<>();
                    List<PoiSearchResultBean> foodList = new ArrayList<>();
                    List<PoiSearchResultBean> shopList = new ArrayList<>();
                    List<PoiSearchResultBean> entertainmentList = new ArrayList<>();
                    // The response body can be read only once, so the text is kept in a local for
                    // both logging and parsing.
                    String responseStr = response.body().string();
                    LogUtils.d(TAG, " response: " + responseStr);
                    if (!TextUtils.isEmpty(responseStr)) {
                        JSONArray array = JSONUtils.getJsonArray(responseStr, "searched");

                        // Each entry is an envelope with "type" and "object", where object is
                        // itself a JSON string that Gson maps to the bean matching the type.
                        // Entries with an unmatched type are skipped.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            if (jsonObject.getString("type").equals("country")) {
                                DestinationSearch country = GsonUtils.changeGsonToBean(jsonObject.getString("object"), DestinationSearch.class);
                                // The type exists only on the envelope, so it is copied onto the
                                // bean to tell countries from cities within the one destination
                                // list.
                                country.type = "country";
                                destinationList.add(country);
                            } else if (jsonObject.getString("type").equals("city")) {
                                DestinationSearch city = GsonUtils.changeGsonToBean(jsonObject.getString("object"), DestinationSearch.class);
                                city.type = "city";
                                destinationList.add(city);
                            } else if (jsonObject.getString("type").equals("note")) {
                                noteList.add(GsonUtils.changeGsonToBean(jsonObject.getString("object"), NoteSearchBean.class));
                            } else if (jsonObject.getString("type").equals("spot")) {
                                spotList.add(GsonUtils.changeGsonToBean(jsonObject.getString("object"), PoiSearchResultBean.class));
                            } else if (jsonObject.getString("type").equals("food")) {
                                foodList.add(GsonUtils.changeGsonToBean(jsonObject.getString("object"), PoiSearchResultBean.class));
                            } else if (jsonObject.getString("type").equals("shop")) {
                                shopList.add(GsonUtils.changeGsonToBean(jsonObject.getString("object"), PoiSearchResultBean.class));
                            } else if (jsonObject.getString("type").equals("entertaining")) {
                                entertainmentList.add(GsonUtils.changeGsonToBean(jsonObject.getString("object"), PoiSearchResultBean.class));
                            }
                        }
                        // The merge happens after the walk, so a parse failure part-way through
                        // jumps to the catch and leaves the shared lists untouched for this term.
                        spot.addAll(spotList);
                        food.addAll(foodList);
                        shop.addAll(shopList);
                        entertainment.addAll(entertainmentList);
                        // Each key is put again after every term and always maps to the
                        // accumulated list, so the map ends up holding every term's hits.
                        result.put("spot", spot);
                        result.put("food", food);
                        result.put("shop", shop);
                        result.put("entertaining", entertainment);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
