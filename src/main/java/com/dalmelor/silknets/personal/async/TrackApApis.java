/*
 * Fetches one page of per-country footmark statistics and parses it into a TrackApBean. The
 * constructor binds a Retrofit interface to the footmark root. getTrackAP posts country and pageNo
 * as form fields with the user token, then maps the envelope's data object to the bean.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.bean.TrackApBean;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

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

public class TrackApApis {

    private SearchInterface mApiManager;

    public TrackApApis() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.FOOTMARK_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(SearchInterface.class);
    }

    public interface SearchInterface {

        @FormUrlEncoded
        @POST("/footmark/footmark/countryStatistics")
        Observable<Response<ResponseBody>> search(@Header("x-access-token") String token ,@FieldMap HashMap<String, Object> params);
    }

    public Observable<TrackApBean> getTrackAP(String country,int pageNo){
        HashMap<String, Object> params = new HashMap<>();
        params.put("country",country);
        params.put("pageNo",pageNo);
        // No subscribeOn is applied, unlike the other APIs in this package, so the request runs on
        // whatever thread subscribes, and a caller on the main thread must add a scheduler.
        return mApiManager.search(GlobalVariable.getUserInfo().token,params).map(new Func1<Response<ResponseBody> , TrackApBean>() {
            @Override
            public TrackApBean call(Response<ResponseBody> resp) {
                // Stays null when resp is null, is unsuccessful per Retrofit's isSuccess, or fails
                // to read or parse, so subscribers must handle a null bean.
                TrackApBean data = null;
                if (resp != null && resp.isSuccess()){
                    String dataStr = null;
                    try {
                        dataStr = resp.body().string();
                        JSONObject json= JSONUtils.getJsonObject(dataStr);
                        // Only the data object is mapped, and the envelope's code and message are
                        // ignored.
                        data = JSONUtils.JsonObject2Bean(json.getJSONObject("data"),TrackApBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return data;
            }
        });
    }
}
