/*
 * Fetches one order's detail for the signed-in user and turns the server's JSON into an
 * OrderDetailBean. The constructor builds a Retrofit client on the shared OkHttp instance, with
 * the app's Gson and an RxJava call adapter. getOrderDetail then picks either the plain
 * order-detail endpoint or the refund-detail endpoint from the caller's role and the order status.
 * Both endpoints return the raw body, which a map step unwraps by hand from its "data" object
 * before stamping the role onto the order. Requests run on a new thread, so a subscriber that
 * touches the UI must switch threads itself.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.bean.OrderDetailBean;
import com.dalmelor.silknets.personal.bean.PersonalOrderBean;

import org.json.JSONObject;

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

public class OrderDetailApi {

    private OrderDetailAboutApi mApiManager;
    private static final String testToken = "YOUR_TEST_TOKEN";
    private String testOrderNo = "A160927033749201tmsh";
    private int testRole = 1;
    private int testStatus = 20;

    public OrderDetailApi() {
        /**
         * 初始化Retrofit
         * baseUrl:网络请求接口地址
         * GsonConverterFactory.create：Gson数据类型解析
         * RxJavaCallAdapterFactory.create：创建RxJava适配器
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH_TEST)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // Generates the implementation of the private endpoint interface, and every request below
        // goes through this one instance.
        mApiManager = retrofit.create(OrderDetailAboutApi.class);
    }

    /**
     * Both endpoints put the order number and role into the path and send the user token in the
     * x-access-token header. They return the untyped body so the JSON envelope with code and
     * message can be unwrapped manually.
     */
    private interface OrderDetailAboutApi {

        @GET("/order/common/detail/{orderno}/{role}")
        Observable<Response<ResponseBody>> orderDetail(@Path("orderno") String orderNo, @Path("role") int role, @Header("x-access-token") String token);

        @GET("/order/common/refund/detail/{orderno}/{role}")
        Observable<Response<ResponseBody>> refundDetail(@Path("orderno") String orderNo, @Path("role") int role, @Header("x-access-token") String token);
    }

    /**
     * 有点区别,获取订单详情回来的json是带有code message这样的字段
     * @param orderNo 订单号
     * @param role 身份
     * @param status 订单状态
     * @return 退款/订单详情
     */
    public Observable<OrderDetailBean> getOrderDetail(String orderNo, final int role, int status){
        // Endpoint choice: for role 1, status 6 or anything above 8 goes to the refund detail and
        // the rest to the order detail. For any other role, status below 9 goes to the order
        // detail and the rest to the refund detail. Example: status 6 uses the refund endpoint for
        // role 1 but the order endpoint for role 2, while status 9 uses the refund endpoint for
        // both.
        if (role == 1){
            if (status == 6 || status > 8){
                // The token is read from GlobalVariable when getOrderDetail runs, not when the
                // Observable is subscribed, so an Observable built earlier keeps the token it was
                // built with.
                return mApiManager.refundDetail(orderNo,role, GlobalVariable.getUserInfo().token).subscribeOn(Schedulers.newThread()).
                        map(new Func1<retrofit.Response<ResponseBody>, OrderDetailBean>() {
                            @Override
                            public OrderDetailBean call(retrofit.Response<ResponseBody> responseBodyResponse) {
                                // Starts as null, and the response status is not checked, so any
                                // read or parse failure before the bean is assigned makes this map
                                // emit null. If the bean is built but holds no order, the
                                // NullPointerException from setRole is caught and the bean is
                                // returned without the role.
                                OrderDetailBean orderDetail = null;
                                try {
                                    String json = RetrofitUtils.getResBody(responseBodyResponse);
                                    JSONObject jsonObject = JSONUtils.getJsonObject(json);
                                    // getString throws when the envelope has no message key, which
                                    // skips the parse and leaves orderDetail null.
                                    String message = jsonObject.getString("message");
                                    // The refund endpoint's data object maps onto the whole
                                    // OrderDetailBean, whereas the order endpoint's data maps onto
                                    // the nested order alone.
                                    orderDetail = JSONUtils.JsonObject2Bean(jsonObject.getJSONObject("data"), OrderDetailBean.class);
                                    orderDetail.getOrder().setRole(role);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return orderDetail;
                            }
                        });
            }else {
                return mApiManager.orderDetail(orderNo, role, GlobalVariable.getUserInfo().token).subscribeOn(Schedulers.newThread()).
                        map(new Func1<retrofit.Response<ResponseBody>, OrderDetailBean>() {
                            @Override
                            public OrderDetailBean call(retrofit.Response<ResponseBody> response) {
                                // Unlike the refund branch, this emits a non-null bean: when the
                                // response is unsuccessful or parsing fails, the bean is returned
                                // with no order set.
                                OrderDetailBean orderDetail = new OrderDetailBean();
                                if (RetrofitUtils.isSucceed(response)){
                                    try {
                                        String json = RetrofitUtils.getResBody(response);
                                        JSONObject jsonObject = JSONUtils.getJsonObject(json);
                                        String message = jsonObject.getString("message");
                                        //获取到订单详情!!
                                        PersonalOrderBean personalOrderBean = JSONUtils.JsonObject2Bean(jsonObject.getJSONObject("data"), PersonalOrderBean.class);
                                        orderDetail.setOrder(personalOrderBean);
                                        // role is declared final so these anonymous mappers can
                                        // capture it and copy it onto the parsed order.
                                        orderDetail.getOrder().setRole(role);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return orderDetail;
                            }
                        });
            }
        }else {
            // Same two mappings as in the role 1 branch, only with the status split at 9.
            if (status < 9){
                return mApiManager.orderDetail(orderNo, role, GlobalVariable.getUserInfo().token).subscribeOn(Schedulers.newThread()).
                        map(new Func1<retrofit.Response<ResponseBody>, OrderDetailBean>() {
                            @Override
                            public OrderDetailBean call(retrofit.Response<ResponseBody> response) {
                                OrderDetailBean orderDetail = new OrderDetailBean();
                                if (RetrofitUtils.isSucceed(response)){
                                    try {
                                        String json = RetrofitUtils.getResBody(response);
                                        JSONObject jsonObject = JSONUtils.getJsonObject(json);
                                        String message = jsonObject.getString("message");
                                        //获取到订单详情!!
                                        PersonalOrderBean personalOrderBean = JSONUtils.JsonObject2Bean(jsonObject.getJSONObject("data"), PersonalOrderBean.class);
                                        orderDetail.setOrder(personalOrderBean);
                                        orderDetail.getOrder().setRole(role);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return orderDetail;
                            }
                        });
            }else {
                return mApiManager.refundDetail(orderNo,role, GlobalVariable.getUserInfo().token).subscribeOn(Schedulers.newThread()).
                        map(new Func1<retrofit.Response<ResponseBody>, OrderDetailBean>() {
                            @Override
                            public OrderDetailBean call(retrofit.Response<ResponseBody> responseBodyResponse) {
                                OrderDetailBean orderDetail = null;
                                try {
                                    String json = RetrofitUtils.getResBody(responseBodyResponse);
                                    JSONObject jsonObject = JSONUtils.getJsonObject(json);
                                    String message = jsonObject.getString("message");
                                    orderDetail = JSONUtils.JsonObject2Bean(jsonObject.getJSONObject("data"), OrderDetailBean.class);
                                    orderDetail.getOrder().setRole(role);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return orderDetail;
                            }
                        });
            }
        }
    }
}
