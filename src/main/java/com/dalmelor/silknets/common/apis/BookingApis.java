/*
 * Hotel booking client that holds two Retrofit services on the same shared OkHttp client but
 * different hosts. Hotel list and detail searches go through testApiManager, while province, city
 * and hotel lookups for the Chinese site go through mApiManager. Each public method maps the raw
 * response body to beans inside an Observable, and the mapper returns null on an unsuccessful
 * response or any parse failure instead of raising an Observable error.
 */
package com.dalmelor.silknets.common.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.booking.bean.Hotel;
import com.dalmelor.silknets.booking.bean.HotelCity;
import com.dalmelor.silknets.booking.bean.Province;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.ticket.bean.HotelDetails;
import com.dalmelor.silknets.ticket.bean.HotelListResult;
import com.dalmelor.silknets.ticket.bean.SearchHotel;
import com.dalmelor.silknets.ticket.bean.SearchHotelDetails;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class BookingApis {

    private static final String TAG = "CityApis";
    /**
     * Serves searchHotelList and searchHotelDetails.
     */
    private BookingInterface testApiManager;
    /**
     * Serves getProvince, getCity and getTCHotel.
     */
    private BookingInterface mApiManager;

    public BookingApis() {
        // Both builders use the client from OkHttpUtils.getInstance(), so any interceptors or
        // timeouts set on it apply to both services.
        Retrofit retrofit = new Retrofit.Builder()

                .baseUrl("http://192.168.2.4:9000")
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(BookingInterface.class);

        Retrofit mretrofit = new Retrofit.Builder()
                .baseUrl("http://192.168.2.7:1337")
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        testApiManager = mretrofit.create(BookingInterface.class);
    }

    public interface BookingInterface {
        /**
         * 城市列表
         */
        @GET("")
        Observable<Response<ResponseBody>> getCities();

        /**
         * 酒店列表查询接口
         */
        @POST("/hotel/list")
        @Headers({"Accept:application/json", "android-version:1.0"})
        Observable<Response<ResponseBody>> searchHotel(@Body SearchHotel searchHotel);

        /**
         * 酒店详情查询接口
         */
        @POST("/hotel/detail")
        Observable<Response<ResponseBody>> searchHotelDetalis(@Body SearchHotelDetails HotelDetailsNo);


        /**
         * 获取中文站省数据
         **/
        @GET("/provinces/tc")
        Observable<Response<ResponseBody>> getProvince();

        /**
         * 获取中文站城市数据
         **/
        @GET("/cities/tc")
        Observable<Response<ResponseBody>> getHotelCity(@Query("id") String id);


        /**
         * 获取中文站酒店数据
         **/
        @GET("/hotel/detail/tc")
        Observable<Response<ResponseBody>> getTCHotel(@Query("id") String id);
    }


    /**
     * 酒店列表查询接口
     */
    public Observable<List<HotelListResult>> searchHotelList(SearchHotel body) {
        Observable<Response<ResponseBody>> observable = testApiManager.searchHotel(body);

        return observable.map(new Func1<Response<ResponseBody>, List<HotelListResult>>() {

            @Override
            public List<HotelListResult> call(Response<ResponseBody> response) {
                // Stays null unless the response succeeds and the "data" array converts.
                List<HotelListResult> searchHotelResultList = null;
                if (response != null && response.isSuccess()) {
                    try {
                        // body().string() consumes the response stream, so the body can be read
                        // only once here.
                        JSONArray jsonArray = JSONUtils.getJsonArray(response.body().string(), "data");
                        searchHotelResultList = JSONUtils.JsonArray2List(jsonArray, HotelListResult.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return searchHotelResultList;
            }
        });
    }

    /**
     * 酒店详情查询接口
     */

    public Observable<HotelDetails> searchHotelDetails(SearchHotelDetails body) {
        Observable<Response<ResponseBody>> observable = testApiManager.searchHotelDetalis(body);

        return observable.map(new Func1<Response<ResponseBody>, HotelDetails>() {

            @Override
            public HotelDetails call(Response<ResponseBody> response) {
                HotelDetails hotelDetails = null;
                if (response != null && response.isSuccess()) {
                    try {
                        String hotel = response.body().string();
                        JSONObject json = JSONUtils.getJsonObject(hotel);
                        json.getJSONObject("data");
                        // Only the first element of data.hotelDetail is used. With an empty array,
                        // org.json's get(0) throws a JSONException, which the catch turns into a
                        // null result.
                        JSONObject hotelJson = (JSONObject) json.getJSONObject("data").getJSONArray("hotelDetail").get(0);
                        hotelDetails = JSONUtils.JsonObject2Bean(hotelJson, HotelDetails.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return hotelDetails;
            }
        });
    }

    //=========================================================
    // 以下获取中文站信息
    //=========================================================

    /**
     * 获取省份信息
     *
     * @return List<Province>
     */
    public Observable<List<Province>> getProvince() {
        Observable<Response<ResponseBody>> observable = mApiManager.getProvince();
        return observable.map(new Func1<Response<ResponseBody>, List<Province>>() {
            @Override
            public List<Province> call(Response<ResponseBody> response) {

                if (RetrofitUtils.isSucceed(response)) {
                    try {
                        String body = response.body().string();
                        // An empty body returns null early, because new JSONArray("") would throw.
                        // The body itself must be a bare JSON array, unlike the hotel search,
                        // which wraps its array in "data".
                        if (body == null || body.isEmpty()) {
                            return null;
                        }
                        JSONArray jsonArray = new JSONArray(body);
                        return JSONUtils.JsonArray2List(jsonArray, Province.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    /**
     * 获取城市信息
     *
     * @return List<HotelCity>
     */
    public Observable<List<HotelCity>> getCity(String id) {
        Observable<Response<ResponseBody>> observable = mApiManager.getHotelCity(id);
        return observable.map(new Func1<Response<ResponseBody>, List<HotelCity>>() {
            @Override
            public List<HotelCity> call(Response<ResponseBody> response) {

                if (RetrofitUtils.isSucceed(response)) {
                    try {
                        String body = response.body().string();
                        // Same rule as getProvince: an empty body gives null, and otherwise the
                        // top-level array is converted to HotelCity beans.
                        if (body == null || body.isEmpty()) {
                            return null;
                        }
                        JSONArray jsonArray = new JSONArray(body);
                        return JSONUtils.JsonArray2List(jsonArray, HotelCity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    /**
     * 获取指定城市的酒店
     *
     * @return List<Hotel>
     */
    public Observable<List<Hotel>> getTCHotel(String id) {
        Observable<Response<ResponseBody>> observable = mApiManager.getTCHotel(id);
        return observable.map(new Func1<Response<ResponseBody>, List<Hotel>>() {
            @Override
            public List<Hotel> call(Response<ResponseBody> response) {

                if (RetrofitUtils.isSucceed(response)) {
                    try {
                        String body = response.body().string();
                        if (body == null || body.isEmpty()) {
                            return null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                return null;
            }
        });
    }


}
