/*
 * Runs a keyword search against a separate search host and hands back the raw response text for
 * the caller to parse. The constructor builds its own Retrofit instance for that host with the
 * shared OkHttp client, and getPoi wraps its single homeSearch endpoint.
 */
package com.dalmelor.silknets.home.newhome.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewPoiMapApi {

    private NewPoiMapInterface mApiManager;

    public NewPoiMapApi() {

        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("http://search.poi-service.example")
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = mRetrofit.create(NewPoiMapInterface.class);
    }

    public Observable<String> getPoi(String keyword) {
        // subscribeOn starts the request on a new thread for each subscription. No observeOn is
        // applied, so the string is also emitted on that thread.
        return mApiManager.homeSearch(keyword).subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> response) {
                        // Stays empty when RetrofitUtils.isSucceed rejects the response or reading
                        // the body throws, so failures emit an empty string instead of null.
                        String json = "";
                        if (RetrofitUtils.isSucceed(response)) {
                            try {
                                json = response.body().string();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        return json;
                    }
                });
    }

    public interface NewPoiMapInterface {

        /**
         * Sends the keyword as the keyword query parameter with no extra headers.
         */
        @GET("/hpsearch")
        Observable<Response<ResponseBody>> homeSearch(@Query("keyword") String keyword);
    }
}
