/*
 * Fetches rule information from the login server and returns it as a small map. The constructor
 * binds a Retrofit interface to the shared OkHttp client, and getActionRule requests the rule
 * endpoint on a new thread, then copies three string fields from the response's data object into
 * the map under the keys time, descript and rule.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InviteRuleApi {

    private InviteNotesInterface mApiManager;

    public InviteRuleApi() {
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(ServerAddr.LOGIN_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = adapter.create(InviteNotesInterface.class);
    }
    public interface InviteNotesInterface {
        @GET("/service/rule")
        Observable<Response<ResponseBody>> ActionRuleApi();

    }

    public Observable<Map<String, String> > getActionRule() {
        return mApiManager.ActionRuleApi()
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(Response<ResponseBody> responseBodyResponse) {
                        // An unsuccessful response emits null, while a successful but empty body
                        // emits an empty map, so the two cases can be told apart.
                        Map<String, String> result = null;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {

                            try {
                                result = new HashMap<>();
                                String responseStr = responseBodyResponse.body().string();
                                LogUtils.e("ss", "call: " + responseStr);
                                if (!StringUtils.isEmpty(responseStr)) {
                                    JSONObject json = JSONUtils.getJsonObject(responseStr);
                                    JSONObject jsonObject = json.getJSONObject("data");
                                    // The keys are copied in order and getString throws on a
                                    // missing field, so a data object holding time and rule but no
                                    // descript yields a map with only time; a missing data object
                                    // yields an empty map.
                                    result.put("time", jsonObject.getString("time"));
                                    result.put("descript", jsonObject.getString("descript"));
                                    result.put("rule", jsonObject.getString("rule"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("ss", "call: " + e);
                            }

                        }
                        return result;
                    }
                });

    }
}
