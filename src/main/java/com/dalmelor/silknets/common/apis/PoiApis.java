/*
 * Fetches point-of-interest data over HTTP and turns each JSON reply into a list of beans. The
 * constructor builds one Retrofit client against the data server root, with Gson conversion and an
 * RxJava call adapter. Both public methods call through that proxy and map the raw body by reading
 * the array under the "pois" key. Details are converted to PoiBean and nearby places to
 * SurroundPOIBean. A non-2xx reply or any exception while parsing makes the mapper return null, so
 * the Observable emits a null item instead of an error.
 */
package com.dalmelor.silknets.common.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.poi.bean.PoiBean;
import com.dalmelor.silknets.poi.bean.SurroundPOIBean;

import java.util.List;

import org.json.JSONArray;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;
import rx.functions.Func1;

public class PoiApis {
    /**
     * Both endpoints take the id as a path segment, so poi id 42 requests /pois/42 and
     * /pois/42/nearby. Raw bodies are returned so the mapping code can parse them itself.
     */
    public interface PoiInterface{
        @GET("/pois/{id}")
        Observable<Response<ResponseBody>> getPoiDeatails(@Path("id") String poiId);
        @GET("/pois/{id}/nearby")
        Observable<Response<ResponseBody>>  getSurroundPois(@Path("id") String poiId);
    }
    private PoiInterface mApiManager;
    public PoiApis() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = retrofit.create(PoiInterface.class);
    }
    public Observable<List<PoiBean>> getPoiDeatails(String poiId){
        return mApiManager.getPoiDeatails(poiId).map(new Func1<Response<ResponseBody>, List<PoiBean>>() {
           @Override
           public List<PoiBean> call(Response<ResponseBody> responseBodyResponse) {
               // isSuccess is checked before body() is read, because only a successful reply's
               // body is parsed; a failed reply goes straight to the null return.
               if(responseBodyResponse != null && responseBodyResponse.isSuccess()){
                   try {
                       JSONArray array = JSONUtils.getJsonArray(responseBodyResponse.body().string(),"pois");
                       return JSONUtils.JsonArray2List(array,PoiBean.class);
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }
               return null;
           }
       });
    }

    public Observable<List<SurroundPOIBean>> getSurroundPois(String poiId){
        return mApiManager.getSurroundPois(poiId).map(new Func1<Response<ResponseBody>, List<SurroundPOIBean>>() {
            @Override
            public List<SurroundPOIBean> call(Response<ResponseBody> responseBodyResponse) {
                if(responseBodyResponse != null && responseBodyResponse.isSuccess()){
                    try {
                        JSONArray array = JSONUtils.getJsonArray(responseBodyResponse.body().string(),"pois");
                        return JSONUtils.JsonArray2List(array,SurroundPOIBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }
}
