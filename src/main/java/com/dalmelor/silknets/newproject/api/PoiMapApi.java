/*
 * Wraps two search endpoints on a separate host behind RxJava Observables that emit PoiMapItemBean
 * lists. getPoiDatas builds a JSON body from a query, a city code and a category label chosen by
 * searchType, then POSTs it with size and pagenum as query parameters. getTopDatas sends a GET by
 * city and interleaves three category arrays. Both read the logged-in user's token, run on a new
 * thread and parse with fastjson inside a catch-all, so on an exception the list built so far is
 * returned. The shape of "data" differs: a flat array for an empty query, and otherwise an object
 * holding food, hotel and poi arrays.
 */
package com.dalmelor.silknets.newproject.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.newproject.bean.PoiMapItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PoiMapApi {

    /**
     * Retrofit proxy created once in the constructor and shared by both requests.
     */
    private PoiMapApiInterface mApiManager;
    public PoiMapApi(){
        // 初始化Retrofit相关
        Retrofit retrofitManager = new Retrofit.Builder()
                .baseUrl("http://search.example")
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//添加的步骤
                .build();
        mApiManager = retrofitManager.create(PoiMapApiInterface.class);
    }
    public Observable<List<PoiMapItemBean>> getPoiDatas(int size, int pagenum, String data, String cityCode, int searchType){
        // Defaults to an empty string, so the searchQuery key is always present in the body even
        // when data is null or empty.
        String searchQuery = "";
        HashMap<String, Object> dataMap = new HashMap<>();
        if (!StringUtils.isEmpty(data)){
            searchQuery = data;
        }
        dataMap.put("searchQuery", searchQuery);
        dataMap.put("city", cityCode);
        // Holds at most one label. Passing -1, or any value outside 1 to 8, leaves it empty and
        // sends []; for example, searchType 3 sends a one-element list with the third label.
        List<String> types = new ArrayList<>();
        if (searchType != -1){
            if (searchType == 1){
                types.add("景点玩乐");
            }else if (searchType == 2){
                types.add("酒店");
            }else if (searchType == 3){
                types.add("美食");
            }else if (searchType == 4){
                types.add("景点与地标");
            }else if (searchType == 5){
                types.add("户外活动");
            }else if (searchType == 6){
                types.add("自然与公园");
            }else if (searchType == 7){
                types.add("跟团游览");
            }else if (searchType == 8){
                types.add("购物");
            }
        }
        dataMap.put("types", types);

        // An empty token is sent when no user is logged in or the stored token is empty.
        String token = "";
        if (GlobalVariable.getUserInfo() != null && !StringUtils.isEmpty(GlobalVariable.getUserInfo().token)){
            token = GlobalVariable.getUserInfo().token;
        }
        Gson gson = new Gson();
        // Debug output of the page number, the size and the request body serialized with a
        // separate Gson instance.
        LogUtils.e("//", pagenum + "getPoiDatas: size=" + size + "///" + gson.toJson(dataMap));

        // Arguments must follow the interface's parameter order: token, size, pagenum, then the
        // body map.
        return mApiManager.getPoiList( token,size, pagenum, dataMap ).subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, List<PoiMapItemBean>>() {
                    @Override
                    public List<PoiMapItemBean> call(Response<ResponseBody> responseBodyResponse) {
                        // Empty default, so a non-success response or a failed parse still emits a
                        // list.
                        List<PoiMapItemBean> datas = new ArrayList<PoiMapItemBean>();
                        try {
                            // A null or non-2xx response skips parsing entirely and emits the
                            // empty list.
                            if (responseBodyResponse != null && responseBodyResponse.isSuccess()){
                                String bodyString = responseBodyResponse.body().string();
                                LogUtils.e("//", "other call: " + bodyString);
                                JSONObject jsonObject = JSON.parseObject(bodyString);
                                if (jsonObject.containsKey("code") && 200 == jsonObject.getIntValue("code")){
                                    // Branches on the caller's query string, not on a response
                                    // field. An empty query expects "data" as a flat array, and
                                    // any other query expects an object of category arrays.
                                    if (StringUtils.isEmpty(data)){
                                        // This replaces the default list only when "data" parses
                                        // to a list; an absent "data" keeps the empty default.
                                        List<PoiMapItemBean> parsed = JSON.parseArray(jsonObject.getString("data"), PoiMapItemBean.class);
                                        if (parsed != null){
                                            datas = parsed;
                                        }
                                    }else{
                                        // getJSONObject returns null when "data" is absent, which
                                        // leaves the empty list.
                                        JSONObject jsonChild = jsonObject.getJSONObject("data");
                                        if (jsonChild != null){
                                            // Categories are appended whole, in the fixed order
                                            // food, hotel, poi, with no interleaving; missing or
                                            // empty keys are skipped.
                                            if (!StringUtils.isEmpty(jsonChild.getString("food"))){
                                                datas.addAll(JSON.parseArray(jsonChild.getString("food"), PoiMapItemBean.class));
                                            }
                                            if (!StringUtils.isEmpty(jsonChild.getString("hotel"))){
                                                datas.addAll(JSON.parseArray(jsonChild.getString("hotel"), PoiMapItemBean.class));
                                            }
                                            if (!StringUtils.isEmpty(jsonChild.getString("poi"))){
                                                datas.addAll(JSON.parseArray(jsonChild.getString("poi"), PoiMapItemBean.class));
                                            }
                                        }
                                    }
                                }
                                LogUtils.e("//", "call: " + datas.size());
                            }
                        }catch (Exception e){
                            // Every exception is caught, including a parse error partway through.
                            // Items already added by earlier addAll calls are kept and returned.
                            e.printStackTrace();
                            LogUtils.e("//", "error call: " + e);
                        }
                        return datas;
                    }
                });
    }
    /**
     * 获取热门搜索
     */
    public Observable<List<PoiMapItemBean>> getTopDatas(String cityCode){
        // Same token rule as getPoiDatas: an empty string when there is no user or token.
        String token = "";
        if (GlobalVariable.getUserInfo() != null && !StringUtils.isEmpty(GlobalVariable.getUserInfo().token)){
            token = GlobalVariable.getUserInfo().token;
        }
        // GET with only the city code as a query parameter; the request runs on a fresh thread per
        // subscription.
        return mApiManager.getTopPoiList(token,cityCode).subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, List<PoiMapItemBean>>() {
                    @Override
                    public List<PoiMapItemBean> call(Response<ResponseBody> responseBodyResponse) {
                        List<PoiMapItemBean> datas = new ArrayList<PoiMapItemBean>();
                        try {
                            if (responseBodyResponse != null && responseBodyResponse.isSuccess()){
                                String bodyString = responseBodyResponse.body().string();
                                JSONObject jsonObject = JSON.parseObject(bodyString);
                                if (jsonObject.containsKey("code") && 200 == jsonObject.getIntValue("code")){
                                    JSONObject jsonChild = jsonObject.getJSONObject("data");
                                    if (jsonChild != null){
                                        // Each list stays null when its key is missing or empty,
                                        // and the merge below skips null lists.
                                        List<PoiMapItemBean> fooList = null;
                                        List<PoiMapItemBean> hotelList = null;
                                        List<PoiMapItemBean> poiList = null;
                                        if (!StringUtils.isEmpty(jsonChild.getString("food"))){
                                            fooList = JSON.parseArray(jsonChild.getString("food"), PoiMapItemBean.class);
                                        }
                                        if (!StringUtils.isEmpty(jsonChild.getString("hotel"))){
                                            hotelList = JSON.parseArray(jsonChild.getString("hotel"), PoiMapItemBean.class);
                                        }
                                        if (!StringUtils.isEmpty(jsonChild.getString("poi"))){
                                            poiList = JSON.parseArray(jsonChild.getString("poi"), PoiMapItemBean.class);
                                        }
                                        // maxSize becomes the length of the longest list; for
                                        // example, food 2, hotel 5 and poi 3 give 5. The <=
                                        // comparisons only decide ties, which leave the same
                                        // value.
                                        int maxSize = 0;
                                        if (fooList != null){
                                            maxSize = fooList.size();
                                        }
                                        if (hotelList != null && maxSize <= hotelList.size()){
                                            maxSize = hotelList.size();
                                        }
                                        if (poiList != null && maxSize <= poiList.size()){
                                            maxSize = poiList.size();
                                        }
                                        // 三类结果交替合并
                                        for (int i = 0; i < maxSize ; i++) {
                                            // Each round adds poi, then food, then hotel, and
                                            // shorter lists drop out once exhausted. For example,
                                            // poi [P0,P1], food [F0] and hotel [H0,H1,H2] merge to
                                            // P0 F0 H0 P1 H1 H2.
                                            if (poiList != null && i < poiList.size()){
                                                datas.add(poiList.get(i));
                                            }
                                            if (fooList != null && i < fooList.size()){
                                                datas.add(fooList.get(i));
                                            }
                                            if (hotelList != null && i < hotelList.size()){
                                                datas.add(hotelList.get(i));
                                            }
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            LogUtils.e("//", "call error: " + e);
                        }

                        // After an exception, whatever the merge had already added is returned,
                        // often an empty list.
                        return datas;
                    }
                });
    }

    /**
     * Both endpoints send the token in a header named "token". getPoiList serializes the map as
     * the JSON request body through the Gson converter.
     */
    public interface PoiMapApiInterface{
        @GET("/topsearch")
        Observable<Response<ResponseBody>> getTopPoiList(@Header("token") String token,@Query("city") String adCode);
        @POST("/getpoifromcity")
        Observable<Response<ResponseBody>> getPoiList(@Header("token") String token, @Query("size") int size,
                                                      @Query("pagenum") int pagenum, @Body HashMap<String, Object> map);
    }
}
