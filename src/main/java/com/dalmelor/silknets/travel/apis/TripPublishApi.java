/*
 * Wraps the server's trip inquiry and offer-reward endpoints in RxJava Observables for the app's
 * screens. The constructor builds one Retrofit proxy of the private interface. Each public method
 * picks an endpoint, sometimes by a boolean flag or an integer type code, and sends the current
 * user's access token as the x-access-token header. It then maps the raw HTTP response in a Func1:
 * list and detail methods parse the body's "data" field into beans through JSONUtils, while action
 * methods return the raw body text. Most mappers emit null instead of an error on a non-success
 * response or any exception, so subscribers have to handle a null item.
 */
package com.dalmelor.silknets.travel.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.travel.bean.IssuePriceInfo;
import com.dalmelor.silknets.travel.bean.RewardGuideBean;
import com.dalmelor.silknets.travel.bean.TripBuyerRewardBean;
import com.dalmelor.silknets.travel.bean.TripDemandBean;
import com.dalmelor.silknets.travel.bean.TripEnquiryBean;
import com.dalmelor.silknets.travel.bean.TripRewardBean;

import java.util.List;

import org.json.JSONArray;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;

import rx.Observable;
import rx.functions.Func1;

public class TripPublishApi {

    /**
     * Retrofit-generated proxy of TripPublishInterface, assigned once in the constructor and used
     * by every public method; each TripPublishApi instance builds its own proxy.
     */
    private TripPublishInterface mApiManager;

    public TripPublishApi() {
        // Every request goes through the shared OkHttpUtils client and the DATA_ROOT_PATH base
        // URL; RxJavaCallAdapterFactory is what lets the interface methods return Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // The interface methods return Response<ResponseBody>, so bodies reach the mappers below
        // as raw text and each mapper reads and parses the string itself.
        mApiManager = retrofit.create(TripPublishInterface.class);
    }

    /**
     * 询价
     */
    private interface TripPublishInterface {
        /**
         * 3 询价中
         * 4 报价中
         * 5 已取消
         */
        @GET("/trip/inquiry/price/buyer/list/{status}/{pageNo}/{pageSize}")
        Observable<Response<ResponseBody>> inquiryPrice(@Header("x-access-token") String header, @Path("status") int status, @Path("pageNo") int pageNo, @Path("pageSize") int  pageSize);

        /**
         * 3 询价中
         * 4 报价中
         * 5 已取消
         */
        @GET("/trip/offer/reward/buyer/my/list/{status}/{pageNo}/{pageSize}")
        Observable<Response<ResponseBody>> buyerReward(@Header("x-access-token") String header, @Path("status") int status,@Path("pageNo") int pageNo, @Path("pageSize") int  pageSize);

        /**
         * Guider list for one inquiry, used by getRewardGuide when isInquiry is true; the id sits
         * in the path before the fixed "guiders" segment.
         */
        @GET("/trip/inquiry/price/buyer/get/{inquiryPriceId}/guiders")
        Observable<Response<ResponseBody>> getInquiryRewardGuide(@Header("x-access-token") String header, @Path("inquiryPriceId")String inquiryPriceId);

        /**
         * Offer-reward counterpart of the guider list, used by getRewardGuide when isInquiry is
         * false.
         */
        @GET("/trip/offer/reward/buyer/get/{offerRewardId}/guiders")
        Observable<Response<ResponseBody>> getOfferRewardGuide(@Header("x-access-token") String header, @Path("offerRewardId")String offerRewardId);

        /**
         * Accept-or-reject call for an inquiry; handleRewardGuide passes the id it received into
         * the offerRewardId path slot and sends flag as 1 or 0.
         */
        @GET("/trip/inquiry/price/buyer/handle/{offerRewardId}/{guiderId}/{flag}")
        Observable<Response<ResponseBody>> handleInquiryRewardGuide(@Header("x-access-token") String header,@Path("offerRewardId")String offerRewardId, @Path("guiderId")String guiderId, @Path("flag")int flag);

        /**
         * Offer-reward counterpart of the handle call, chosen by handleRewardGuide when isInquiry
         * is false.
         */
        @GET("/trip/offer/reward/buyer/handle/{offerRewardId}/{guiderId}/{flag}")
        Observable<Response<ResponseBody>> handleOfferRewardGuide(@Header("x-access-token") String header,@Path("offerRewardId")String offerRewardId, @Path("guiderId")String guiderId, @Path("flag")int flag);

