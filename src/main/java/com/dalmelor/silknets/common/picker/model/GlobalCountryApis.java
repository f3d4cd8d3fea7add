/*
 * Wraps the Retrofit interface for the country and city endpoints and turns each raw HTTP response
 * into a List<CityInfoBean>. The constructor builds one Retrofit client on the shared OkHttp
 * instance and the data server root. getCountries and getCities pull the "countries" or "cities"
 * JSON array out of the body and convert it with JSONUtils. Both return null instead of erroring
 * when the response is unsuccessful or parsing throws, so subscribers must treat null as a failed
 * load.
 */
package com.dalmelor.silknets.common.picker.model;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;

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

public class GlobalCountryApis {

    private GlobalCountryApis.CityInterface mApiManager;

    public GlobalCountryApis(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

       mApiManager = retrofit.create(GlobalCountryApis.CityInterface.class);

    }

    /**
     * Beyond parsing, this also drops the entry whose Chinese title is 中国.
     */
    public Observable<List<CityInfoBean>> getCountries(int page, int size){
        return mApiManager.getCountrys(page,size).map(new Func1<Response<ResponseBody>, List<CityInfoBean>>() {
            @Override
            public List<CityInfoBean> call(Response<ResponseBody> responseBodyResponse) {
                // A null or non-success response maps to null rather than reaching the
                // subscriber's onError.
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                       // The body stream can be read only once, so the string is kept and reused
                       // for both the array lookup and the log.
                       String json =  responseBodyResponse.body().string();
                        JSONArray jsonArray = JSONUtils.getJsonArray(json, "countries");
                        LogUtils.e("//","call: "+json);
                        List<CityInfoBean> list = JSONUtils.JsonArray2List(jsonArray,CityInfoBean.class);

                        //将中国去除
                        for(CityInfoBean city :list){
                            if("中国".equals(city.getCn_title())){
                                list.remove(city);
                                break;
                            }
                        }

                        return list;

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("//","call: "+e);
                    }
                }
                return null;
            }
        });
    }


    public Observable<List<CityInfoBean>> getCities(String countryId,int page, int size){
        return mApiManager.getCities(countryId,page,size).map(new Func1<Response<ResponseBody>, List<CityInfoBean>>() {
            @Override
            public List<CityInfoBean> call(Response<ResponseBody> responseBodyResponse) {
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        String json =  responseBodyResponse.body().string();
                        JSONArray jsonArray = JSONUtils.getJsonArray(json, "cities");
                        return JSONUtils.JsonArray2List(jsonArray,CityInfoBean.class);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }



    /**
     * page and size go out as query parameters, and id is substituted into the cities path.
     */
    public interface CityInterface{
        @GET("/countries")
        Observable<Response<ResponseBody>> getCountrys(@Query("page") int page, @Query("size") int size);

        @GET("/countries/{id}/cities")
        Observable<Response<ResponseBody>> getCities(@Path("id") String id, @Query("page") int page, @Query("size") int size);
    }

}
