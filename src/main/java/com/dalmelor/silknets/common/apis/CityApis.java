/*
 * Exposes three city lookups on the data server as RxJava observables that emit parsed beans
 * instead of raw responses. The constructor builds one Retrofit instance with the shared OkHttp
 * client, a Gson converter and the Rx call adapter, and generates mApiManager from CityInterface.
 * Each public method calls the matching interface method and turns the response body into beans
 * inside a Func1. Parsing failures are printed rather than sent to onError: getCityPois then emits
 * an empty PoisList, while getHotCity and getCities emit null.
 */
package com.dalmelor.silknets.common.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonWrapper;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.poi.bean.DestinationDetailsBean;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.PoisList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class CityApis {
	private static final String TAG = "CityApis";
	/**
	 * Set once by the constructor, and every public method goes through it, so it is ready as soon
	 * as construction returns.
	 */
	private CityInterface mApiManager;

	public CityApis() {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
				.client(OkHttpUtils.getInstance())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();

		mApiManager = retrofit.create(CityInterface.class);
	}


	public interface CityInterface {

		/**
		 * 获取城市推荐pois
		 * @param cityId
		 * @param days
		 * @return
		 */
		@Headers({
				"Accept:application/json",
				"android-version:1.0"
		})
		@GET("/cities/{id}/pois")
		Observable<Response<ResponseBody>> getCityPois(@Path("id") String cityId,
		                                               @Query("days") int days);

		/**
		 * The caller's token travels in the x-access-token header rather than as a query
		 * parameter.
		 */
		@GET("/cities/{id}")
		Observable<Response<ResponseBody>> getCities(@Path("id") String id, @Header("x-access-token")String token);

		@GET("/countries/{id}/cities")
		Observable<Response<ResponseBody>> getHotCity(@Path("id") String id, @Query("page") int page, @Query("size") int size);
	}


	public Observable<PoisList> getCityPois(String cityId, int days) {
		return mApiManager.getCityPois(cityId, days)
				.map(new Func1<Response<ResponseBody>, PoisList>() {
					@Override
					public PoisList call(Response<ResponseBody> response) {
						// Starts as an empty PoisList so subscribers still get an object when the
						// call fails or parsing throws.
						PoisList poisList = new PoisList();
						if (RetrofitUtils.isSucceed(response)) {
							try {
								String json = RetrofitUtils.getResBody(response);

								// Key map handed to GsonWrapper that pairs the JSON key "id" with
								// "poiId"; how the pair is applied is decided inside GsonWrapper.
								Map map = new HashMap();
								map.put("id", "poiId");
								poisList = GsonWrapper.fromJson(json,
										PoisList.class, map);

								// getPois() is a list of lists, and every Poi in every inner list
								// copies its id into poiId. If this loop throws, the catch keeps
								// the poisList already parsed above.
								for(int i = 0; i < poisList.getPois().size(); i++){
									for(Poi poi:poisList.getPois().get(i)){
										poi.poiId = poi.id;
									}
								}

								LogUtils.e(TAG, "call: " + poisList);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						return poisList;
					}
				});
	}

	public Observable<List<DestinationDetailsBean>> getHotCity(String id, int page, int size) {
		return mApiManager.getHotCity(id, page, size)
				.map(new Func1<Response<ResponseBody>, List<DestinationDetailsBean>>() {
					@Override
					public List<DestinationDetailsBean> call(Response<ResponseBody> responseBodyResponse) {
						// A null or unsuccessful response skips parsing and falls through to
						// return null.
						if (responseBodyResponse != null &&  responseBodyResponse.isSuccess()) {
							try {
								// Reads the body text, takes its "cities" array and converts each
								// element into a DestinationDetailsBean. Any exception is printed
								// and the method then returns null.
								JSONArray jsonArray = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "cities");
								return JSONUtils.JsonArray2List(jsonArray, DestinationDetailsBean.class);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						return null;
					}
				});
	}

	public Observable<List<DestinationDetailsBean>> getCities(String id, String token){
		return mApiManager.getCities(id, token)
				.map(new Func1<Response<ResponseBody>, List<DestinationDetailsBean>>() {
					@Override
					public List<DestinationDetailsBean> call(Response<ResponseBody> responseBodyResponse) {

						// Same parsing as getHotCity, but the success check and body text come
						// from RetrofitUtils helpers.
						if (RetrofitUtils.isSucceed(responseBodyResponse)) {
							try {
								JSONArray jsonArray = JSONUtils.getJsonArray(RetrofitUtils.getResBody(responseBodyResponse), "cities");
								return JSONUtils.JsonArray2List(jsonArray, DestinationDetailsBean.class);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						return null;
					}
				});
	}

}
