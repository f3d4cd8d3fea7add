/*
 * Fetches an integer display switch for video from the data host. The constructor builds a
 * Retrofit proxy once. getCollectDatas sends a GET with a fixed version string in the path on a
 * new thread and maps a code-200 reply to the "show" integer inside "data". It emits 0 for a
 * non-success response, a non-200 "code", a missing "data" key or an IOException while reading.
 */
package com.dalmelor.silknets.newproject.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;

import java.io.IOException;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VideoControllerApi {
    /**
     * Retrofit proxy for the nested interface below, which is a separate type from the one of the
     * same name in CollectListApi.
     */
    private CollectListInterface mApiManager;

    public VideoControllerApi(){
        // 初始化Retrofit相关
        Retrofit retrofitManager = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//添加的步骤
                .build();
        mApiManager = retrofitManager.create(CollectListInterface.class);
    }

    /**
     * 获取视频显示开关
     */
    public Observable<Integer> getCollectDatas( ){
        // The version path segment is a fixed string, so every call requests the same
        // /trip/android/{version}/control/video URL.
        return mApiManager.getVideoShow("3.4.4.6").subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, Integer>() {
                    @Override
                    public Integer call(Response<ResponseBody> responseBodyResponse) {
                        // Default emitted whenever a check below fails.
                        int datas = 0;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(responseBodyResponse.body().string());
                                if (jsonObject.containsKey("code") && 200 == jsonObject.getIntValue("code")){
                                    if (jsonObject.containsKey("data")) {
                                        // Reads "show" from the nested "data" object and unboxes
                                        // it into the int result.
                                        datas = jsonObject.getJSONObject("data").getInteger("show");
                                    }
                                }
                            } catch (IOException e) {
                                // Only IOException is caught; other exceptions thrown inside map
                                // reach the subscriber's onError.
                                e.printStackTrace();
                            }
                        }
                        return datas;
                    }
                });
    }

    public interface CollectListInterface{
        /**
         * No headers are sent; the only parameter is the version path segment.
         */
        @GET("/trip/android/{version}/control/video")
        Observable<Response<ResponseBody>> getVideoShow(@Path("version") String version);
    }

}
