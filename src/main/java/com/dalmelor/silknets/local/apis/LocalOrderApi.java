/*
 * Places a buyer order and returns the raw response body. ordering copies seven fields of an
 * OrderingBean into a map and sends them form-encoded, with the current user's token in the
 * x-access-token header. It maps the reply on a new thread. The emitted string is the whole body
 * text, or null when the response is not a success or the body can't be read, so callers parse it
 * themselves.
 */
package com.dalmelor.silknets.local.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.local.bean.OrderingBean;
import com.dalmelor.silknets.local.bean.OrderingDetail;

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

public class LocalOrderApi {
    private LocalOrderApiInterface mApiManager;

    public LocalOrderApi() {

        // Uses ServerAddr.DATA_SERVER_ROOT_PATH_TEST as its base, unlike the other APIs in this
        // package, which use DATA_SERVER_ROOT_PATH.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH_TEST)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(LocalOrderApiInterface.class);
    }
    public Observable<String> ordering(OrderingBean orderingBean) {


        // Keys are the form field names, and each value goes into the form as its string form.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("type",orderingBean.getType());
        hashMap.put("productId",orderingBean.getProductId());
        hashMap.put("lastUpdateTime",orderingBean.getLastUpdateTime());
        hashMap.put("appointmentTime",orderingBean.getAppointmentTime());
        hashMap.put("phoneNumber",orderingBean.getPhoneNumber());
        hashMap.put("remarks",orderingBean.getRemarks());
        hashMap.put("sellerId",orderingBean.getSellerId());

        // getUserInfo() is dereferenced here, so user info must already be stored in
        // GlobalVariable before ordering is called.
        return mApiManager.ordering(hashMap, GlobalVariable.getUserInfo().token).
                subscribeOn(Schedulers.newThread()).map(new Func1<Response<ResponseBody>, String>() {
            @Override
            public String call(Response<ResponseBody> response) {
                OrderingDetail orderingDetail = new OrderingDetail();
                Integer code = 0;
                String paymentNumber = null;
                if (RetrofitUtils.isSucceed(response)) {

                    try {
                        String data = response.body().string();
                        // The body text is passed on whole, with no field extracted.
                        paymentNumber = data;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return paymentNumber;
            }
        });
    }
    public interface LocalOrderApiInterface {

        @FormUrlEncoded
        @POST("/order/buyer/ordering")
        Observable<Response<ResponseBody>> ordering(@FieldMap HashMap<String,Object> hashMap, @Header("x-access-token")String token);
    }
}
