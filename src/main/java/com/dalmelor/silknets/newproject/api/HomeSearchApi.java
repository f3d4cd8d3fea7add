/*
 * Wraps three GET endpoints of a Retrofit interface, each returning the whole HTTP response, and
 * maps every answer to its body text through one shared function. The Retrofit instance uses the
 * app's shared OkHttp client and Gson instance with an RxJava adapter, so callers get Observables
 * and parse the JSON themselves.
 */
package com.dalmelor.silknets.newproject.api;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;

import java.io.IOException;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;
import rx.functions.Func1;

/**
 * Home search on the search service: all result groups for a keyword, one more page of a single
 * group (location, poi, food or hotel), and the top sights of a city. Each answer is handed on as
 * the raw JSON text; a failed call gives "".
 */
public class HomeSearchApi {

    private HomeSearchInterface mApiManager;

    public HomeSearchApi() {
        Retrofit retrofitManager = new Retrofit.Builder()
                .baseUrl("http://search.example")
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofitManager.create(HomeSearchInterface.class);
    }

    public Observable<String> homeSearch(String keyword) {
        // Sent as the searchQuery parameter; the result holds every group of matches at once.
        return mApiManager.homeSearch(keyword).map(BODY_STRING);
    }

    public Observable<String> homeSearchMore(String keyword, String type, int pagenum) {
        // type picks the one group to page and pagenum picks the page; both go out as query
        // parameters without any check.
        return mApiManager.homeSearchMore(keyword, type, pagenum).map(BODY_STRING);
    }

    public Observable<String> cityTop(String city) {
        return mApiManager.cityTop(city).map(BODY_STRING);
    }

    /**
     * Reads the full body as a string. A null response or a non-success status gives "", and so
     * does an IOException while reading, which is logged first.
     */
    private static final Func1<Response<ResponseBody>, String> BODY_STRING = new Func1<Response<ResponseBody>, String>() {
        @Override
        public String call(Response<ResponseBody> responseBodyResponse) {
            if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                try {
                    return responseBodyResponse.body().string();
                } catch (IOException e) {
                    LogUtils.e("//", "call: " + e);
                }
            }
            return "";
        }
    };

    /**
     * Each method asks for Response<ResponseBody> rather than a bean, so the status can be checked
     * and the body read as raw text.
     */
    public interface HomeSearchInterface {
        @GET("/homesearch")
        Observable<Response<ResponseBody>> homeSearch(@Query("searchQuery") String keyword);

        @GET("/homesearch/more")
        Observable<Response<ResponseBody>> homeSearchMore(@Query("searchQuery") String keyword, @Query("type") String type,
                                                         @Query("pagenum") int pagenum);

        @GET("/citytop")
        Observable<Response<ResponseBody>> cityTop(@Query("city") String city);
    }
}
