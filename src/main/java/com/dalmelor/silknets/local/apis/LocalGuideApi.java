/*
 * Sends a guide trip to the server, either as a new release or as an edit, and reports the code
 * field from the JSON reply. Both methods post the same PublishLocalBean as a JSON body through a
 * Retrofit interface built once in the constructor. Each runs the request on a new thread and maps
 * the response to an Integer. The value is also 0 when the HTTP response is not a success or its
 * body cannot be read or parsed, so 0 covers those failures as well as a server code of 0.
 */
package com.dalmelor.silknets.local.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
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

public class LocalGuideApi {
    private LocalApiInterface mApiManager;

    public LocalGuideApi() {

        // Gson turns PublishLocalBean into the JSON body, and the RxJava adapter lets the
        // interface methods return Observables that send the request when subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(LocalApiInterface.class);
    }
    public Observable<Integer> releaseLocalTrip(PublishLocalBean publishLocalBean) {
        // subscribeOn moves the network call onto a fresh thread, and the mapped result is
        // delivered there too unless the caller adds observeOn.
        return mApiManager.createTrip(publishLocalBean).
                subscribeOn(Schedulers.newThread()).map(new Func1<Response<ResponseBody>, Integer>() {
            @Override
            public Integer call(Response<ResponseBody> response) {
                Integer code = 0;
                if (RetrofitUtils.isSucceed(response)) {
                    try {
                        String data = response.body().string();
                        // Reads the top-level code, so a body of {"code":1} gives 1; any exception
                        // along the way keeps the default 0.
                        code= JSONUtils.getInt(data, "code");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return code;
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
                        code= JSONUtils.getInt(data, "code");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return code;
            }
        });
    }

    public interface LocalApiInterface {
        @POST("/guide/release")
        Observable<Response<ResponseBody>> createTrip(@Body PublishLocalBean publishLocalBean);
        /**
         * 编辑当地向导行程
         */
        @POST("/guide/modify")
        Observable<Response<ResponseBody>> editTrip(@Body PublishLocalBean publishLocalBean);
    }
}
