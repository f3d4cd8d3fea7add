/*
 * Publishes a world AP point to the footmark server and reports the server's status code. The
 * constructor binds a Retrofit interface to the footmark root with a Gson converter, which
 * serializes the PublishTrack argument as the JSON request body. publishTrack sends it with the
 * user token on a new thread and maps the reply to the integer code from its JSON envelope.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.personal.bean.PublishTrack;

import org.json.JSONObject;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShareWorldTrackApi {

    private ShareWorldTrackInterface mApiManager;

    public ShareWorldTrackApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.FOOTMARK_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(ShareWorldTrackInterface.class);
    }

    public interface ShareWorldTrackInterface {

        @POST("/footmark/footmark/publish")
        Observable<Response<ResponseBody>> publishTrack(@Header("x-access-token") String token, @Body PublishTrack publishTrack);
    }

    /**
     * 发布世界AP点
     */
    public Observable<Integer> publishTrack(final PublishTrack publishTrack) {
        // The track is logged through its toString before sending, so a null publishTrack fails
        // here with a NullPointerException on the caller's thread rather than inside the
        // Observable.
        LogUtils.e("//","publishTrack: "+publishTrack.toString());
        return mApiManager.publishTrack(GlobalVariable.getUserInfo().token,publishTrack)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<retrofit.Response<ResponseBody>, Integer>() {
                    // Fallback value: 0 is emitted when the response is unsuccessful, the body is
                    // empty, or reading or parsing fails, so callers cannot tell these cases from
                    // a server code of 0.
                    Integer code = 0;
                    @Override
                    public Integer call(retrofit.Response<ResponseBody> response) {
                        if (RetrofitUtils.isSucceed(response)) {
                            try {
                                String responseStr = response.body().string();
                                LogUtils.e("ss", "call: " + responseStr);
                                // An empty body skips parsing and keeps the fallback.
                                if (!StringUtils.isEmpty(responseStr)){
                                    JSONObject json= JSONUtils.getJsonObject(responseStr);
                                    code = json.getInt("code");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                LogUtils.e("ss", "call: "+e );
                            }
                        }
                        return code;
                    }
                });
    }
}
