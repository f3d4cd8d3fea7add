/*
 * Wraps the order endpoints of the data server as RxJava Observables whose requests run on a new
 * thread. The constructor builds one Retrofit proxy of OrderApiInterface, using the shared OkHttp
 * client and the Gson from GsonUtils. Each public method calls one proxy method, passing the
 * current user's token from GlobalVariable wherever the endpoint takes one, and then maps the raw
 * Response to a result. refund and getRefundPrice choose a seller or a buyer endpoint depending on
 * whether role equals 1. The two list methods parse the JSON "data" array into beans and fall back
 * to an empty list; the other methods return the body text, or an empty string when the body
 * cannot be read.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.bean.OrderRefundBean;
import com.dalmelor.silknets.personal.bean.OrderUnread;
import com.dalmelor.silknets.personal.bean.PersonalOrderBean;
import com.dalmelor.silknets.personal.bean.SelectOrderListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderApi {

    /**
     * Proxy created once in the constructor; every public method sends its request through it.
     */
    private OrderApiInterface mApiManager;
    String token1 ="YOUR_ACCESS_TOKEN_1";
    String token2 ="YOUR_ACCESS_TOKEN_2";

    /**
     * Unlike MyScoreListApi, this converter is given the Gson instance from GsonUtils, although
     * every endpoint here returns a raw ResponseBody that the methods parse themselves.
     */
    public  OrderApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH_TEST)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(OrderApiInterface.class);
    }


    /**
     * Every endpoint returns Response<ResponseBody>, so the success check and the JSON handling
     * live in the public methods. The form-encoded POSTs take a HashMap whose keys become the form
     * field names.
     */
    private interface OrderApiInterface {

        // 未读订单数
        @GET("/order/guide/unreadNum/{userId}")
        Observable<Response<ResponseBody>> orderUnread(@Path("userId") String userId);

        // 订单列表
        @FormUrlEncoded
        @POST("/order/common/page/list")
        Observable<Response<ResponseBody>> selectOrderList(@Header("x-access-token") String token,
                                                           @FieldMap HashMap<String, Object> map);

        // 订单详情
        @GET("/order/common/detail/{orderno}/{role}")
        Observable<Response<ResponseBody>> orderDetail(@Path("orderno") String orderno, @Path("role") int role, @Header("x-access-token") String token);

        // 卖家退款
        @FormUrlEncoded
        @POST("/order/seller/cancel/order")
        Observable<Response<ResponseBody>> orderRefund(@Header("x-access-token") String token,
                                                       @FieldMap HashMap<String, Object> map);

        // 卖家取消订单
        @PUT("/order/seller/before/success/cancel/order/{orderno}")
        Observable<Response<ResponseBody>> sellerCancelOrder(@Path("orderno") String orderno, @Header("x-access-token") String token);

        // 买家取消订单
        @GET("/order/buyer/cancel/{orderno}")
        Observable<Response<ResponseBody>> cancelOrder(@Path("orderno") String orderno, @Header("x-access-token") String token);

        // 买家确认完成订单
        @GET("/order/buyer/confirm/finished/{orderno}/{flag}")
        Observable<Response<ResponseBody>> completelOrder(@Path("orderno") String orderno, @Path("flag") int flag, @Header("x-access-token") String token);

        // 卖家邀请买家评价
        @GET("/order/seller/apply/finished/{orderno}")
        Observable<Response<ResponseBody>> applyCompletelOrder(@Path("orderno") String orderno, @Header("x-access-token") String token);

        // 卖家拒单
        @PUT("/order/seller/reject/{orderno}")
        Observable<Response<ResponseBody>> dealOrder(@Path("orderno") String orderno, @Header("x-access-token") String token);


        // 买家申请退款
        @FormUrlEncoded
        @POST("/order/buyer/apply/refund")
        Observable<Response<ResponseBody>> refund(@Header("x-access-token") String token,
                                                       @FieldMap HashMap<String, Object> map);

        // 卖家修改价格
        @FormUrlEncoded
        @POST("/order/seller/modify/locking/order/price")
        Observable<Response<ResponseBody>> Modifyprice(@Header("x-access-token") String token,
                                                  @FieldMap HashMap<String, Object> map);

        // 申请平台介入
        @GET("/order/common/apply/platform/in/{orderno}/{role}")
        Observable<Response<ResponseBody>> appeal(@Path("orderno") String orderno, @Path("role") int role,
                                                  @Header("x-access-token") String token);

        // 处理退款
        @GET("/order/common/handle/apply/refund/all/{orderno}/{flag}/{role}")
        Observable<Response<ResponseBody>> dealRefund(@Path("orderno") String orderno, @Path("flag") int flag,
                                                      @Path("role") int role,
                                                      @Header("x-access-token") String token);

        // 获取退款金额 seller
        @GET("/order/seller/calc/refund/{orderno}")
        Observable<Response<ResponseBody>> getSellerRefundPrice(@Path("orderno") String orderno, @Header("x-access-token") String token);

        // 获取退款金额 buyer
        @GET("/order/buyer/calc/refund/{orderno}")
        Observable<Response<ResponseBody>> getBuyerRefundPrice(@Path("orderno") String orderno, @Header("x-access-token") String token);

    }

    // 获取未读订单数
    public Observable<List<OrderUnread>> orderUnread(String userId) {
        return mApiManager.orderUnread("2398764758d8d49e3569")
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, List<OrderUnread>>() {
                    @Override
                    public List<OrderUnread> call(Response<ResponseBody> response) {

                        // The list starts out empty, so a failed status, or an exception thrown
                        // before JsonArray2List assigns a result, still emits an empty list rather
                        // than null.
                        List<OrderUnread> lists = new ArrayList<>();
                        if (RetrofitUtils.isSucceed(response)) {
                            try {
                                // The array is read from the "data" key of the reply body returned
                                // by RetrofitUtils.getResBody.
                                JSONArray array = JSONUtils.getJsonArray(RetrofitUtils.getResBody(response), "data");
                                lists = JSONUtils.JsonArray2List(array, OrderUnread.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return lists;
                    }
                });
    }
    // 订单列表
    public Observable<List<PersonalOrderBean>> orderList(SelectOrderListBean selectOrderListBean) {
        // The filter form fields come from selectOrderListBean.selectOrderMap(). The same bean is
        // captured by the mapping function below, where it supplies the role.
        return mApiManager.selectOrderList(GlobalVariable.getUserInfo().token, selectOrderListBean.selectOrderMap())
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, List<PersonalOrderBean>>() {
                    @Override
                    public List<PersonalOrderBean> call(Response<ResponseBody> response) {
                        List<PersonalOrderBean> beans = new ArrayList<PersonalOrderBean>();
                        if (RetrofitUtils.isSucceed(response)) {
                            try {
                                String data = RetrofitUtils.getResBody(response);
                                JSONObject obj = JSONUtils.getJsonObject(data);
                                // org.json's getString throws when "message" is missing, and the
                                // catch below then returns whatever beans have been collected so
                                // far, which here is none.
                                String msg = obj.getString("message");
                                // The body text is parsed a second time to get the array.
                                // getJSONArray throws if "data" is absent or is not an array,
                                // which likewise ends in an empty list.
                                JSONArray array = JSONUtils.getJsonObject(data).getJSONArray("data");
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        PersonalOrderBean bean = JSONUtils.JsonObject2Bean(array.getJSONObject(i), PersonalOrderBean.class);
                                        // The rows in the reply are parsed without a role, so each
                                        // bean is given the role from the request it was fetched
                                        // with.
                                        bean.setRole(selectOrderListBean.getRole());
                                        // Beans are added one at a time. If the third of five rows
                                        // fails to convert, the catch stops the loop and a list of
                                        // two beans is emitted.
                                        beans.add(bean);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return beans;
                    }
                });
    }

    // 订单详情
    public Observable<String> orderDetail(String orderNO, int role) {
        // The role is sent as a path segment. The map does not check the status, so any body text
        // that can be read is returned, whatever the HTTP result.
        return mApiManager.orderDetail(orderNO,role,GlobalVariable.getUserInfo().token)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> response) {

                        String message = "";
                        try {
                            // If body() yields null or cannot be read, the exception is caught and
                            // the empty string initialised above is returned.
                            message = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return message;
                    }
                });
    }

    // 申请退款
    public Observable<String> refund(OrderRefundBean orderRefundBean, int role) {

        // A role of 1 sends the refund map to the seller's orderRefund endpoint; any other value
        // uses the buyer's refund endpoint. Both branches build the form from
        // orderRefundBean.refundMap().
        if (role == 1) {
            return mApiManager.orderRefund(GlobalVariable.getUserInfo().token,orderRefundBean.refundMap())
                    .subscribeOn(Schedulers.newThread())
                    .map(new Func1<Response<ResponseBody>, String>() {
                        // result is a field of this mapping function, which is created fresh on
                        // every refund call, so it starts out empty for each request.
                        String result = "";
                        @Override
                        public String call(Response<ResponseBody> response) {
                            // Unlike most methods here, the body is read only on a successful
                            // status; otherwise the empty result is returned.
                            if (RetrofitUtils.isSucceed(response)) {
                                try {
                                    result = response.body().string();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // The exception is also written through LogUtils under the
                                    // "ss" tag, in addition to the stack trace.
                                    LogUtils.e("ss", "call: " + e);
                                }
                            }
                            return result;
                        }
                    });
        } else {
            // Buyer branch. The mapping is the same as the seller branch above, so the body text
            // is returned only when the status succeeds.
            return mApiManager.refund(GlobalVariable.getUserInfo().token,orderRefundBean.refundMap())
                    .subscribeOn(Schedulers.newThread())
                    .map(new Func1<Response<ResponseBody>, String>() {
                        String result = "";
                        @Override
                        public String call(Response<ResponseBody> response) {
                            if (RetrofitUtils.isSucceed(response)) {
                                try {
                                    result = response.body().string();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtils.e("ss", "call: " + e);
                                }
                            }
                            return result;
                        }
                    });
        }

    }

    // 买家取消订单
    public Observable<String> cancelOrder(String orderNo) {
        // Buyer-side cancel by order number. As in orderDetail, the body text is returned without
        // a status check.
        return mApiManager.cancelOrder(orderNo,GlobalVariable.getUserInfo().token)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> response) {

                        String message = "";
                        try {
                            message = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return message;
                    }
                });
    }

    // 完成订单
    public Observable<String> completelOrder(String orderNo,int flag) {
        // flag is sent as the last path segment of the confirm URL, after the order number.
        return mApiManager.completelOrder(orderNo,flag,GlobalVariable.getUserInfo().token)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> response) {

                        String message = "";
                        try {
                            message = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return message;
                    }
                });
    }

    // 卖家邀请买家评价
    public Observable<String> applyCompletelOrder(String orderNo) {
        // Seller-side request that invites the buyer to review, sent as a GET with the order
        // number in the path.
        return mApiManager.applyCompletelOrder(orderNo,GlobalVariable.getUserInfo().token)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> response) {

                        String message = "";
                        try {
                            message = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return message;
                    }
                });
    }

    // 卖家拒单
    public Observable<String> dealOrder(String orderNo) {
        // Seller rejection, sent as a PUT with no request body; only the order number in the path
        // identifies the order.
        return mApiManager.dealOrder(orderNo,GlobalVariable.getUserInfo().token)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> response) {

                        String message = "";
                        try {
                            message = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return message;
                    }
                });
    }



    // 卖家修改价格
    public Observable<String> Modifyprice(String orderNo,int price) {
        // The form field names used by the modify-price endpoint are fixed here, so the caller
        // supplies only the order number and the price.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderno", orderNo);// 需要修改的订单号
        // The currency code is always CNY; no parameter can change it.
        hashMap.put("currency", "CNY");// 货币代码
        // The price is sent as an int, so a fractional amount cannot be expressed through this
        // method.
        hashMap.put("newPrice", price);// 新价格


        return mApiManager.Modifyprice(GlobalVariable.getUserInfo().token,hashMap)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> response) {

                        String message = "";
                        try {
                            message = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return message;
                    }
                });
    }
    // 申请平台介入
    public Observable<String> appeal(String orderNO,int role) {
        // role goes into the path after the order number, in the same way as in orderDetail.
        return mApiManager.appeal(orderNO,role,GlobalVariable.getUserInfo().token)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> response) {

                        String message = "";
                        try {
                            message = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return message;
                    }
                });


    }

    // 同意/退回 退款
    public Observable<String> dealRefund(String orderNO,int status,int role) {
        // status fills the {flag} path segment, and role follows it, giving the order
        // orderno/flag/role in the URL.
        return mApiManager.dealRefund(orderNO,status,role,GlobalVariable.getUserInfo().token)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> response) {

                        String message = "";
                        try {
                            message = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return message;
                    }
                });


    }

    // 获取退款金额
    public Observable<String> getRefundPrice(String orderNO,int role) {
        // A role of 1 asks the seller endpoint for the refund amount; any other value asks the
        // buyer endpoint. Both branches return the raw body text.
        if (role == 1) {
            return mApiManager.getSellerRefundPrice(orderNO,GlobalVariable.getUserInfo().token)
                    .subscribeOn(Schedulers.newThread())
                    .map(new Func1<Response<ResponseBody>, String>() {
                        @Override
                        public String call(Response<ResponseBody> response) {

                            String message = "";
                            try {
                                message = response.body().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return message;
                        }
                    });
        }else {
            // The buyer branch maps the response exactly as the seller branch does, with no status
            // check.
            return mApiManager.getBuyerRefundPrice(orderNO,GlobalVariable.getUserInfo().token)
                    .subscribeOn(Schedulers.newThread())
                    .map(new Func1<Response<ResponseBody>, String>() {
                        @Override
                        public String call(Response<ResponseBody> response) {

                            String message = "";
                            try {
                                message = response.body().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return message;
                        }
                    });
        }

    }

    // 卖家取消订单
    public Observable<String> sellerCancelOrder(String orderNO) {
        // Seller cancellation before success, sent as a PUT carrying the order number in the path
        // and the token in the header.
        return mApiManager.sellerCancelOrder(orderNO,GlobalVariable.getUserInfo().token)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> response) {

                        String message = "";
                        try {
                            message = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return message;
                    }
                });
    }

}
