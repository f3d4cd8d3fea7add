/*
 * Fetches a currency exchange rate from a public rates service and emits it as a single Double.
 * The constructor builds a Retrofit client on the shared OkHttp instance, and getActionRule issues
 * the latest-rates request with a base currency and a target symbol, then maps the JSON response
 * to the rate for that symbol.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;

import org.json.JSONObject;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 获取关于货币的比率
 */

public class ConvertApi {

    private InviteNotesInterface mApiManager;

    public ConvertApi() {
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl("http://api.fixer.io")
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = adapter.create(InviteNotesInterface.class);
    }
    public interface InviteNotesInterface {
        @GET("/latest")
        Observable<Response<ResponseBody>> getConvert(@Query("base")String base, @Query("symbols")String monthType);
    }

    /**
     * The request runs on a new thread, and the mapper looks up str inside the response's rates
     * object, so for a body {"rates":{"USD":0.15}} and str "USD" it emits 0.15.
     */
    public Observable<Double> getActionRule(String baseStr, final String str) {
        return mApiManager.getConvert(baseStr, str)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, Double>() {
                    @Override
                    public Double call(Response<ResponseBody> responseBodyResponse) {
                        // 0.0 is the fallback: an unsuccessful response, or any exception while
                        // reading or parsing, such as str missing from rates, emits 0.0 instead of
                        // an error, so a zero reaching the subscriber may mean the lookup did not
                        // succeed.
                        Double result = 0.;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {

                            try {
                                String responseStr = responseBodyResponse.body().string();
                                JSONObject rate = JSONUtils.getJsonObject(responseStr);
                                JSONObject rates = rate.getJSONObject("rates");
                                result = rates.getDouble(str);
                                LogUtils.e("ss", "call: " + responseStr);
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
