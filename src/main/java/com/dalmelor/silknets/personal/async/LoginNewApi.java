/*
 * Performs phone-number login against the login server: requesting an SMS code, exchanging it for
 * a login response, and refreshing a token. The constructor binds a Retrofit interface to the
 * shared OkHttp client; each public method builds its arguments, sends the request on a new thread
 * and emits the raw response body string, leaving its parsing to the subscriber. Each emits null
 * when the response is unsuccessful or reading the body throws, so a null string marks a call that
 * did not succeed.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;

import java.util.HashMap;
import java.util.Map;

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
import rx.schedulers.Schedulers;

/**
 * 新登录
 */

public class LoginNewApi {

    private LoginNewInterface mApiManager;

    public LoginNewApi() {
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(ServerAddr.LOGIN_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = adapter.create(LoginNewInterface.class);
    }

    public interface LoginNewInterface {
        /**
         * The static headers mark the exchange as JSON and tag the platform; the Gson converter
         * serializes the map body, and equipmentId is sent as a separate header on each call.
         */
        @Headers({"Content-Type:application/json", "Accept:application/json", "platform:android"})
        @POST("/mtfy/user/login")
        Observable<Response<ResponseBody>> loginServer(@Header("equipmentId") String equipmentId,
                                                       @Body Map<String, Object> body);

        /**
         * Unlike the other two calls this one declares no static headers, so the content type
         * comes from the Gson converter alone.
         */
        @POST("/mtfy/user/login/send/sms")
        Observable<Response<ResponseBody>> loginCode(@Body Map<String, Object> body);

        /**
         * Refresh sends no body: the device id and the token both travel as headers.
         */
        @Headers({"Content-Type:application/json", "Accept:application/json", "platform:android"})
        @POST("/mtfy/user/refresh/token")
        Observable<Response<ResponseBody>> refreshToken(@Header("equipmentId") String equipmentId,
                                                        @Header("token") String token);

    }

    /**
     * The map keys countryCode, mobile and smsCode are the JSON field names the server receives,
     * and uuid becomes the equipmentId header; for example login("1", "5550100", "1234", id) posts
     * a body with countryCode "1", mobile "5550100" and smsCode "1234".
     */
    public Observable<String> login(String countryCode, String phone, String code, String uuid) {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("countryCode", countryCode);
        parameter.put("mobile", phone);
        parameter.put("smsCode", code);

        return mApiManager.loginServer(uuid, parameter)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> responseBodyResponse) {
                        String result = null;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                result = responseBodyResponse.body().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        return result;
                    }
                });

    }

    /**
     * 获取验证码
     */
    public Observable<String> loginCode(String countryCode, String phone,boolean isCn) {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("countryCode", countryCode);
        parameter.put("mobile", phone);
        // When isCn is false the body gains language "en"; otherwise the field is left out
        // entirely.
        if (!isCn){
            parameter.put("language", "en");
        }

        return mApiManager.loginCode(parameter)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> responseBodyResponse) {
                        String result = null;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                String string = responseBodyResponse.body().string();
                                result = string;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        return result;
                    }
                });
    }


    /**
     * The refreshToken argument is sent in the token header, with equipmentId identifying the
     * device as at login.
     */
    public Observable<String> refreshToken(String equipmentId, String refreshToken) {
        return mApiManager.refreshToken(equipmentId, refreshToken)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> responseBodyResponse) {
                        String result = null;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                result = responseBodyResponse.body().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return result;
                    }
                });

    }
}
