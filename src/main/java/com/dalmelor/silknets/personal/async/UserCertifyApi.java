/*
 * Sends a real-name certification request for the user held by GlobalVariable and turns the reply
 * into a UserCertifyResponseBean. The constructor builds a Retrofit client for one POST endpoint,
 * with Gson conversion and RxJava call adaptation. userCertify puts the stored user id and the
 * caller's nameStr, IcNumStr and cardNumStr values into a map and serialises it to JSON. It
 * encrypts that JSON into the body's secretData, adds the invite code, and sends the stored token
 * as a header. The returned Observable yields a parsed bean or null.
 */
package com.dalmelor.silknets.personal.async;

import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.EncryptUtils;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.bean.UserCertifyApiBean;
import com.dalmelor.silknets.personal.bean.UserCertifyResponseBean;

import java.io.IOException;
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

public class UserCertifyApi {
    /**
     * Built once in the constructor and reused by every userCertify call on this instance.
     */
    private InviteNotesInterface mApiManager;

    public interface InviteNotesInterface {
        @Headers("Accept:application/json")
        @POST("/user/realNameAuth")
        Observable<Response<ResponseBody>> userCertify(@Body UserCertifyApiBean paramBean, @Header("x-access-token") String xAccessToken);
    }

    public UserCertifyApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.LOGIN_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(InviteNotesInterface.class);
    }

    /**
     * Any exception thrown while building the payload leaves this method before an Observable
     * exists, and the user id and token are read at this call, not at subscription.
     */
    public Observable<UserCertifyResponseBean> userCertify(String nameStr, String IcNumStr, String cardNumStr, String inviteCode) throws Exception {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", GlobalVariable.getUserInfo().getUserId());
        maps.put("credit", IcNumStr);
        maps.put("card", cardNumStr);
        maps.put("name", nameStr);
        UserCertifyApiBean userCertifyApiBean = new UserCertifyApiBean();
        String desc = EncryptUtils.encrypt_3des_cbc(new Gson().toJson(maps));
        userCertifyApiBean.setSecretData(desc);
        userCertifyApiBean.setInvatorNo(inviteCode);
        LogUtils.e("sss","inviteNotes: "+userCertifyApiBean.toString()+"////inviteCOde=");

        // The request is sent only when the Observable is subscribed, and again on each
        // subscription. Without an observeOn, the map step and the subscriber's callbacks also run
        // on that new thread.
        return  mApiManager.userCertify(userCertifyApiBean, GlobalVariable.getUserInfo().token).subscribeOn(Schedulers.newThread()).map(new Func1<Response<ResponseBody>, UserCertifyResponseBean>() {
            @Override
            public UserCertifyResponseBean call(Response<ResponseBody> response) {
                UserCertifyResponseBean userCertifyResponseBean = null;

                try {
                    // When isSucceed rejects the response, the body is never read and null is
                    // emitted.
                    if(RetrofitUtils.isSucceed(response)){

                        String res = response.body().string();
                        LogUtils.e("sss","call: " +res);
                        Gson gson = new Gson();
                        userCertifyResponseBean = gson.fromJson(res, UserCertifyResponseBean.class);
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.e("IOException","call: " +e);

                }
                return userCertifyResponseBean;
            }
        });

    }
}
