/*
 * Fetches a guide's profile, a guide trip's details and the first comments of a trip, each as an
 * Observable mapped from the raw HTTP response on a new thread. The two detail calls post a
 * one-entry map as a JSON body, unwrap its data field and parse that with Gson into a bean. The
 * comment call uses query parameters and converts a top-level comments array into a list. When the
 * HTTP response is not a success or its body can't be parsed, the detail methods emit null and the
 * comment method emits an empty list instead of an error.
 */
package com.dalmelor.silknets.local.apis;

import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.bean.Comments;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.common.utils.StringUtils;
import com.dalmelor.silknets.local.bean.LocalGuideInfoBean;
import com.dalmelor.silknets.local.bean.LocalTripDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocalGuideUserInfoApi {
    private LocalUserApiInterface mApiManager;

    public LocalGuideUserInfoApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(LocalUserApiInterface.class);
    }
    public Observable<LocalGuideInfoBean> getGuideUserInfo(String userId) {
        // Sent by the Gson converter as the JSON object {"userId": ...}.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return mApiManager.getGuideInfo(map).subscribeOn(Schedulers.newThread()).map(new Func1<Response<ResponseBody>, LocalGuideInfoBean>() {
            @Override
            public LocalGuideInfoBean call(Response<ResponseBody> response) {
                LocalGuideInfoBean localGuideInfoBean = null;
                if (RetrofitUtils.isSucceed(response)) {
                    try {
                        String data = response.body().string();
                        // Only the data object is kept; when StringUtils.isEmpty judges it empty
                        // the result stays null, which subscribers must handle.
                        data = JSONUtils.getString(data, "data");
                        if (!StringUtils.isEmpty(data)) {
                            // A new default Gson parses the bean, not the shared instance given to
                            // the converter, so parsing uses default Gson settings.
                            Gson gson = new Gson();
                            localGuideInfoBean = gson.fromJson(data, LocalGuideInfoBean.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return localGuideInfoBean;
            }
        });
    }

    public Observable<LocalTripDetailBean> getLocalTripInfo(String guideId) {
        HashMap<String, String> map = new HashMap<>();
        // Same flow as getGuideUserInfo, but keyed by guideId and posted to the trip detail path.
        map.put("guideId", guideId);
        return mApiManager.getLocalTripInfo(map).subscribeOn(Schedulers.newThread()).map(new Func1<Response<ResponseBody>, LocalTripDetailBean>() {
            @Override
            public LocalTripDetailBean call(Response<ResponseBody> response) {
                LocalTripDetailBean localTripDetailBean = null;
                if (RetrofitUtils.isSucceed(response)) {
                    try {
                        String data = response.body().string();
                        data = JSONUtils.getString(data, "data");
                        if (!StringUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            localTripDetailBean = gson.fromJson(data, LocalTripDetailBean.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return localTripDetailBean;
            }
        });
    }


    /**
     * 获取当前导游的评论
     *
     * @param tripId 当前行程id
     */
    public Observable<List<Comments>> getTripComments(String tripId) {
        // Always requests page 1 with a size of 3, passing the trip id as typeId, so only that
        // first page is ever fetched.
        return mApiManager.tripComments(1, 3, tripId).subscribeOn(Schedulers.newThread()).map(new Func1<Response<ResponseBody>, List<Comments>>() {

            @Override
            public List<Comments> call(Response<ResponseBody> response) {
                // Starts empty so a failed response emits an empty list rather than null; if
                // conversion throws, the list also stays empty.
                List<Comments> comments = new ArrayList<Comments>();
                if (RetrofitUtils.isSucceed(response)) {
                    try {
                        String data = response.body().string();
                        if (!StringUtils.isEmpty(data)) {
                            // Reads comments from the top level of the body, not from a data field
                            // as the other two methods do.
                            JSONArray array = JSONUtils.getJsonArray(data, "comments");
                            comments = JSONUtils.JsonArray2List(array, Comments.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return comments;
            }
        });
    }

    public interface LocalUserApiInterface {

        /**
         * 获取向导详细信息
         */
        @POST("/guide/guideDetail")
        Observable<Response<ResponseBody>> getGuideInfo(@Body HashMap<String, String> params);

        /**
         * 获取当地向导行程详情
         */
        @POST("/guide/detail")
        Observable<Response<ResponseBody>> getLocalTripInfo(@Body HashMap<String, String> params);
        /**
         * 获取导游评论
         *
         * @param page 分页页数
         * @param size 分页列数
         */
        @GET("/comments")
        Observable<Response<ResponseBody>> tripComments(@Query("page") int page, @Query("size") int size, @Query("typeId") String typeId);
    }
}
