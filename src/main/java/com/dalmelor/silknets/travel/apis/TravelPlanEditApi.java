/*
 * Talks to the seller plan endpoints: two POSTs submit or update a TravelPlanEditBean, and two
 * GETs fetch a plan either as its seller or as a buyer naming a guider. The constructor builds a
 * single Retrofit proxy of TravelPlanEditInterface with the shared base URL, OkHttp client and
 * Gson instance. The POST methods reduce each reply to its integer "code", with 0 whenever there
 * is no usable answer. The GET methods parse the reply's "data" object into a TravelPlanEditBean
 * only when the code is 200, and otherwise emit null, so subscribers must expect null items. The
 * current user's token is read when each method is called and sent as x-access-token.
 */
package com.dalmelor.silknets.travel.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.travel.bean.TravelPlanEditBean;

import java.io.IOException;

import org.json.JSONException;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;
import rx.functions.Func1;

public class TravelPlanEditApi {
    private TravelPlanEditInterface mApiManager;

    public TravelPlanEditApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(TravelPlanEditInterface.class);
    }

    /**
     * Posts the plan to the seller "deliver" path. A 2xx reply yields its "code", while a failed
     * status, a null response or a parse error yields 0.
     */
    public Observable<Integer> editTravelPlan(TravelPlanEditBean page) {

        return mApiManager.travelEditPost(GlobalVariable.getUserInfo().token, page).
                map(new Func1<Response<ResponseBody>, Integer>() {
                    @Override
                    public Integer call(Response<ResponseBody> responseBodyResponse) {
                        int code = 0;
                        if (responseBodyResponse != null && responseBodyResponse.isSuccess())
                            try {
                                code = JSONUtils.getInt(responseBodyResponse.body().string(), "code");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        return code;
                    }
                });
    }
    /**
     * This is identical to editTravelPlan except that it posts to the seller "update" path, so the
     * two differ only in which server action runs.
     */
    public Observable<Integer> updateTravelPlan(TravelPlanEditBean page) {

        return mApiManager.travelUpdatePost(GlobalVariable.getUserInfo().token, page).
                map(new Func1<Response<ResponseBody>, Integer>() {
                    @Override
                    public Integer call(Response<ResponseBody> responseBodyResponse) {
                        int code = 0;
                        if (responseBodyResponse != null && responseBodyResponse.isSuccess())
                            try {
                                code = JSONUtils.getInt(responseBodyResponse.body().string(), "code");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        return code;
                    }
                });
    }

    /**
     * The planId becomes the {id} path segment. A reply such as {"code":200,"data":{...}} has its
     * "data" taken out as a string, re-parsed into a JSON object and converted to the bean. Any
     * other code, or a non-2xx status, falls through to null.
     */
    public Observable<TravelPlanEditBean> getPlanDetail(String planId) {
        return mApiManager.getTravelPlanDetail(GlobalVariable.getUserInfo().token, planId).
                map(new Func1<Response<ResponseBody>, TravelPlanEditBean>() {
                    @Override
                    public TravelPlanEditBean call(Response<ResponseBody> responseBodyResponse) {
                        if (responseBodyResponse.isSuccess())
                            try {
                                String json = responseBodyResponse.body().string();
                                LogUtils.e("//", "call: " + json);
                                // Only IOException from reading the body and JSONException from
                                // parsing are caught and turned into a null result. Any other
                                // exception thrown inside map reaches the subscriber's onError
                                // instead.
                                int code = JSONUtils.getInt(json, "code");
                                if (code == 200)
                                    return JSONUtils.JsonObject2Bean(
                                            JSONUtils.getJsonObject(JSONUtils.
                                                    getString(json, "data")), TravelPlanEditBean.class);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        return null;
                    }
                });
    }

    //买家请求卖家的方案信息
    public Observable<TravelPlanEditBean> getPlanInfoFormBuyer(String planId, String guideId) {
        // This uses the same parse-and-null rules as getPlanDetail. The two ids fill the
        // {offerRewardId} and {guiderId} path segments in that order, so passing "A" and "B"
        // requests /trip/offer/reward/buyer/get/plan/detail/A/B.
        return mApiManager.getPlanInfoFormBuyer(GlobalVariable.getUserInfo().token, planId, guideId).
                map(new Func1<Response<ResponseBody>, TravelPlanEditBean>() {
                    @Override
                    public TravelPlanEditBean call(Response<ResponseBody> responseBodyResponse) {

                        if (responseBodyResponse.isSuccess()) {

                            try {
                                String json = responseBodyResponse.body().string();
                                LogUtils.e("//", "call: " + json);
                                int code = JSONUtils.getInt(json, "code");
                                if (code == 200)
                                    return JSONUtils.JsonObject2Bean(
                                            JSONUtils.getJsonObject(JSONUtils.
                                                    getString(json, "data")), TravelPlanEditBean.class);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                });
    }

    /**
     * The two POST methods carry JSON Content-Type and Accept headers because they send a body.
     * The two GET methods send none and pass their ids as path segments instead.
     */
    public interface TravelPlanEditInterface {

        @Headers({"Content-Type:application/json", "Accept:application/json"})
        @POST("/trip/offer/reward/seller/deliver/json/plan")
        Observable<Response<ResponseBody>>
        travelEditPost(@Header("x-access-token") String token,
                       @Body TravelPlanEditBean page);
        @Headers({"Content-Type:application/json", "Accept:application/json"})
        @POST("/trip/offer/reward/seller/update/json/plan")
        Observable<Response<ResponseBody>>
        travelUpdatePost(@Header("x-access-token") String token,
                       @Body TravelPlanEditBean page);
        @GET("/trip/offer/reward/seller/get/my/plan/{id}")
        Observable<Response<ResponseBody>>
        getTravelPlanDetail(@Header("x-access-token") String token,
                       @Path("id") String planId);
        @GET("/trip/offer/reward/buyer/get/plan/detail/{offerRewardId}/{guiderId}")
        Observable<Response<ResponseBody>>
        getPlanInfoFormBuyer(@Header("x-access-token") String token,
                         @Path("offerRewardId") String planId,@Path("guiderId") String guideId);
    }
}
