/*
 * Sends payment requests for the signed-in user: toPay pays an order and payDeposity pays a
 * deposit. Each builds a form-encoded field map from a PaymentRequest and posts it with the user
 * token in the x-access-token header, through a Retrofit interface created once in the
 * constructor. The reply is mapped on a new thread to its raw body string, and parsing that string
 * is left to the subscriber.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.bean.PaymentRequest;

import java.util.HashMap;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PaymentApi {

    private PaymentInterface mApiManager;

    public PaymentApi() {
        /**
         * 初始化Retrofit
         * baseUrl:网络请求接口地址
         * GsonConverterFactory.create：Gson数据类型解析
         * RxJavaCallAdapterFactory.create：创建RxJava适配器
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH_TEST)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mApiManager = retrofit.create(PaymentInterface.class);
    }

    /**
     * Sends five form fields, and the map values are Objects, so amount and the other values go
     * out as text in the form-encoded body.
     */
    public Observable<String> toPay(PaymentRequest paymentRequest){
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderno",paymentRequest.getOrderNo());
        map.put("vendor",paymentRequest.getVendor());
        map.put("channel",paymentRequest.getChannel());
        map.put("amount",paymentRequest.getAmount());//支付金额
        map.put("currency",paymentRequest.getCurrency());//录入货币种类
        return mApiManager.toPay(GlobalVariable.getUserInfo().token,map)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    // This field belongs to the mapper created for this call and starts empty, so
                    // an unsuccessful response or a failed body read is emitted as an empty string
                    // rather than as an error.
                    String responseStr = "";
                    @Override
                    public String call(Response<ResponseBody> response) {
                        if (RetrofitUtils.isSucceed(response)){
                            try {
                                // string() reads and closes the body, so the body can be consumed
                                // only once per response.
                                responseStr = response.body().string();
                            }catch (Exception e){
                                e.printStackTrace();
                                LogUtils.e("ss", "call: "+e );
                            }
                        }
                        return responseStr;
                    }
                });
    }

    /**
     * A deposit payment names its target by depositNo instead of an order number. It sends no
     * amount or currency, only the vendor and channel from the PaymentRequest, and its reply is
     * mapped the same way as in toPay.
     */
    public Observable<String> payDeposity(PaymentRequest paymentRequest,String depositNo){
        HashMap<String, Object> map = new HashMap<>();
        map.put("depositNo",depositNo);
        map.put("vendor",paymentRequest.getVendor());
        map.put("channel",paymentRequest.getChannel());
        return mApiManager.payDeposity(GlobalVariable.getUserInfo().token,map).subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    String responseStr = "";
                    @Override
                    public String call(Response<ResponseBody> response) {
                        if (RetrofitUtils.isSucceed(response)){
                            try {
                                responseStr = response.body().string();
                            }catch (Exception e){
                                e.printStackTrace();
                                LogUtils.e("ss", "call: "+e );
                            }
                        }
                        return responseStr;
                    }
                });
    }

    /**
     * Both calls are form-encoded posts that return the untyped body, so the converter factory
     * plays no part in reading replies.
     */
    public interface PaymentInterface {

        @FormUrlEncoded
        @POST("/order/buyer/pay")
        Observable<Response<ResponseBody>> toPay(@Header("x-access-token") String token,@FieldMap HashMap<String,Object> map);

        @FormUrlEncoded
        @POST("/order/seller/pay/deposit")
        Observable<Response<ResponseBody>> payDeposity(@Header("x-access-token") String token,@FieldMap HashMap<String,Object> map);
    }
}
