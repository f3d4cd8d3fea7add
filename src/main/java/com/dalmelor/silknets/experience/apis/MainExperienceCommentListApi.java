/*
 * Fetches one page of comments for an experience. The constructor builds a Retrofit client on
 * ServerAddr.EXPERIENCE_PATH with the shared OkHttp client and Gson, and reads the user's token
 * once. getCommentList asks for pages of 10 and maps the raw response to a list. The list is null
 * on a null or failed HTTP response, on a body "code" other than 200, or on any exception while
 * reading or parsing.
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
import com.dalmelor.silknets.experience.beans.ExperienceHotComment;

import java.util.List;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Path;

import rx.Observable;
import rx.functions.Func1;

public class MainExperienceCommentListApi {
    private MainExprienceListIterface mApiManager;
    /**
     * Sent as the x-access-token header on every call. It is read only in the constructor, so a
     * login after construction is not seen, and it stays "" when there is no user or token.
     */
    private String textToken = "";
    public MainExperienceCommentListApi() {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.EXPERIENCE_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mApiManager = mRetrofit.create(MainExprienceListIterface.class);

        if (GlobalVariable.getUserInfo() != null && !TextUtils.isEmpty(GlobalVariable.getUserInfo().token)){
            textToken = GlobalVariable.getUserInfo().token;
        }
    }

    public Observable<List<ExperienceHotComment>> getCommentList(String experienceId, int pegeNum) {
        // pegeNum fills the pageNo path segment and the page size is fixed at 10. For example,
        // page 2 requests .../comments/{id}/2/10.
        Observable<Response<ResponseBody>> observable = mApiManager.getExprienceList(textToken, experienceId, pegeNum, 10);

        return observable.map(new Func1<Response<ResponseBody>, List<ExperienceHotComment>>() {
            @Override
            public List<ExperienceHotComment> call(Response<ResponseBody> responseBodyResponse) {

                // Stays null unless every check passes, so subscribers must handle null rather
                // than an empty list.
                List<ExperienceHotComment> commentList = null;
                if (responseBodyResponse != null) {
                    if (responseBodyResponse.isSuccess()){
                        try {
                            String string = responseBodyResponse.body().string();
                            JSONObject jsonObject = JSON.parseObject(string);

                            // The HTTP status alone is not enough: the JSON body must hold "code"
                            // equal to 200, and its "data" is then parsed as an array of
                            // ExperienceHotComment.
                            if (jsonObject.containsKey("code") && 200 == jsonObject.getIntValue("code")) {
                                commentList = JSON.parseArray(jsonObject.getString("data"), ExperienceHotComment.class);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return commentList;
            }
        });
    }


    /**
     * The path placeholder is named commentId, but getCommentList fills it with the experience id.
     */
    public interface MainExprienceListIterface {
        @Headers({"Content-Type:application/json", "Accept:application/json"})
        @GET(value = "/experience/experience/comments/{commentId}/{pageNo}/{pageSize}")
        Observable<Response<ResponseBody>> getExprienceList(@Header("x-access-token") String token, @Path("commentId") String commentId, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);
    }


}
