/*
 * Declares two point-of-interest endpoints on the data server, nearby points and point details,
 * and both take the point id as a path segment. The constructor builds Retrofit with a Gson
 * converter and the Rx call adapter, without passing a client from OkHttpUtils, and creates
 * mApiManager from NoteInterface.
 */
package com.dalmelor.silknets.common.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.ServerAddr;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public class NoteApis {
	private NoteInterface mApiManager;

	public NoteApis() {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();

		mApiManager = retrofit.create(NoteInterface.class);
	}

	public interface NoteInterface {

		/**
		 * Returns the raw response, so any parsing of nearby points is left to the caller.
		 */
		@GET("/pois/{id}/nearby")
		Observable<Response<ResponseBody>> getSurroundPois(@Path("id") String poiId);

		@GET("/pois/{id}")
		Observable<Response<ResponseBody>> getPoiDeatails(@Path("id") String poiId);

	}

}