        /**
         * Multipart POST whose only form part is the page number; no page size is sent, unlike the
         * GET list endpoints that carry pageSize in the path.
         */
        @Multipart
        @POST("/trip/inquiry/price/seller/user/list")
        Observable<Response<ResponseBody>> searchInquiryTrip(@Header("x-access-token") String header,@Part("pageNo")int pageNo);

        /**
         * Offer-reward counterpart of the seller trip search, chosen by searchInquiryTrip when
         * isEnquiry is false.
         */
        @Multipart
        @POST("/trip/offer/reward/seller/user/list")
        Observable<Response<ResponseBody>> searchOfferTrip(@Header("x-access-token") String header,@Part("pageNo")int pageNo);

        /**
         * 17 3; 18 4;19 获取询价导游报价，20 悬赏导游报价
         */
        @GET("/order/seller/{buyerId}/{type}/{productId}")
        @Headers({"Accept:application/json"})
        Observable<Response<ResponseBody>> searchTripOrderDetail(@Header("x-access-token") String header,@Path("buyerId")String buyerId,@Path("type")int type,@Path("productId")String productId);

        /**
         * Detail endpoint used by getRewardDetail for type code 17.
         */
        @GET("/trip/inquiry/price/buyer/get/{inquiryPriceId}")
        Observable<Response<ResponseBody>> getInquiryRewardDetailBuyer(@Header("x-access-token") String header, @Path("inquiryPriceId")String inquiryPriceId);

        /**
         * 17 3；获取询价商家报价
         */
        @GET("/trip/inquiry/price/seller/{userId}/list/{pageNo}/{pageSize}")
        Observable<Response<ResponseBody>> getInquiryRewardBuyer(@Header("x-access-token") String header, @Path("userId") String buyerId, @Path("pageNo")int pageNo, @Path("pageSize")int pageSize);

        /**
         * 18 4；获取悬赏商家报价
         */
        @GET("/trip/offer/reward/seller/{userId}/list/{pageNo}/{pageSize}")
        Observable<Response<ResponseBody>> getOfferRewardBuyer(@Header("x-access-token") String header, @Path("userId") String buyerId, @Path("pageNo")int pageNo, @Path("pageSize")int pageSize);

        /**
         * Detail endpoint used by getRewardDetail for type code 19, under the seller path.
         */
        @GET("/trip/inquiry/price/seller/get/{inquiryPriceId}")
        Observable<Response<ResponseBody>> getInquiryRewardDetailGuide(@Header("x-access-token") String header, @Path("inquiryPriceId")String inquiryPriceId);

        /**
         * Detail endpoint used by getRewardDetail for type code 18.
         */
        @GET("/trip/offer/reward/buyer/get/{offerRewardId}")
        Observable<Response<ResponseBody>> getOfferRewardDetailBuyer(@Header("x-access-token") String header,@Path("offerRewardId")String offerRewardId);

        /**
         * Detail endpoint used by getRewardDetail for every type code other than 17, 18 and 19.
         */
        @GET("/trip/offer/reward/seller/get/{offerRewardId}")
        Observable<Response<ResponseBody>> getOfferRewardDetailGuide(@Header("x-access-token") String header,@Path("offerRewardId")String offerRewardId);

        /**
         * Used by cleanRewardBuyer only when the type code is 17.
         */
        @GET("/trip/inquiry/price/buyer/cancel/{inquiryPriceId}")
        Observable<Response<ResponseBody>> cancelInquiry(@Header("x-access-token") String header, @Path("inquiryPriceId")String inquiryPriceId);

        /**
         * Used by cleanRewardBuyer for every type code except 17.
         */
        @GET("/trip/offer/reward/buyer/cancel/{offerRewardId}")
        Observable<Response<ResponseBody>> cancelOffer(@Header("x-access-token") String header,@Path("offerRewardId")String offerRewardId);

        /**
         * Seller-side respond call; respondInquiry returns its raw body text.
         */
        @GET("/trip/inquiry/price/seller/respond/{inquiryPriceId}")
        Observable<Response<ResponseBody>> respondInquiry(@Header("x-access-token") String header,@Path("inquiryPriceId")String inquiryPriceId);

        /**
         * 询价
         */
        @GET("/trip/inquiry/price/buyer/topay/{inquiryPriceId}/{guiderId}")
        Observable<Response<ResponseBody>> inquiryToPay(@Header("x-access-token") String header, @Path("inquiryPriceId")String offerRewardId, @Path("guiderId")String guiderId);

        /**
         * Chosen by tripOrderToPay when isEnquiry is false; it takes the same two path values as
         * inquiryToPay.
         */
        @GET("/trip/inquiry/price/buyer/topay/{offerRewardId}/{guiderId}")
        Observable<Response<ResponseBody>> rewardToPay(@Header("x-access-token") String header, @Path("offerRewardId")String offerRewardId, @Path("guiderId")String guiderId);
    }

