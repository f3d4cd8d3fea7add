/*
 * Sends a search for cities and countries matching a string and turns the reply into CityInfoBean
 * items. searchInfo builds a SearchQuery body naming the two types and POSTs it to /search with
 * page 1 and size 1000. It then reads the "searched" array, takes each element's "object" value as
 * a string and lets Gson parse it into a CityInfoBean. Empty results, unsuccessful responses and
 * parse errors all come back as null rather than as an error.
 */
package com.dalmelor.silknets.common.picker.model;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.search.bean.SearchQuery;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class GlobalSearchApis {

    private GlobalSearchApis.SearchInterface mApiManager;

    public GlobalSearchApis(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mApiManager = retrofit.create(GlobalSearchApis.SearchInterface.class);

    }

    public Observable<List<CityInfoBean>> searchInfo(String searchStr){
        SearchQuery searchQuery = new SearchQuery();
        // The body carries these two type names alongside the search text.
        searchQuery.types = new ArrayList<>();
        searchQuery.types.add("city");
        searchQuery.types.add("country");
        searchQuery.searchQuery = searchStr;
        return mApiManager.search(1, 1000,searchQuery).map(new Func1<Response<ResponseBody>, List<CityInfoBean>>() {
            @Override
            public List<CityInfoBean> call(Response<ResponseBody> responseBodyResponse) {
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        String json =  responseBodyResponse.body().string();
                        JSONArray jsonArray = JSONUtils.getJsonArray(json, "searched");
                        // A missing or empty array returns null, which GlobalSearchManager reports
                        // as onError.
                        if(jsonArray == null || jsonArray.length()<=0){
                          return null;
                        }
                        List<CityInfoBean> list = new ArrayList<>();

                        for(int i=0;i<jsonArray.length();i++){
                            // The cast expects every element to be an object; any other element
                            // throws, and the catch turns the whole page into null.
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            String jsondata = jsonObject.getString("object");
                            CityInfoBean destinationSearch = GsonUtils.changeGsonToBean(jsondata,CityInfoBean.class);
                            LogUtils.e("//","call: "+destinationSearch.toString());
                            list.add(destinationSearch);
                        }
                        return list;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    /**
     * page and size travel as query parameters, while SearchQuery is serialized as the JSON body
     * by the Gson converter.
     */
    public interface SearchInterface{
        @POST("/search")
        Observable<Response<ResponseBody>> search(@Query("page") int page, @Query("size") int size, @Body SearchQuery query);
    }

}
