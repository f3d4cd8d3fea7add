/*
 * Loads one page of comments for an item from the footmark server as GuideCommentBean objects. The
 * constructor binds a Retrofit interface to the shared OkHttp client; getItineraryComment sends
 * the page, a constant size of 10 and a type id as query parameters on a new thread and maps the
 * comments array of the body to a list.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.bean.GuideCommentBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ItineraryCommentApi {

    private InviteNotesInterface mApiManager;

    public ItineraryCommentApi() {
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(ServerAddr.FOOTMARK_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = adapter.create(InviteNotesInterface.class);
    }

    public interface InviteNotesInterface {
        /**
         * The parameters go into the query string, so page 2 for type "t1" requests
         * comments?page=2&size=10&typeId=t1 under the base URL.
         */
        @GET("comments")
        Observable<Response<ResponseBody>> getCommentFromItinerary(
                @Query("page") int page,
                @Query("size") int size,
                @Query("typeId") String type);

    }

    /**
     * sellType is sent as page and sellId as typeId.
     */
    public Observable<List<GuideCommentBean>> getItineraryComment(int sellType, String sellId) {

        return mApiManager.getCommentFromItinerary(sellType, 10, sellId)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, List<GuideCommentBean>>() {
                    @Override
                    public List<GuideCommentBean> call(Response<ResponseBody> responseBodyResponse) {
                        // null is emitted when the response was unsuccessful, the comments array
                        // is absent or empty, or reading threw before the list was created; an
                        // exception while converting elements returns the elements already
                        // converted.
                        List<GuideCommentBean> result = null;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                // The body is consumed directly inside this parsing call, so it
                                // cannot be read again in this mapper.
                                JSONArray jsonArray = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "comments");

                                if (jsonArray != null && jsonArray.length() > 0) {

                                    result = new ArrayList<GuideCommentBean>();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        GuideCommentBean bean = JSONUtils.JsonObject2Bean(jsonArray.getJSONObject(i), GuideCommentBean.class);
                                        result.add(bean);
                                    }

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