    /**
     * Status is fixed at 3 and page size at 10, so only the page number varies; for example
     * inquiryPrice(2) requests .../list/3/2/10.
     */
    public Observable<List<TripEnquiryBean>> inquiryPrice(int page) {
        // The token is read when inquiryPrice is called, not when the Observable is subscribed, so
        // an Observable kept for later still sends the token from the moment it was built.
        return mApiManager.inquiryPrice(GlobalVariable.getUserInfo().token,3,page,10).map(new Func1<Response<ResponseBody>, List<TripEnquiryBean>>() {
            @Override
            public List<TripEnquiryBean> call(Response<ResponseBody> responseBodyResponse) {
                // A null or non-2xx response skips parsing and falls through to return null, which
                // RxJava 1 delivers to onNext as an ordinary item.
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        // body().string() consumes the OkHttp body, which can be read only once;
                        // the text and the "data" key go to JSONUtils to pull out the array.
                        JSONArray jsonArray = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "data");
                        return JSONUtils.JsonArray2List(jsonArray, TripEnquiryBean.class);
                    } catch (Exception ex) {
                        // Read or parse failures are only printed; control continues to the null
                        // return, so the subscriber never sees onError from this step.
                        ex.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    /**
     * Same fixed status 3 and page size 10 as inquiryPrice, but against the offer-reward buyer
     * list and mapped to TripRewardBean.
     */
    public Observable<List<TripRewardBean>> buyerReward(int page) {
        return mApiManager.buyerReward(GlobalVariable.getUserInfo().token,3,page,10).map(new Func1<Response<ResponseBody>, List<TripRewardBean>>() {
            @Override
            public List<TripRewardBean> call(Response<ResponseBody> responseBodyResponse) {
                // Non-success or null responses produce a null list, as in inquiryPrice.
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        JSONArray jsonArray = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "data");
                        return JSONUtils.JsonArray2List(jsonArray, TripRewardBean.class);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    /**
     * 获取导游列表
     *  @param inquiryPriceId 获取询价
     *  @param isInquiry 收取询价列表，否则收取悬赏列表
     */
    public Observable<List<RewardGuideBean>> getRewardGuide(String inquiryPriceId,boolean isInquiry) {
        // isInquiry only selects the inquiry or offer-reward endpoint; the same id is passed to
        // either, and both branches parse identically into a RewardGuideBean list or null.
        if(isInquiry) {
            return mApiManager.getInquiryRewardGuide(GlobalVariable.getUserInfo().token,inquiryPriceId).map(new Func1<Response<ResponseBody>, List<RewardGuideBean>>() {
                @Override
                public List<RewardGuideBean> call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            JSONArray jsonArray = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "data");
                            return JSONUtils.JsonArray2List(jsonArray, RewardGuideBean.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        } else {
            return mApiManager.getOfferRewardGuide(GlobalVariable.getUserInfo().token,inquiryPriceId).map(new Func1<Response<ResponseBody>, List<RewardGuideBean>>() {
                @Override
                public List<RewardGuideBean> call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            JSONArray jsonArray = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "data");
                            return JSONUtils.JsonArray2List(jsonArray, RewardGuideBean.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 处理导游进行报价
     * @param inquiryPriceId 询价or悬赏编号
     * @param guiderId 导游编号
     * @param flag 是否同意,
     * @param isInquiry 是否询价职
     */
    public Observable<String> handleRewardGuide(String inquiryPriceId, String guiderId,boolean flag, boolean isInquiry) {
        if(isInquiry) {
            // The boolean becomes the path segment 1 for true and 0 for false, so
            // handleRewardGuide(id, g, true, true) requests .../handle/id/g/1.
            return mApiManager.handleInquiryRewardGuide(GlobalVariable.getUserInfo().token,inquiryPriceId,guiderId,flag?1:0).map(new Func1<Response<ResponseBody>, String>() {
                @Override
                public String call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            // The body is returned as unparsed text; any result code inside the
                            // JSON is left for the caller to read, and a read failure gives null.
                            return responseBodyResponse.body().string();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        } else {
            // Same flag mapping and raw-text result as the inquiry branch, against the
            // offer-reward handle path.
            return mApiManager.handleOfferRewardGuide(GlobalVariable.getUserInfo().token,inquiryPriceId,guiderId,flag?1:0).map(new Func1<Response<ResponseBody>, String>() {
                @Override
                public String call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            return responseBodyResponse.body().string();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * pageNo 分页查询页码
     * 搜索询价或者是悬赏的行程
     * @param page 页码
     * @param isEnquiry 是否是询价
     */
    public Observable<List<TripDemandBean>> searchInquiryTrip(int page,boolean isEnquiry) {
        // isEnquiry selects the inquiry or offer-reward seller search; both send only the page
        // number and share the same parsing.
        if(isEnquiry) {
            return mApiManager.searchInquiryTrip(GlobalVariable.getUserInfo().token, page).map(new Func1<Response<ResponseBody>, List<TripDemandBean>>() {
                @Override
                public List<TripDemandBean> call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            String json = responseBodyResponse.body().string();
                            // Unlike inquiryPrice, the text is turned into a JSON object and
                            // getJSONArray is called on it; in org.json that throws if "data" is
                            // missing or not an array, which the catch turns into a null result.
                            JSONArray jsonArray = JSONUtils.getJsonObject(json).getJSONArray("data");
                            return JSONUtils.JsonArray2List(jsonArray, TripDemandBean.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        } else {
            // Offer-reward branch of the seller search, parsed exactly like the inquiry branch
            // into TripDemandBean.
            return mApiManager.searchOfferTrip(GlobalVariable.getUserInfo().token, page).map(new Func1<Response<ResponseBody>, List<TripDemandBean>>() {
                @Override
                public List<TripDemandBean> call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            String json = responseBodyResponse.body().string();
                            JSONArray jsonArray = JSONUtils.getJsonObject(json).getJSONArray("data");
                            return JSONUtils.JsonArray2List(jsonArray, TripDemandBean.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 获取商家报价列表
     * @param userId 用户编号
     * @param page 页码
     * @param isEnquiry 是否是询价
     */
    public Observable<List<TripBuyerRewardBean>> getRewardBuyer(String userId,int page,boolean isEnquiry) {
        // isEnquiry selects the inquiry or offer-reward seller list for the given user; page size
        // is fixed at 10, so page 1 asks for .../userId/list/1/10.
        if(isEnquiry) {
            return mApiManager.getInquiryRewardBuyer(GlobalVariable.getUserInfo().token,userId,page,10).map(new Func1<Response<ResponseBody>, List<TripBuyerRewardBean>>() {
                @Override
                public List<TripBuyerRewardBean> call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            String json = responseBodyResponse.body().string();
                            // The "data" array is taken from the parsed object; a missing key
                            // throws and yields null through the catch.
                            JSONArray jsonArray = JSONUtils.getJsonObject(json).getJSONArray("data");
                            return JSONUtils.JsonArray2List(jsonArray, TripBuyerRewardBean.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        } else {
            // Offer-reward branch with the same user id, page and fixed size of 10, parsed the
            // same way.
            return mApiManager.getOfferRewardBuyer(GlobalVariable.getUserInfo().token,userId, page, 10).map(new Func1<Response<ResponseBody>, List<TripBuyerRewardBean>>() {
                @Override
                public List<TripBuyerRewardBean> call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            String json = responseBodyResponse.body().string();
                            JSONArray jsonArray = JSONUtils.getJsonObject(json).getJSONArray("data");
                            return JSONUtils.JsonArray2List(jsonArray, TripBuyerRewardBean.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 获取询价或者是悬赏状态，产品详情中的Value 是 mIssuesType 的字段定义
     * 通过状态判断，是买家还是导游
     * @param productId 若为询价，则为询价行程编号，若为悬赏行程，则为悬赏编号
     */
    public Observable<IssuePriceInfo> getRewardDetail(String productId,int mIssuesType/* 17 询价买家、18 悬赏买家，19 询价导游、20 悬赏导游*/) {
        // The type code picks one of four detail endpoints: 17 the inquiry buyer path, 18 the
        // offer buyer path, 19 the inquiry seller path, and any other value, for example 20 or 0,
        // falls to the offer seller path.
        if(17 == mIssuesType) {
            return mApiManager.getInquiryRewardDetailBuyer(GlobalVariable.getUserInfo().token, productId).map(new Func1<Response<ResponseBody>, IssuePriceInfo>() {
                @Override
                public IssuePriceInfo call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            String json = responseBodyResponse.body().string();
                            // The "data" field is read as a single object, not an array, and
                            // mapped into one IssuePriceInfo; a missing or non-object "data"
                            // throws and yields null.
                            return JSONUtils.JsonObject2Bean(JSONUtils.getJsonObject(json).getJSONObject("data"), IssuePriceInfo.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        } else if(18 == mIssuesType) {
            // Offer-reward buyer detail, parsed the same way as the 17 branch.
            return mApiManager.getOfferRewardDetailBuyer(GlobalVariable.getUserInfo().token, productId).map(new Func1<Response<ResponseBody>, IssuePriceInfo>() {
                @Override
                public IssuePriceInfo call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            String json = responseBodyResponse.body().string();
                            return JSONUtils.JsonObject2Bean(JSONUtils.getJsonObject(json).getJSONObject("data"), IssuePriceInfo.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        } else if(19 == mIssuesType) {
            // Inquiry seller detail, parsed the same way as the buyer branches.
            return mApiManager.getInquiryRewardDetailGuide(GlobalVariable.getUserInfo().token, productId).map(new Func1<Response<ResponseBody>, IssuePriceInfo>() {
                @Override
                public IssuePriceInfo call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            String json = responseBodyResponse.body().string();
                            return JSONUtils.JsonObject2Bean(JSONUtils.getJsonObject(json).getJSONObject("data"), IssuePriceInfo.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        } else {
            // Fallback branch for all type codes not matched above; callers passing an unexpected
            // code still get an offer seller request.
            return mApiManager.getOfferRewardDetailGuide(GlobalVariable.getUserInfo().token, productId).map(new Func1<Response<ResponseBody>, IssuePriceInfo>() {
                @Override
                public IssuePriceInfo call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            String json = responseBodyResponse.body().string();
                            return JSONUtils.JsonObject2Bean(JSONUtils.getJsonObject(json).getJSONObject("data"), IssuePriceInfo.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Cancels by type code and returns the raw body text, or null on a non-success response or
     * read failure.
     */
    public Observable<String> cleanRewardBuyer(String productId,int mIssuesType /*17 15 取消询价*/) {
        // Only 17 cancels an inquiry; every other value, 18 included, cancels an offer reward.
        if(17 == mIssuesType) {
            return mApiManager.cancelInquiry(GlobalVariable.getUserInfo().token,productId).map(new Func1<Response<ResponseBody>, String>() {
                @Override
                public String call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            return responseBodyResponse.body().string();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        } else {
            return mApiManager.cancelOffer(GlobalVariable.getUserInfo().token,productId).map(new Func1<Response<ResponseBody>, String>() {
                @Override
                public String call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            return responseBodyResponse.body().string();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Sends the seller respond call for one inquiry and returns the raw body text, or null on
     * failure.
     */
    public Observable<String> respondInquiry(String productId) {
        return mApiManager.respondInquiry(GlobalVariable.getUserInfo().token, productId).map(new Func1<Response<ResponseBody>, String>() {
            @Override
            public String call(Response<ResponseBody> responseBodyResponse) {
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        return responseBodyResponse.body().string();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    /**
     * type goes into the path as given, between buyerId and productId, and the request also asks
     * for JSON through its Accept header.
     */
    public Observable<String> searchTripOrderDetail(String buyerId,int type,String productId) {
        return mApiManager.searchTripOrderDetail(GlobalVariable.getUserInfo().token, buyerId, type, productId).map(new Func1<Response<ResponseBody>, String>() {
            @Override
            public String call(Response<ResponseBody> responseBodyResponse) {
                // json starts as null so a non-success response or a failed body read returns
                // null.
                String json = null;
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        json = responseBodyResponse.body().string();
                        // The parsed object is discarded; this call only tries parsing, and a
                        // failure is printed without changing the value returned.
                        JSONUtils.getJsonObject(json);
                        // Logs the whole body at error level with an empty tag, so every
                        // successful call writes its full response to the log.
                        LogUtils.e("", "call: " + json);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // the body read so far is returned even if parsing failed
                return json;
            }
        });
    }

    /**
     * Returns the raw body text of the to-pay call, or null on a non-success response or read
     * failure; isEnquiry selects which interface method is used.
     */
    public Observable<String> tripOrderToPay(String offerRewardId,String guiderId, boolean isEnquiry) {
        if(isEnquiry) {
            // The offerRewardId argument is passed into the inquiryPriceId path slot together with
            // guiderId.
            return mApiManager.inquiryToPay(GlobalVariable.getUserInfo().token, offerRewardId, guiderId).map(new Func1<Response<ResponseBody>, String>() {
                @Override
                public String call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            return responseBodyResponse.body().string();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        } else {
            // Same pair of ids, sent through rewardToPay when isEnquiry is false.
            return mApiManager.rewardToPay(GlobalVariable.getUserInfo().token, offerRewardId, guiderId).map(new Func1<Response<ResponseBody>, String>() {
                @Override
                public String call(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                        try {
                            return responseBodyResponse.body().string();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        }
    }
}
