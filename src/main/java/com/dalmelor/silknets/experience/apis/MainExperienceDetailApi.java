/*
 * Loads one experience's detail. The constructor builds a Retrofit client on
 * ServerAddr.EXPERIENCE_PATH and reads the user token once. getExperienceDetail maps the raw
 * response to a MainExprienceBean, or to null when the HTTP call fails, when the body "code" is
 * not 200, or when reading or JSON parsing throws one of the caught exceptions.
 */
package com.dalmelor.silknets.experience.apis;

import android.text.TextUtils;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.experience.beans.MainExprienceBean;

import java.io.IOException;

import org.json.JSONException;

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

public class MainExperienceDetailApi {
    /**
     * Public, so callers can issue the raw request directly without the mapping done by
     * getExperienceDetail.
     */
    public ExperienceDetailApi mApiManager;
    private String textToken = "";

    public MainExperienceDetailApi() {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.EXPERIENCE_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = mRetrofit.create(ExperienceDetailApi.class);
        // The token is fixed at construction and stays "" when no user or token is present.
        if (GlobalVariable.getUserInfo() != null && !TextUtils.isEmpty(GlobalVariable.getUserInfo().token)){
            textToken = GlobalVariable.getUserInfo().token;
        }
    }

    public Observable<MainExprienceBean> getExperienceDetail(String experienceId) {
        Observable<Response<ResponseBody>> observable = mApiManager.getExprienceList(textToken, experienceId);

        return observable.map(new Func1<Response<ResponseBody>, MainExprienceBean>() {
            @Override
            public MainExprienceBean call(Response<ResponseBody> responseBodyResponse) {
                // A null response and a non-success HTTP status both skip parsing and fall through
                // to null.
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        String string = responseBodyResponse.body().string();
                        // The body is parsed with JSONUtils and its "data" part is turned into a
                        // bean by GsonUtils. Only IOException and JSONException are caught;
                        // anything else thrown inside map reaches the subscriber as an error.
                        if (200 == JSONUtils.getInt(string, "code")){
                            return GsonUtils.changeGsonToBean(JSONUtils.getString(string, "data"), MainExprienceBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Null is the single failure value, so subscribers must check for it before use.
                return null;
            }
        });
    }


    /**
     * Marks the request as JSON and sends the token in x-access-token, with the experience id in
     * the detailId path segment.
     */
    public interface ExperienceDetailApi {
        @Headers({"Content-Type:application/json", "Accept:application/json"})
        @GET(value = "/experience/experience/detail/{detailId}")
        Observable<Response<ResponseBody>> getExprienceList(@Header("x-access-token") String token, @Path("detailId") String detailId);
    }


}
