/*
 * Loads the home page recommendation data: the picture choices, the recommended destinations and
 * further pages of items within one recommendation. A single Retrofit proxy serves all three
 * calls; the constructor builds it with the shared OkHttp client, Gson conversion and an RxJava
 * call adapter. Each public method reads the reply body once as text, takes the array under a
 * fixed key and converts its elements one by one with GsonUtils. A failed reply, an array that
 * JsonArrayNotEmpty rejects, or any exception during parsing yields null, which the Observable
 * emits as an ordinary item.
 */
package com.dalmelor.silknets.common.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.home.bean.Choices;
import com.dalmelor.silknets.home.bean.Recomments;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * 首页推荐目的地
 */
public class RecommenApis {
    private static final String TAG = "RecommenApis";
    /**
     * The first two requests send fixed Accept and android-version headers; the paged items
     * request sends neither header.
     */
    public interface RecommenInterface{
        @Headers({"Accept:application/json","android-version:1.0"})
        @GET("/choices")
        Observable<Response<ResponseBody>>  getRecommenPic();
        @Headers({"Accept:application/json","android-version:1.0"})
        @GET("/recommendations")
        Observable<Response<ResponseBody>>  getRecommenDest();
        /**
         * id fills the path and page and size become query parameters, so id "7", page 2, size 10
         * requests /recommendations/7/items?page=2&size=10.
         */
        @GET("/recommendations/{id}/items")
        Observable<Response<ResponseBody>> getMoreRecomment(@Path("id") String id, @Query("page") int page,@Query("size") int size);

    }
    private RecommenInterface mApiManager;
    public RecommenApis() {
        // The client comes from OkHttpUtils.getInstance(), so these requests share whatever
        // configuration that instance carries.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://web.api.example")
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(RecommenInterface.class);
    }

    /**
     * 获取推荐的图片
     */
    public Observable<List<Choices>>  getRecommenPic( ){
        return mApiManager.getRecommenPic().map(new Func1<Response<ResponseBody>, List<Choices>>() {
            @Override
            public List<Choices> call(Response<ResponseBody> response) {
                if(response != null && response.isSuccess()){
                    try {
                        // string() consumes the body, so it is read once into content and only
                        // that copy is parsed.
                        String content = response.body().string();
                        JSONArray array = JSONUtils.getJsonArray(content,"choices");
                        // An array that fails this check leads to the null return below instead of
                        // an empty list, so callers must handle null for empty results as well as
                        // for failures.
                        if(JSONUtils.JsonArrayNotEmpty(array)){
                            List<Choices> mList = new ArrayList<>();
                            for(int i=0; i<array.length(); i++){
                                // Each element is turned back into JSON text and parsed on its
                                // own, so an element that GsonUtils cannot convert is dropped
                                // without losing the rest: three elements with one unconvertible
                                // give a list of two.
                                String choicesGson = array.get(i).toString();
                                Choices choices = GsonUtils.changeGsonToBean(choicesGson,Choices.class);
                                if(choices != null){
                                    mList.add(choices);
                                }
                            }
                            return mList;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    /**
     * 获取推荐目的地
     */
    public Observable<List<Recomments>> getRecommenDest(){
        return mApiManager.getRecommenDest().map(new Func1<Response<ResponseBody>, List<Recomments>>() {
            @Override
            public List<Recomments> call(Response<ResponseBody> response) {
                if(response != null && response.isSuccess()){
                    try {
                        String content = response.body().string();
                        JSONArray array = JSONUtils.getJsonArray(content,"recommendations");
                        if(JSONUtils.JsonArrayNotEmpty(array)){
                            List<Recomments> mList = new ArrayList<>();
                            for(int i=0; i<array.length(); i++){
                                String recomGson = array.get(i).toString();
                                Recomments recomments = GsonUtils.changeGsonToBean(recomGson,Recomments.class);
                                if(recomments != null){
                                    mList.add(recomments);
                                }
                            }
                            return mList;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    /**
     * 获取推荐目的地的更多条目
     */
    public Observable<List<Recomments.RecommendedItemsEntity>> getMoreRecomment(String tripId,int page, int size){
        // tripId is sent as the path id. The items are read from the "recommendedItems" array and
        // parsed as the nested RecommendedItemsEntity type, not as Recomments.
        return mApiManager.getMoreRecomment(tripId,page,size).map(new Func1<Response<ResponseBody>, List<Recomments.RecommendedItemsEntity>>() {
            @Override
            public List<Recomments.RecommendedItemsEntity> call(Response<ResponseBody> response) {
                if(response != null && response.isSuccess()){
                    try {
                        String content = response.body().string();
                        JSONArray array = JSONUtils.getJsonArray(content,"recommendedItems");
                        if(JSONUtils.JsonArrayNotEmpty(array)){
                            List<Recomments.RecommendedItemsEntity> mList = new ArrayList<>();
                            for(int i=0; i<array.length(); i++){
                                String recomGson = array.get(i).toString();
                                Recomments.RecommendedItemsEntity recomments = GsonUtils.changeGsonToBean(recomGson,Recomments.RecommendedItemsEntity.class);
                                if(recomments != null){
                                    mList.add(recomments);
                                }
                            }
                            return mList;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }
}
