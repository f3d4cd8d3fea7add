/*
 * Sends three write requests to the experience server: reply to a comment, add a comment, and
 * thumb up a comment. The constructor builds the Retrofit client and reads the user token once,
 * and every request reuses it. Each public method maps the raw response to an Integer. That
 * Integer is the body's "code" when the HTTP call succeeds and the body has one, and 1 when the
 * response is null or unsuccessful, the code is absent, or reading the body throws IOException.
 * Callers decide success from that number themselves.
 */
package com.dalmelor.silknets.experience.apis;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;

import java.io.IOException;
import java.util.HashMap;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;
import rx.functions.Func1;

public class MainExperienceReplyApi {
    /**
     * Left as "" when there is no user or token. Because it is read only at construction, a later
     * login is not seen.
     */
    private String textToken = "";
    private ExperienceReplyApi api;

    public MainExperienceReplyApi() {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.EXPERIENCE_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        api = mRetrofit.create(ExperienceReplyApi.class);

        if (GlobalVariable.getUserInfo() != null && !TextUtils.isEmpty(GlobalVariable.getUserInfo().token)){
            textToken = GlobalVariable.getUserInfo().token;
        }
    }

    /**
     * Sends a JSON body with content, toUserId and toNickname. contenId fills the path segment
     * named experienceId.
     */
    public Observable<Integer> postReplyComment(String contenId, String replyContent, String toUserId, String toNickname){
        HashMap<String, String> params = new HashMap<>();
        params.put("content", replyContent);
        params.put("toUserId", toUserId);
        params.put("toNickname", toNickname);

        return api.replyComment(textToken, contenId, params).map(new Func1<Response<ResponseBody>, Integer>() {
            @Override
            public Integer call(Response<ResponseBody> responseBodyResponse) {
                // 1 is the value for every local failure, so callers cannot tell a failed request
                // from a server code of 1.
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()){
                    String string = null;
                    try {
                        string = responseBodyResponse.body().string();
                        JSONObject jsonObject = JSON.parseObject(string);

                        // Passes the server's code through unchanged, whatever it is.
                        if (jsonObject.containsKey("code")){
                            return jsonObject.getIntValue("code");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return 1;
            }
        });
    }

    /**
     * The request body holds only content, and experienceId fills the path.
     */
    public Observable<Integer> postAddComment(String experienceId, String replyContent){
        HashMap<String, String> params = new HashMap<>();
        params.put("content", replyContent);

        return api.addComment(textToken, experienceId, params).map(new Func1<Response<ResponseBody>, Integer>() {
            @Override
            public Integer call(Response<ResponseBody> responseBodyResponse) {
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()){
                    String string = null;
                    try {
                        string = responseBodyResponse.body().string();
                        JSONObject jsonObject = JSON.parseObject(string);

                        if (jsonObject.containsKey("code")){
                            return jsonObject.getIntValue("code");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Same fallback as postReplyComment: 1 when there is no usable response or no
                // code.
                return 1;
            }
        });
    }

    /**
     * Sent as PUT with no body; the comment id is the only input.
     */
    public Observable<Integer> putThumbUp(String commentId){
        return api.thumbUp(textToken, commentId).map(new Func1<Response<ResponseBody>, Integer>() {
            @Override
            public Integer call(Response<ResponseBody> responseBodyResponse) {

                if (responseBodyResponse != null && responseBodyResponse.isSuccess()){
                    String string = null;
                    try {
                        string = responseBodyResponse.body().string();
                        JSONObject jsonObject = JSON.parseObject(string);

                        if (jsonObject.containsKey("code")){
                            return jsonObject.getIntValue("code");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The same fallback of 1 applies here as in the other two methods.
                return 1;
            }
        });

    }

    /**
     * Every endpoint sends JSON headers plus the token in x-access-token.
     */
    public interface ExperienceReplyApi {
        @Headers({"Content-Type:application/json", "Accept:application/json"})
        @PUT(value = "/experience/experience/thumb/up/{commentId}")
        Observable<Response<ResponseBody>> thumbUp(@Header("x-access-token") String token, @Path("commentId") String commentId);

        @Headers({"Content-Type:application/json", "Accept:application/json"})
        @POST(value = "/experience/experience/reply/comment/{experienceId}")
        Observable<Response<ResponseBody>> replyComment(@Header("x-access-token") String token, @Path("experienceId") String commentId, @Body HashMap<String, String> body);

        @Headers({"Content-Type:application/json", "Accept:application/json"})
        @POST(value = "/experience/experience/add/comment/{experienceId}")
        Observable<Response<ResponseBody>> addComment(@Header("x-access-token") String token, @Path("experienceId") String experienceId, @Body HashMap<String, String> body);
    }

}
