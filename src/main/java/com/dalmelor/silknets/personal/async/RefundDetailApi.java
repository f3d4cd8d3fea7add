/*
 * Wraps two refund calls for the signed-in user: fetching a refund's detail and sending an agree
 * or disagree decision on a return. A Retrofit interface built once in the constructor issues both
 * with the user token in the x-access-token header. Each result is mapped on a new thread, to a
 * fixed 0.0 for the detail call and to the envelope's code for the decision call.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;

import java.io.IOException;

import org.json.JSONException;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description:退款
 */
public class RefundDetailApi {

    private InviteNotesInterface mApiManager;

    public RefundDetailApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH_TEST)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mApiManager = retrofit.create(InviteNotesInterface.class);
    }

    public interface InviteNotesInterface {

        @GET("/order/refund/detail/{orderno}/{role}")
        Observable<Response<ResponseBody>> getRefundDetail(@Path("orderno") String orderNo, @Query("role") int role, @Header("x-access-token") String token);

        // 同意/不同意 退货
        @GET("/order/handle/apply/refund/all/{orderno}/{flag}/{role}")
        Observable<Response<ResponseBody>> setRefund(@Path("orderno") String orderNo,@Path("flag") int flag, @Path("role") int role, @Header("x-access-token") String token);
    }
    /**
     * 请求退款详情,响应内容不解析,始终返回0
     */
    public Observable<Double> getRefundOrderDetail(String orderNo, int role) {
        return mApiManager.getRefundDetail(orderNo, role, GlobalVariable.getUserInfo().token).subscribeOn(Schedulers.newThread()).map(new Func1<Response<ResponseBody> , Double>() {
            @Override
            public Double call(Response<ResponseBody> resp) {
                // Named as a string but holds the returned number, and nothing assigns it after
                // this line.
                double responseStr = 0.0;
                if (RetrofitUtils.isSucceed(resp)) {
                    try {
                        // The body is read only to consume it, and the text is discarded.
                        resp.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return responseStr;
            }
        });
    }

    public Observable<Integer> setRefundOrder(String orderNo,int flag, int role) {
        return mApiManager.setRefund(orderNo,flag, role, GlobalVariable.getUserInfo().token).subscribeOn(Schedulers.newThread()).map(new Func1<retrofit.Response<ResponseBody>, Integer>() {
            @Override
            public Integer call(retrofit.Response<ResponseBody> responseBodyResponse) {
                // 400 is the fallback when the body cannot be read or has no integer code, so
                // callers see the same value as a server-side 400.
                int code = 400;
                try {
                    // The success status is not checked first. Retrofit leaves body() null for an
                    // unsuccessful response, and the resulting NullPointerException is not among
                    // the caught exceptions, so it reaches the subscriber's onError.
                    String json = responseBodyResponse.body().string();
                    code = JSONUtils.getInt(json, "code");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return code;
            }
        });
    }
}
