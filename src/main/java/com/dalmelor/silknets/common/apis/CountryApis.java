/*
 * Exposes country listings, one country's cities and country details from the data server as
 * RxJava observables of beans. The constructor builds Retrofit with the shared OkHttp client, a
 * Gson converter and the Rx call adapter, and creates mApiManager from this class's own nested
 * CityInterface. Each public method maps the response in the same way: check for a non-null
 * successful response, read the body text, pull a named JSON array and convert its elements. On
 * any failure the method prints the trace and emits null.
 */
package com.dalmelor.silknets.common.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.poi.bean.DestinationDetailsBean;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.Country;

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

public class CountryApis {
	/**
	 * Typed to the CityInterface nested in this class, which is a separate type from the one in
	 * CityApis.
	 */
	private CityInterface mApiManager;

	public CountryApis() {
		Retrofit retrofit = new Retrofit.Builder().baseUrl(
				ServerAddr.DATA_SERVER_ROOT_PATH)
				.client(OkHttpUtils.getInstance()).addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();

		mApiManager = retrofit.create(CityInterface.class);
	}

	public interface CityInterface {

		/**
		 * Paged country list, with page and size sent as query parameters.
		 */
		@GET("/countries")
		Observable<Response<ResponseBody>> getCountrys(@Query("page") int page, @Query("size") int size);

		/**
		 * The id in the path selects the country whose cities are listed.
		 */
		@GET("/countries/{id}/cities")
		Observable<Response<ResponseBody>> getCities(@Path("id") String id,
		                                             @Query("page") int page,
		                                             @Query("size") int size);

		@GET("/countries/{id}")
		Observable<Response<ResponseBody>> getCountryDeatails(@Path("id") String id);
	}


	/**
	 * Emits the "countries" array as Country beans, or null on failure.
	 */
	public Observable<List<Country>> getCountries(int page, int size) {
		return mApiManager.getCountrys(page, size).map(new Func1<Response<ResponseBody>, List<Country>>() {
			@Override
			public List<Country> call(Response<ResponseBody> responseBodyResponse) {
				if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
					try {
						JSONArray jsonArray = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "countries");
						return JSONUtils.JsonArray2List(jsonArray, Country.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return null;
			}
		});
	}

	/**
	 * The cityId argument is placed in the country path segment of /countries/{id}/cities.
	 */
	public Observable<List<City>> getCities(String cityId, int page,int size) {
		return mApiManager.getCities(cityId, page, size).map(new Func1<Response<ResponseBody>, List<City>>() {
			@Override
			public List<City> call(Response<ResponseBody> responseBodyResponse) {
				if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
					try {
						JSONArray jsonArray = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "cities");
						return JSONUtils.JsonArray2List(jsonArray, City.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return null;
			}
		});
	}

	public Observable<List<DestinationDetailsBean>> getCountryDeatails(String id) {
		return mApiManager.getCountryDeatails(id).map(new Func1<Response<ResponseBody>, List<DestinationDetailsBean>>() {
			@Override
			public List<DestinationDetailsBean> call(Response<ResponseBody> responseBodyResponse) {
				if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
					try {
						// The details endpoint is also read through a "countries" array, and its
						// elements become DestinationDetailsBean objects.
						JSONArray jsonArray = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "countries");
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
