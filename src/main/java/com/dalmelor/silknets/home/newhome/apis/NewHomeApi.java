/*
 * Fetches the home page recommendation list for a given id and type through Retrofit and turns the
 * raw JSON reply into NewHomeItemBean objects. The constructor builds a Retrofit client over the
 * shared OkHttp client and Gson instance, and stores the ExperienceDetailApi proxy in mApiManager
 * for getNewHomeDatas to call. The mapping step reads the body as a string and checks the code
 * field. It then decodes each element of the data array and gives each bean a layout value through
 * setNewType. Failed replies, non-200 codes and read or parse errors all yield null instead of a
 * list.
 */
package com.dalmelor.silknets.home.newhome.apis;

import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.home.newhome.NewHomeItemBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 首页api
 */

public class NewHomeApi {

    /**
     * Proxy built once in the constructor and used by every request this class sends.
     */
    public ExperienceDetailApi mApiManager;

    public NewHomeApi() {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = mRetrofit.create(ExperienceDetailApi.class);
    }

    /**
     * Emits one list per reply. subscribeOn puts the HTTP call on the io scheduler. The map step
     * comes after observeOn, so it runs on the main thread. An empty list means code 200 with an
     * empty or missing data array. Null means the request failed, the code was not 200, or reading
     * or parsing threw.
     */
    public Observable<List<NewHomeItemBean>> getNewHomeDatas(String mExperienceId,int type) {
        LogUtils.e("ylg", "new Home List url  = " + mExperienceId);
        return mApiManager.getExprienceList(mExperienceId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new Func1<Response<ResponseBody>, List<NewHomeItemBean>>() {
                    @Override
                    public List<NewHomeItemBean> call(Response<ResponseBody> responseBodyResponse) {
                        if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                            try {
                                // string() consumes the body, so it can be read only once; the
                                // logged text and the parsed text are this same string.
                                String responseStr = responseBodyResponse.body().string();
                                LogUtils.e("ylg", "new Home Success  = " + responseStr);
                                // getInt reads the top-level code field, and any value other than
                                // 200 falls through to the null return at the end.
                                if (200 == JSONUtils.getInt(responseStr, "code")) {
                                    Gson gson = new Gson();
                                    List<NewHomeItemBean> list = new ArrayList<>();
                                    JSONArray array = JSONUtils.getJsonArray(responseStr, "data");
                                    if (array != null && array.length() > 0) {
                                        for (int i = 0; i < array.length(); i++) {
                                            NewHomeItemBean bean = gson.fromJson(array.getString(i), NewHomeItemBean.class);
                                            int newType = 0;
                                            // Types 1, 2, 3, 4 and 17 always get newType 5. Any
                                            // other type gets a random value bounded by its image
                                            // count, or stays 0 when it has no images.
                                            switch (bean.getType()){
                                                case 1:
                                                case 2:
                                                case 3:
                                                case 4:
                                                case 17:
                                                    newType = 5;
                                                    break;
                                                default:
                                                    if(bean.getImages()!=null&&bean.getImages().size()>0){
                                                        Random random = new Random();
                                                        // The bound is the image count plus one for up to
                                                        // three images, and 5 from four images upward;
                                                        // nextInt excludes the bound. For example, 2 images
                                                        // give 0 to 2 and 6 images give 0 to 4, so newType
                                                        // never exceeds the image count and is at most 4 on
                                                        // this branch.
                                                        newType = random.nextInt(bean.getImages().size() >= 4?5:bean.getImages().size() + 1);
                                                    }
                                                    break;

                                            }

                                            //随机产生数字
                                            bean.setNewType(newType);
                                            list.add(bean);
                                        }
                                    }
                                    // Returned even when empty, so a caller can tell an empty feed
                                    // from a failure, which is null.
                                    return list;
                                }
                            } catch (IOException e) {
                                LogUtils.e("//", "call: " + e);
                                LogUtils.e("ylg", "new Home call  = " + e);
                                e.printStackTrace();
                            } catch (JSONException e) {
                                LogUtils.e("//", "call: " + e);
                                LogUtils.e("ylg", "new Home call  = " + e);
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                });
    }



    /**
     * 首页API
     */
    public interface ExperienceDetailApi {

        /**
         * Calls GET /trip/homepage/recommend/{detailId} with type as a query parameter and fixed
         * JSON headers. Wrapping in Response lets the map step check isSuccess itself instead of
         * receiving an error for a non-2xx status.
         */
        @Headers({"Content-Type:application/json",
                "Accept:application/json","version:v3.4"}) //需要添加头
        @GET("/trip/homepage/recommend/{detailId}?")
        Observable<Response<ResponseBody>> getExprienceList(@Path("detailId")String detailId, @Query("type")int type);
    }

}
