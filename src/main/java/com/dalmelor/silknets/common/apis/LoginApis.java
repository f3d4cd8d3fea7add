/*
 * Sends account requests to the login server and maps the replies to beans. The constructor builds
 * Retrofit with the login-server base URL, the shared OkHttp client, a Gson converter and the Rx
 * call adapter. The interface declares five endpoints, but only login and getDataToken are wrapped
 * here. login posts the phone number and password as a JSON body and turns the "data" object into
 * a UserInfo. getDataToken exchanges the caller's token for the nested "data.token" string.
 */
package com.dalmelor.silknets.common.apis;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginApis {
	private LoginInterface mApiManager;

	public LoginApis() {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(ServerAddr.LOGIN_SERVER_ROOT_PATH)
				.client(OkHttpUtils.getInstance())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();

		mApiManager = retrofit.create(LoginInterface.class);
	}


	public interface LoginInterface {

		@POST("/user/login")
		Observable<Response<ResponseBody>> loginServer(@Body Map<String, Object> parameter);

		@POST("/user/loginByOauth")
		Observable<Response<ResponseBody>> loginServerWithTp(@Body Map<String, Object> parameter);

		@POST("/user/register")
		Observable<Response<ResponseBody>> register(@Body Map<String, Object> parameter);

		@POST("/user/registerByOauth")
		Observable<Response<ResponseBody>> registerByOauth(@Body Map<String, Object> parameter);

		@GET("/user/applyToken")
		Observable<Response<ResponseBody>> getDataToken(@Header("android-version") String version,
														@Header("x-access-token") String token,
														@Query("system") String system);

	}


	public Observable<UserInfo> login(String phone, String password){
		HashMap<String, Object> parameter = new HashMap<>();
		// "phoneNumber" and "password" are the JSON field names this endpoint receives.
		parameter.put("phoneNumber", phone);
		parameter.put("password", password);

		return mApiManager.loginServer(parameter)
				.subscribeOn(Schedulers.newThread())
				.map(new Func1<Response<ResponseBody>, UserInfo>() {
			@Override
			public UserInfo call(Response<ResponseBody> response) {
				// Stays null when the response fails or parsing throws, so subscribers must check
				// for null.
				UserInfo userInfo = null;

				if (RetrofitUtils.isSucceed(response)) {
					try {
						// Takes the "data" field of the body as JSON text, which Gson then turns
						// into UserInfo.
						String data = JSONUtils.getString(
								response.body().string(), "data");

						userInfo = GsonUtils.changeGsonToBean(data, UserInfo.class);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				return userInfo;
			}
		});
	}

	public Observable<String> getDataToken(String token){
		// Always sends android-version "1.0" and system "webServer" together with the caller's
		// token.
		return mApiManager.getDataToken("1.0", token, "webServer")
				.map(new Func1<Response<ResponseBody>, String>() {
					@Override
					public String call(Response<ResponseBody> response) {

						if (RetrofitUtils.isSucceed(response)) {
							try {
								String data = JSONUtils.getString(
										response.body().string(), "data");
								// Two-level lookup: the body's "data" object, then its "token"
								// field. For example, {"data":{"token":"t"}} yields "t".
								return JSONUtils.getString(data, "token");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// Failure yields an empty string rather than null.
						return "";
					}
				});
	}

}
