/*
 * Builds a Retrofit client from the shared OkHttp and Gson instances and exposes one call that
 * fetches a page of the user's collected items as an RxJava Observable. The constructor creates
 * the proxy for the nested interface once. getCollectDatas reads the current user's token, runs
 * the GET on a new thread and maps the raw body into a list with fastjson. A non-success response,
 * a non-200 "code", a missing "data" key or an IOException while reading all yield an empty list
 * rather than an error.
 */
package com.dalmelor.silknets.newproject.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.newproject.bean.CollectItemBean;

import java.io.IOException;
import java.util.ArrayList;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CollectListApi {
    /**
     * Retrofit proxy for CollectListInterface, built in the constructor and reused by every
     * request.
     */
    private CollectListInterface mApiManager;

    public CollectListApi(){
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
     * 获取更多
     */
    public Observable<ArrayList<CollectItemBean>> getCollectDatas(int type, int pageNum ){
        // With no logged-in user or an empty token, the header carries an empty string rather than
        // null.
        String token = "";
        if (GlobalVariable.getUserInfo() != null && !StringUtils.isEmpty(GlobalVariable.getUserInfo().getToken())){
            token = GlobalVariable.getUserInfo().getToken();
        }
        // Each subscription starts the request on a fresh thread; the thread that observes the
        // result is left to the caller.
        return mApiManager.getCollectList(type, pageNum, token).subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, ArrayList<CollectItemBean>>() {
                    @Override
                    public ArrayList<CollectItemBean> call(Response<ResponseBody> responseBodyResponse) {
                        // Default result, returned unchanged whenever a check below fails.
                        ArrayList<CollectItemBean> datas = new ArrayList<>();
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(responseBodyResponse.body().string());
                                // HTTP success alone is not enough; the JSON envelope's own "code"
                                // field must also be 200.
                                if (jsonObject.containsKey("code") && 200 == jsonObject.getIntValue("code")){
                                    if (jsonObject.containsKey("data")) {
                                        // The "data" string is parsed as an array of
                                        // CollectItemBean, and the result replaces the empty
                                        // default.
                                        datas = (ArrayList<CollectItemBean>) JSON.parseArray(jsonObject.getString("data"), CollectItemBean.class);
                                    }
                                }
                            } catch (IOException e) {
                                // Only IOException is caught here, so other exceptions thrown
                                // inside map reach the subscriber's onError.
                                e.printStackTrace();
                            }
                        }
                        return datas;
                    }
                });
    }

    public interface CollectListInterface{
        /**
         * The page size is fixed at 10 in the path. For example, type 2 and pageNum 3 request
         * /trip/user/collect/list/2/3/10, with the token in the x-access-token header.
         */
        @GET("/trip/user/collect/list/{type}/{pageNum}/10")
        Observable<Response<ResponseBody>> getCollectList(@Path("type") int type, @Path("pageNum") int pageNum, @Header("x-access-token") String token);
    }

}
