/*
 * Wraps the server's bookmark endpoints in RxJava Observables, mapping each raw Retrofit response
 * either to a list of BookMark beans taken from the "bookmarks" array or to a Boolean.
 * Unsuccessful responses and parse failures are turned into null lists or false instead of
 * Observable errors, so subscribers must check for null.
 */
package com.dalmelor.silknets.common.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.bean.BookMark;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class BookMarkApis {

    /**
     * Built once in the constructor against ServerAddr.DATA_SERVER_ROOT_PATH and shared by all
     * four public methods.
     */
    private BookMarkInterface mApiManager;
    public BookMarkApis() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mApiManager = retrofit.create(BookMarkInterface.class);
    }

    public interface BookMarkInterface {

        @GET("/bookmarks")
        @Headers({"Accept:application/json","android-version:1.0"})
        Observable<Response<ResponseBody>>  getBookMark(@Query("page") int page, @Query("size") int size, @Query("types") List<String> types, @Header("x-access-token") String access_token);

        /**
         * Same path, but types goes as one string and without the Accept and android-version
         * headers.
         */
        @GET("/bookmarks")
        Observable<Response<ResponseBody>>  getSimpleBookMark(@Query("page") int page, @Query("size") int size, @Query("types") String types, @Header("x-access-token") String access_token);

        @POST("/bookmarks/check")
        Observable<Response<ResponseBody>>  checkBookMark(@Header("x-access-token") String access_token, @Body Map<String, Object> para);

        @POST("/bookmarks")
        Observable<Response<ResponseBody>>  collect(@Header("x-access-token") String access_token, @Body Map<String, Object> para);
    }

    /**
     * 获取我的收藏信息
     * @param page
     * @param size
     * @param types
     * @param access_token
     * @return
     */
    public Observable<List<BookMark>> getBookMark(int page, int size, List<String> types, String access_token) {

        Observable<Response<ResponseBody>> observable = mApiManager.getBookMark(page, size, types, access_token);
        return observable.map(new Func1<Response<ResponseBody>, List<BookMark>>() {
            @Override
            public List<BookMark> call(Response<ResponseBody> response) {
                // Remains null unless the response succeeds and the "bookmarks" array converts
                // without throwing.
                List<BookMark> bookMarkList = null;
                if (response != null && response.isSuccess()) {
                    try {
                        String resbody=RetrofitUtils.getResBody(response);
                        JSONArray jsonArray = JSONUtils.getJsonArray(resbody, "bookmarks");
                        bookMarkList = JSONUtils.JsonArray2List(jsonArray, BookMark.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return bookMarkList;
            }
        });
    }

    public Observable<List<BookMark>> getSimpleBookMark(int page, int size, String types, String access_token) {

        Observable<Response<ResponseBody>> observable = mApiManager.getSimpleBookMark(page, size,types, access_token);
        return observable.map(new Func1<Response<ResponseBody>, List<BookMark>>() {
            @Override
            public List<BookMark> call(Response<ResponseBody> response) {
                List<BookMark> bookMarkList = null;
                // Unlike getBookMark, success here is decided by RetrofitUtils.isSucceed instead
                // of a direct isSuccess check.
                if (RetrofitUtils.isSucceed(response)) {
                    try {
                        String resbody=RetrofitUtils.getResBody(response);
                        JSONArray jsonArray = JSONUtils.getJsonArray(resbody, "bookmarks");
                        bookMarkList = JSONUtils.JsonArray2List(jsonArray, BookMark.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return bookMarkList;
            }
        });
    }

    public Observable<Boolean> checkBookMark(String access_token, Map<String, Object> para) {

        Observable<Response<ResponseBody>> observable = mApiManager.checkBookMark(access_token, para);
        return observable.map(new Func1<Response<ResponseBody>,Boolean>() {
            @Override
            public Boolean call(Response<ResponseBody> response) {
                if (RetrofitUtils.isSucceed(response)) {
                    try {
                        String resbody = RetrofitUtils.getResBody(response);
                        int result = JSONUtils.getInt(resbody, "result");

                        // Only an integer "result" of exactly 1 counts as bookmarked; any other
                        // value, a parse failure or an unsuccessful response gives false.
                        if(1==result){

                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return false;
            }
        });

    }

    /** 收藏
     */
    public Observable<Boolean> collect(String access_token, Map<String, Object> para){
        Observable<Response<ResponseBody>> observable = mApiManager.collect(access_token, para);
        return observable.map(new Func1<Response<ResponseBody>,Boolean>() {
            @Override
            public Boolean call(Response<ResponseBody> response) {

                // The answer depends only on the response check; the body is never read.
                return RetrofitUtils.isSucceed(response);
            }
        });

    }
}
