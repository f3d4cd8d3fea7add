/*
 * Fetches one page of the current user's point records from the footmark server and turns the JSON
 * reply into a MyScoreBean. The constructor builds a Retrofit proxy for InviteNotesInterface on
 * the shared OkHttp client with an RxJava call adapter. inviteNotes then issues the GET with a
 * fixed page size and the stored token, runs it on a new thread and maps the raw response to the
 * bean.
 */
package com.dalmelor.silknets.personal.async;

import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.bean.MyScoreBean;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyScoreListApi {

    private InviteNotesInterface mApiManager;

    public MyScoreListApi(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.FOOTMARK_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create() )
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(InviteNotesInterface.class);
    }

    public interface InviteNotesInterface {
        /**
         * Returns the raw Response so that inviteNotes checks the status and parses the body
         * itself, rather than leaving it to the Gson converter.
         */
        @GET("/footmark/user/point/list")
        Observable<Response<ResponseBody>> getScoreList(@Query("pageNo") int pageNo,
                                                        @Query("pageSize") int pageSize,
                                                        @Header("x-access-token")String token);
    }
    /**
     * The token is read from GlobalVariable when this method runs, not when the Observable is
     * subscribed. The page size is always 10.
     */
    public Observable<MyScoreBean> inviteNotes(int pageNo) {
        return mApiManager.getScoreList(pageNo,10,
                GlobalVariable.getUserInfo().token).
                subscribeOn(Schedulers.newThread()).
                map(new Func1<Response<ResponseBody>, MyScoreBean>() {
                    @Override
                    public MyScoreBean call(Response<ResponseBody> response) {
                        // A failed status, or any error while reading or parsing, leaves bean
                        // null, so subscribers receive null rather than an error.
                        MyScoreBean bean = null;
                        if (RetrofitUtils.isSucceed(response)) {
                            try {
                                String body = response.body().string();
                                Gson mGson = new Gson();
                                bean = mGson.fromJson(body,MyScoreBean.class);
                            } catch (Exception e) {
                            }
                        }
                        return bean;
                    }

                });
    }

}
