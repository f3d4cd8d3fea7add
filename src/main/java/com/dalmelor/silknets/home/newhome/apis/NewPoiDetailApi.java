/*
 * Loads the details of one point of interest and sends its collect request through two Retrofit
 * endpoints. They share the base path, client and Gson converter used by the home API. Both public
 * methods call the proxy that the constructor stores in mApiManager. getNewHomeDatas decodes the
 * data field of a code-200 reply into a PoiDetailBean, and onCollectPoi passes the server's code
 * straight through. Neither method sets schedulers, so the subscriber decides which threads are
 * used.
 */
package com.dalmelor.silknets.home.newhome.apis;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.newproject.beans.PoiDetailBean;

import java.io.IOException;

import org.json.JSONException;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Path;

import rx.Observable;
import rx.functions.Func1;

/**
 * POI详情api
 */

public class NewPoiDetailApi {

    public ExperienceDetailApi mApiManager;

    public NewPoiDetailApi() {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = mRetrofit.create(ExperienceDetailApi.class);
    }

    /**
     * Emits the parsed PoiDetailBean, or null when the request fails, the code is not 200, data is
     * empty, or reading or parsing throws. userId is sent as the x-access-token header, and mType
     * fills the type path segment.
     */
    public Observable<PoiDetailBean> getNewHomeDatas(final int mType, String mPoiId, String userId) {
        return mApiManager.getPoiDetail(mType,mPoiId,userId)
                .map(new Func1<Response<ResponseBody>, PoiDetailBean>() {
                    @Override
                    public PoiDetailBean call(Response<ResponseBody> responseBodyResponse) {
                        if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                            try {
                                String responseStr = responseBodyResponse.body().string();
                                LogUtils.e("//", "call: " + responseStr);
                                if (200 == JSONUtils.getInt(responseStr, "code")) {
                                    Gson gson = new Gson();
                                    String dataStr = JSONUtils.getString(responseStr,"data");
                                    // TextUtils.isEmpty covers both a null and an empty data
                                    // string, and either one falls through to the null return.
                                    if(!TextUtils.isEmpty(dataStr)){
                                        return gson.fromJson(dataStr,PoiDetailBean.class);
                                    }
                                }
                            } catch (IOException e) {
                                LogUtils.e("//", "call: " + e);
                                e.printStackTrace();
                            } catch (JSONException e) {
                                LogUtils.e("//", "call: " + e);
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                });
    }

    /**
     * Emits the code field of the reply as the server sent it, whatever its value. 400 is emitted
     * when the HTTP call is unsuccessful or the body cannot be read or parsed, so a server reply
     * of 400 and a local failure look the same to the caller. detailId fills the type path
     * segment.
     */
    public Observable<Integer> onCollectPoi(int detailId,String poiId,String userId) {
        return mApiManager.setCollectPoi(detailId,poiId,userId)
                .map(new Func1<Response<ResponseBody>, Integer>() {
                    @Override
                    public Integer call(Response<ResponseBody> responseBodyResponse) {
                        if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                            try {
                                String responseStr = responseBodyResponse.body().string();
                                LogUtils.e("//", "call: " + responseStr);
                                return JSONUtils.getInt(responseStr,"code");
                            } catch (IOException e) {
                                LogUtils.e("//", "call: " + e);
                                e.printStackTrace();
                            } catch (JSONException e) {
                                LogUtils.e("//", "call: " + e);
                                e.printStackTrace();
                            }
                        }
                        return 400;
                    }
                });
    }




    /**
     * POI详情API
     */
    public interface ExperienceDetailApi {

        /**
         * Both endpoints take the type and POI id as path segments and the caller's token in the
         * x-access-token header.
         */
        @Headers({"Content-Type:application/json",
                "Accept:application/json"}) //需要添加头
        @GET("/trip/newpoi/detail/{type}/{poiId}")
        Observable<Response<ResponseBody>> getPoiDetail(@Path("type")int type, @Path("poiId")String poiId,@Header("x-access-token")String userId);

        /**
         * The collect action is sent as a GET with no body; everything it needs travels in the
         * path and the header.
         */
        @Headers({"Content-Type:application/json",
                "Accept:application/json"}) //需要添加头
        @GET("/trip/collect/newpoi/{type}/{poiId}")
        Observable<Response<ResponseBody>> setCollectPoi(@Path("type")int type, @Path("poiId")String poiId, @Header("x-access-token")String userId);
    }

}
