/*
 * Runs searches against the backend and parses their replies: city lookups, hot words and general
 * paged search. The constructor builds two Retrofit proxies of the same interface on the shared
 * OkHttp client, one at DATA_SERVER_ROOT_PATH and one at DATA_ROOT_PATH, and each method picks one
 * of them. searchCities sends one city query per code; for several codes it runs them in parallel
 * and zips the results into one list. hotWord also stores the raw array in ACache, and search
 * writes paging onto the caller's query. Failed replies and parse exceptions become null items,
 * while transport errors reach subscribers as errors.
 */
package com.dalmelor.silknets.common.apis;

import android.content.Context;
import android.support.annotation.NonNull;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.ACache;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.search.bean.DestinationSearch;
import com.dalmelor.silknets.search.bean.HotWordBean;
import com.dalmelor.silknets.search.bean.SearchQuery;
import com.dalmelor.silknets.search.bean.SearchResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * 搜索api
 */
public class SearchApis {
    public interface SearchInterface{
        @POST("/trip/trip/json/search")
        Observable<Response<ResponseBody>> search(@Body SearchQuery data);
        @GET("/hotwords")
        Observable<Response<ResponseBody>> hotWord();
    }
    /**
     * mApiManager targets DATA_SERVER_ROOT_PATH and newApiManager targets DATA_ROOT_PATH. Both use
     * SearchInterface, so each endpoint exists on both, and the field chosen decides which server
     * answers.
     */
    private SearchInterface mApiManager,newApiManager;
    public SearchApis() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(SearchInterface.class);
        Retrofit newRetrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        newApiManager = newRetrofit.create(SearchInterface.class);
    }

    /**
     * 批量查询城市信息
     */
    public Observable<List<DestinationSearch>> searchCities(@NonNull List<String> citys){
        // Stays null for a null or empty list, so the method then returns null instead of an
        // Observable and callers must check before subscribing.
        Observable<List<DestinationSearch>> result = null;
        if(citys != null && !citys.isEmpty()){
            // A single code takes the newApiManager route and reads the reply's "data" array.
            // Several codes go through mApiManager and read "searched", so the two branches parse
            // differently shaped replies.
            if(citys.size() == 1){
                SearchQuery searchQuery = new SearchQuery();
                searchQuery.types = new ArrayList<>();
                searchQuery.types.add("city");
                searchQuery.searchQuery = citys.get(0);
                // Page 1 with size 1 limits the reply to one result, and only its first element is
                // read.
                searchQuery.setPageNo(1);
                searchQuery.setPageSize(1);
                result = newApiManager.search(searchQuery).map(new Func1<Response<ResponseBody>, List<DestinationSearch>>() {
                    @Override
                    public List<DestinationSearch> call(Response<ResponseBody> response) {
                        if(response != null && response.isSuccess()){
                            try {
                                JSONArray array = JSONUtils.getJsonArray(response.body().string(),"data");
                                if(array != null && array.length() > 0){
                                    List<DestinationSearch> searchList = new ArrayList<>();
                                    // The first element's "object" field holds the city as a JSON
                                    // string, which is parsed into the one-element result list.
                                    JSONObject object = (JSONObject) array.get(0);
                                    String searchedGson = object.getString("object");
                                    DestinationSearch search = GsonUtils.changeGsonToBean(searchedGson,DestinationSearch.class);
                                    searchList.add(search);
                                    return searchList;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                });
            }else {
                List<Observable<DestinationSearch>> mList = new ArrayList<>();
                for(String cityCode:citys){
                    SearchQuery searchQuery = new SearchQuery();
                    searchQuery.types = new ArrayList<>();
                    searchQuery.types.add("city");
                    searchQuery.searchQuery = cityCode;
                    searchQuery.setPageNo(1);
                    searchQuery.setPageSize(1);
                    Observable<DestinationSearch> composition = mApiManager.search(searchQuery).map(new Func1<Response<ResponseBody>, DestinationSearch>() {
                        @Override
                        public DestinationSearch call(Response<ResponseBody> response) {
                            if(response != null && response.isSuccess()){
                                try {
                                    JSONArray array = JSONUtils.getJsonArray(response.body().string(),"searched");
                                    if(array != null && array.length() > 0){
                                        JSONObject object = (JSONObject) array.get(0);
                                        String searchedGson = object.getString("object");
                                        return GsonUtils.changeGsonToBean(searchedGson,DestinationSearch.class);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            return null;
                        }
                    }).subscribeOn(Schedulers.newThread());
                    mList.add(composition);
                }
                // zip waits until every lookup has emitted and passes the values in the order of
                // mList, which follows the input list: codes A, B, C give results for A, B, C. A
                // lookup that maps to null leaves null at its position, and an error from any
                // lookup ends the zipped stream with that error.
                result = Observable.zip(mList, new FuncN<List<DestinationSearch>>() {
                    @Override
                    public List<DestinationSearch> call(Object... args) {
                        List<DestinationSearch> mResuList = new ArrayList<>();
                        for(Object each:args){
                            mResuList.add((DestinationSearch) each);
                        }
                        return mResuList;
                    }
                });
            }
        }
        return result;
    }

    /**
     * context is final because the anonymous mapper uses it to reach ACache.
     */
    public Observable<List<HotWordBean>> hotWord(final Context context){
        return mApiManager.hotWord().map(new Func1<Response<ResponseBody>, List<HotWordBean>>() {
            @Override
            public List<HotWordBean> call(Response<ResponseBody> responseBodyResponse) {
                if(responseBodyResponse != null && responseBodyResponse.isSuccess()){
                    try {
                        JSONArray array = JSONUtils.getJsonArray(responseBodyResponse.body().string(),"hotwords");
                        List<HotWordBean> mList = JSONUtils.JsonArray2List(array,HotWordBean.class);
                        // The raw array is cached under "hotWord" with a lifetime of 3*60*60 =
                        // 10800. This runs only after the list conversion succeeds; if the
                        // conversion throws, nothing is cached.
                        ACache.get(context).put("hotWord",array,3*60*60);
                        return mList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    /**
     * 查询
     */
    public Observable<List<SearchResult>> search(int pageNo,int pageSize,SearchQuery data){
        // The page fields are written onto the caller's SearchQuery, so an object reused for page
        // 2 keeps the new values afterward.
        data.setPageNo(pageNo);
        data.setPageSize(pageSize);
        return newApiManager.search(data).map(new Func1<Response<ResponseBody>, List<SearchResult>>() {
            @Override
            public List<SearchResult> call(Response<ResponseBody> responseBodyResponse) {
                if(responseBodyResponse != null && responseBodyResponse.isSuccess()){
                    try {
                        // Results come from the "data" array of the DATA_ROOT_PATH server and are
                        // converted to SearchResult beans.
                        JSONArray array = JSONUtils.getJsonArray(responseBodyResponse.body().string(),"data");
                        return JSONUtils.JsonArray2List(array,SearchResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }
}
