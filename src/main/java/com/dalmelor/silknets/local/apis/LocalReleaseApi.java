/*
 * Posts a guide trip to the add path or the modify path and maps each reply on a new thread.
 * releaseLocalTrip emits the whole response body as a string, or null when the response is not a
 * success or the body can't be read. editLocalTrip emits the top-level code from the JSON reply,
 * or 0 on those same failures. Both send the PublishLocalBean as a JSON body through a Retrofit
 * interface built once in the constructor.
 */
package com.dalmelor.silknets.local.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.local.bean.PublishLocalBean;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocalReleaseApi {
    private LocalApiInterface mApiManager;

    public LocalReleaseApi() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(LocalApiInterface.class);
    }
    public Observable<String> releaseLocalTrip(PublishLocalBean publishLocalBean) {
        return mApiManager.createTrip(publishLocalBean).
                subscribeOn(Schedulers.newThread()).map(new Func1<Response<ResponseBody>, String>() {
            @Override
            public String call(Response<ResponseBody> response) {
                String paymentNumber = null;
                // Here the success check sits inside the try, so an exception it throws is caught
                // as well and yields null.
                try {
                    if (RetrofitUtils.isSucceed(response)) {
                        paymentNumber = response.body().string();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return paymentNumber;
            }
        });
    }



    public Observable<Integer> editLocalTrip(PublishLocalBean publishLocalBean) {
        return mApiManager.editTrip(publishLocalBean).
                subscribeOn(Schedulers.newThread()).map(new Func1<Response<ResponseBody>, Integer>() {
            @Override
            public Integer call(Response<ResponseBody> response) {
                Integer code = 0;
                if (RetrofitUtils.isSucceed(response)) {
                    try {
                        String data = response.body().string();
                        // Logs the raw reply at error level before parsing, so the full body
                        // appears in the log.
                        LogUtils.e("//","call: "+data);
                        // For example {"code":200} gives 200; an unreadable body keeps the default
                        // 0.
                        code= JSONUtils.getInt(data, "code");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return code;
            }
        });
    }

    /**
     * Creation posts to the add path here, while LocalGuideApi posts the same bean to the release
     * path.
     */
    public interface LocalApiInterface {

        /**
         * 发布远程导游行程
         */
        @POST("/guide/add")
        Observable<Response<ResponseBody>> createTrip(@Body PublishLocalBean publishLocalBean);
        /**
         * 编辑当地向导行程
         */
        @POST("/guide/modify")
        Observable<Response<ResponseBody>> editTrip(@Body PublishLocalBean publishLocalBean);
    }
}
