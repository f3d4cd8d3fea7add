/*
 * Loads a seller's guide comments page by page from the footmark server and turns the response's
 * data array into GuideCommentBean objects. The constructor binds a Retrofit interface to the
 * shared OkHttp client; the public methods pass a page number, keep the page size at 10, issue the
 * request on a new thread and map the raw body to a list. Each mapper yields null, not an empty
 * list, when the response was unsuccessful, the data array was absent or empty, or reading threw
 * before the list was created, so subscribers must check for null.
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
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GuideCommentApi {

    private InviteNotesInterface mApiManager;

    public GuideCommentApi() {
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
         * sellerId, pageNo and pageSize fill the path segments by name, so the parameter order
         * here need not match the URL order; page 2, size 10 and seller "abc" request
         * /publish/guide/all/comment/abc/2/10.
         */
        @GET("/publish/guide/all/comment/{sellerId}/{pageNo}/{pageSize}")
        Observable<Response<ResponseBody>> getCommentFromSeller(
                @Path("pageNo") int page,
                @Path("pageSize") int size,
                @Path("sellerId") String type);

        @GET("/publish/guide/all/comment/{sellerId}/{pageNo}/{pageSize}")
        Observable<Response<ResponseBody>> getCommentFromItinerary(
                @Query("pageNo") int page,
                @Query("pageSize") int size,
                @Query("sellerId") String type);
    }

    /**
     * sellType is passed through as the pageNo path segment and sellId as sellerId, while the page
     * size is always 10.
     */
    public Observable<List<GuideCommentBean>> getGuideComment(int sellType, String sellId) {

        return mApiManager.getCommentFromSeller(sellType, 10, sellId)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, List<GuideCommentBean>>() {
                    @Override
                    public List<GuideCommentBean> call(Response<ResponseBody> responseBodyResponse) {
                        List<GuideCommentBean> result = null;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                // The body string is read once and reused for logging and parsing,
                                // since an OkHttp response body can only be consumed once.
                                String resPones = responseBodyResponse.body().string();
                                LogUtils.e("//", "call: " + resPones);
                                JSONArray jsonArray = JSONUtils.getJsonArray(resPones, "data");
                                // A missing or empty data array leaves result null instead of
                                // producing an empty list.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    result = new ArrayList<GuideCommentBean>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each element is converted with
                                        // JSONUtils.JsonObject2Bean; an exception on any element
                                        // ends the loop, and because result was already assigned,
                                        // the partly filled list is still returned.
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


    /**
     * Issues the same seller-path request as getGuideComment, with the same arguments and the same
     * mapping from body to list.
     */
    public Observable<List<GuideCommentBean>> getItineraryComment(int sellType, String sellId) {

        return mApiManager.getCommentFromSeller(sellType, 10, sellId)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, List<GuideCommentBean>>() {
                    @Override
                    public List<GuideCommentBean> call(Response<ResponseBody> responseBodyResponse) {
                        List<GuideCommentBean> result = null;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {

                                String resPones = responseBodyResponse.body().string();
                                LogUtils.e("//", "call: " + resPones);
                                JSONArray jsonArray = JSONUtils.getJsonArray(resPones, "data") ;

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
