/*
 * Client for the login host with two calls: updating one profile field and fetching an upload
 * token. updateUserInfoDatas picks the body key from type, POSTs it with the current token and
 * turns a code-200 reply's "data" into a UserInfo through Gson. getQNToken sends a GET and
 * extracts "uploadToken" from "data". Both run on a new thread, read the envelope with org.json
 * and catch every exception, emitting null or an empty string respectively when anything fails.
 */
package com.dalmelor.silknets.newproject.api;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.personal.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SetInfoApi {
    /**
     * Retrofit proxy for UpdateUserInfoIFC, created in the constructor and reused by both calls.
     */
    private UpdateUserInfoIFC mApiManager;

    public SetInfoApi(){
        // 初始化Retrofit相关
        Retrofit retrofitManager = new Retrofit.Builder()
                .baseUrl(ServerAddr.LOGIN_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//添加的步骤
                .build();
        mApiManager = retrofitManager.create(UpdateUserInfoIFC.class);
    }

    public Observable<UserInfo> updateUserInfoDatas(String value, int type){

        // An empty string is sent when no user is logged in or the token is empty.
        String token = "";
        if (GlobalVariable.getUserInfo() != null && !StringUtils.isEmpty(GlobalVariable.getUserInfo().getToken())){
            token = GlobalVariable.getUserInfo().getToken();
        }
        // Type 0, 1 or 2 puts exactly one key in the body (nickname, email or iconUrl). For
        // example, type 1 sends {"email": value}, and any other type sends an empty object.
        Map<String, String> valueMap = new HashMap<>();
        if (type == 0){
            valueMap.put("nickname", value);
        }else if (type == 1){
            valueMap.put("email", value);
        }else if (type == 2){
            valueMap.put("iconUrl", value);
        }
        // Argument order follows the interface: body map first, then token.
        return mApiManager.updateUserInfo(valueMap, token).subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, UserInfo>() {
                    @Override
                    public UserInfo call(Response<ResponseBody> responseBodyResponse) {
                        // Stays null unless every check passes, so subscribers must handle a null
                        // emission.
                        UserInfo result = null;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                JSONObject jsonObject = JSONUtils.getJsonObject(responseBodyResponse.body().string());
                                // The parsed object is checked for null, and "code" must be
                                // present and equal 200. A non-integer "code" throws and is caught
                                // below.
                                if (jsonObject != null && jsonObject.has("code") && 200 == jsonObject.getInt("code")){
                                    if (jsonObject.has("data")){
                                        // The "data" value is taken as a string and converted to
                                        // UserInfo by GsonUtils.
                                        result = GsonUtils.changeGsonToBean(jsonObject.getString("data"), UserInfo.class);
                                    }
                                }
                            }catch (Exception e){
                                // Any exception during reading or parsing leaves result null.
                                e.printStackTrace();
                            }
                        }
                        return result;
                    }
                });
    }

    public Observable<String> getQNToken(){
        String token = "";
        if (GlobalVariable.getUserInfo() != null && !StringUtils.isEmpty(GlobalVariable.getUserInfo().getToken())){
            token = GlobalVariable.getUserInfo().getToken();
        }
        return mApiManager.getQNToken(token).subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, String>() {
                    @Override
                    public String call(Response<ResponseBody> responseBodyResponse) {
                        // Empty default, emitted when any step below fails.
                        String result = "";
                        try {
                            // Any exception from reading or parsing the body is caught below and
                            // leaves the empty string.
                            JSONObject jsonObject = JSONUtils.getJsonObject(responseBodyResponse.body().string());
                            if (jsonObject != null && jsonObject.has("code") && 200 == jsonObject.getInt("code")){
                                if (jsonObject.has("data")){
                                    // getJSONObject throws when "data" is not an object; the catch
                                    // turns that into an empty result.
                                    JSONObject mobject = jsonObject.getJSONObject("data");
                                    if (jsonObject.getJSONObject("data")!= null){
                                        // A missing "uploadToken" key throws JSONException, which
                                        // is caught and yields "".
                                        result = mobject.getString("uploadToken");
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        return result;
                    }
                });
    }

    public interface UpdateUserInfoIFC{
        /**
         * Both endpoints carry the user token in a header named "token".
         */
        @GET("/mtfy/qiniu/get/avatar/upload/token")
        Observable<Response<ResponseBody>> getQNToken(@Header("token") String token);

        @POST("/mtfy/user/info/update")
        Observable<Response<ResponseBody>> updateUserInfo(@Body Map<String, String> value,
                                                          @Header("token") String token);
    }
}
