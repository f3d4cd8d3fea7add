/*
 * Wraps four JSON POST endpoints for buyer price inquiries and buyer offer rewards behind RxJava
 * Observables that report only the integer "code" field of the server's reply. The constructor
 * builds one Retrofit proxy of the private TripPublishInterface, and both public methods route
 * through it. Each public method uses its boolean flag to choose between a create and an update
 * endpoint. It sends the current user's token in the x-access-token header and the IssuePriceInfo
 * as the JSON body, then maps the raw response down to the code. A null response, an unsuccessful
 * HTTP status or an unreadable body all map to 0.
 */
package com.dalmelor.silknets.travel.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.travel.bean.IssuePriceInfo;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;

import rx.Observable;
import rx.functions.Func1;

public class IssuePricePushApi {
    String token = "YOUR_ACCESS_TOKEN";
    private TripPublishInterface mApiManager;

    /**
     * The Gson converter is used here only to serialize the request body, since every endpoint
     * returns the raw Response<ResponseBody>. The Rx call adapter is what lets the interface
     * methods return Observable instead of Call.
     */
    public IssuePricePushApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(TripPublishInterface.class);
    }

    /**
     * The flag picks the path: true posts to the inquiry "create" path and false posts to the
     * "update" path, with both getting the same mapping. The token is read when this method runs,
     * not when the Observable is subscribed, so an Observable built before a token change still
     * sends the old token.
     */
    public Observable<Integer> inquiryPrice(IssuePriceInfo page, boolean isCreate) {
        return isCreate ? mApiManager.searchOfferTrip(GlobalVariable.getUserInfo().token, page).
                map(new Func1<Response<ResponseBody>, Integer>() {
                    @Override
                    public Integer call(Response<ResponseBody> responseBodyResponse) {
                        int code = 0;
                        // The body is read only for a 2xx status, and string() consumes its
                        // stream, so it can be read just once. For example, HTTP 200 with
                        // {"code":200} yields 200, HTTP 500 skips parsing and yields 0, and a body
                        // that fails to parse is caught here and also leaves 0.
                        if (responseBodyResponse != null && responseBodyResponse.isSuccess())
                            try {
                                code = JSONUtils.getInt(responseBodyResponse.body().string(), "code");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        return code;
                    }
                }) :
                mApiManager.inquiryEdit(GlobalVariable.getUserInfo().token, page).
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
     * This has the same shape as inquiryPrice but targets the offer reward "create" or "update"
     * path. Callers get the code for the branch they chose and cannot tell from the result which
     * endpoint answered.
     */
    public Observable<Integer> onBuyerCreate(IssuePriceInfo page, boolean isCreate) {
        return isCreate ? mApiManager.buyerCreate(GlobalVariable.getUserInfo().token, page).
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
                }) : mApiManager.buyerEdit(GlobalVariable.getUserInfo().token, page).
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
     * Every method declares JSON Content-Type and Accept headers and takes the token as a per-call
     * header. Keeping Response<ResponseBody> as the return type leaves the status and body
     * unparsed, so the mapping functions above can inspect both.
     */
    private interface TripPublishInterface {
        @Headers({"Content-Type:application/json", "Accept:application/json"})
        @POST("/trip/inquiry/price/buyer/json/create")
        Observable<Response<ResponseBody>> searchOfferTrip(
                @Header("x-access-token") String token,
                @Body IssuePriceInfo page);
        @Headers({"Content-Type:application/json", "Accept:application/json"})
        @POST("/trip/inquiry/price/buyer/json/update")
        Observable<Response<ResponseBody>> inquiryEdit(
                @Header("x-access-token") String token,
                @Body IssuePriceInfo page);

        @Headers({"Content-Type:application/json", "Accept:application/json"})
        @POST("/trip/offer/reward/buyer/json/create")
        Observable<Response<ResponseBody>> buyerCreate(
                @Header("x-access-token") String token,
                @Body IssuePriceInfo page);
        @Headers({"Content-Type:application/json", "Accept:application/json"})
        @POST("/trip/offer/reward/buyer/json/update")
        Observable<Response<ResponseBody>> buyerEdit(
                @Header("x-access-token") String token,
                @Body IssuePriceInfo page);
    }
}
