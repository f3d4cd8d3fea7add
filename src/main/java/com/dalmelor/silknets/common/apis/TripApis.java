/*
 * Wraps the trip-related HTTP endpoints behind Retrofit and turns each raw response into domain
 * objects or status codes for RxJava subscribers. The constructor builds two proxies of one
 * private interface. Each is bound to a different server root, but both share the OkHttp client
 * and the Gson instance, and each public method uses one of them. Most public methods map the
 * response by reading the body once, pulling out a JSON field with JSONUtils and converting it.
 * Unsuccessful responses and parse failures become null or a status integer rather than an Rx
 * error. Nothing is sent until a caller subscribes to the returned Observable, and each
 * subscription sends its own request.
 */
package com.dalmelor.silknets.common.apis;

import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.DayInTrip;
import com.dalmelor.silknets.travel.bean.Hot;
import com.dalmelor.silknets.travel.bean.Trip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.FuncN;

public class TripApis {

    /**
     * Proxy bound to ServerAddr.DATA_SERVER_ROOT_PATH; used by leaveTrip, putDayInTrips and
     * getExampleTrip.
     */
    private TripInterface mApiManager;
    /**
     * Proxy bound to ServerAddr.DATA_ROOT_PATH; it carries the trip list, create, update, delete,
     * detail, recommendation and hot-city calls.
     */
    private TripInterface newApiManager;

    /**
     * Both Retrofit instances are built once here, so the proxies exist before any method runs;
     * the RxJava call adapter added to each is what lets the interface methods return Observable.
     */
    public TripApis() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.DATA_SERVER_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        mApiManager = retrofit.create(TripInterface.class);

        Retrofit mretrofit = new Retrofit.Builder().baseUrl(ServerAddr.DATA_ROOT_PATH)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        newApiManager = mretrofit.create(TripInterface.class);


    }

    /**
     * Endpoint declarations shared by both proxies, so which server a call reaches depends only on
     * the field that invokes it. Methods returning Observable<Response<ResponseBody>> hand back
     * the raw response with its status, so callers can check isSuccess and code themselves.
     * putDayInTrip returns a Call because it is executed synchronously inside an Rx map step, and
     * the access token always travels in the x-access-token header.
     */
    private interface TripInterface {
        @Headers({"Content-Type:application/json", "Accept:application/json", "android-version:1.0"})
        @POST("/trip/trip/json/create")
        Observable<Response<ResponseBody>> createTrip(@Header("x-access-token") String token, @Body Trip trip);

        /**
         * The page size is fixed at 10 in the path; for pageNum 3 the request is
         * /trip/trip/list/3/10.
         */
        @GET("/trip/trip/list/{pageNum}/10")
        @Headers({"Accept:application/json", "android-version:1.0"})
        Observable<Response<ResponseBody>> getTrips(@Header("x-access-token") String token, @Path("pageNum")int pageNum);

        @Headers("android-version:1.0")
        @PUT("/dayintrips/{id}")
        Call<ResponseBody> putDayInTrip(@Path("id") String tripId, @Header("x-access-token") String token, @Body DayInTrip dayInTrip);

        @Headers({"Content-Type:application/json", "Accept:application/json", "android-version:1.0"})
        @POST("/trip/trip/json/update")
        Observable<Response<ResponseBody>> putTrip(@Header("x-access-token") String token, @Body Trip trip);

        @Headers("android-version:1.0")
        @GET("/trips/{id}/leave")
        Observable<Response<ResponseBody>> leaveTrip(@Path("id") String id, @Header("x-access-token") String token);

        @Headers("android-version:1.0")
        @DELETE("/trip/trip/delete/{id}")
        Observable<Response<ResponseBody>> delTrip(@Path("id") String id, @Header("x-access-token") String token);

        @Headers("android-version:1.0")
        @GET("/trips/example")
        Observable<Response<ResponseBody>> getExampleTrip();

        @Headers("android-version:1.0")
        @GET("/other/hot")
        Observable<Response<ResponseBody>> getRecommended();

        @GET("/trip/trip/get/{tripId}")
        Observable<Response<ResponseBody>> getTripById(@Path("tripId") String tripId);

        /**
         * size becomes the last path segment; getTravelHotCity passes 20, giving
         * /trip/hotword/list/city/20.
         */
        @GET("/trip/hotword/list/city/{size}")
        Observable<Response<ResponseBody>> getHotCity(@Path("size") int size);
    }

    /**
     * Fetches one page of trips. The list sits two levels deep: the body's data field is read as a
     * string and its trips array is converted, so a body shaped like {data:{trips:[...]}} yields a
     * List<Trip>. Any other shape, or an unsuccessful response, emits null.
     */
    public Observable<List<Trip>> getTrips(String token,int pageNUm) {
        return newApiManager.getTrips(token,pageNUm).map(new Func1<Response<ResponseBody>, List<Trip>>() {
            @Override
            public List<Trip> call(Response<ResponseBody> responseBodyResponse) {

                List<Trip> list = null;
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        JSONArray jsonArray = JSONUtils.getJsonArray(JSONUtils.getString(
                                responseBodyResponse.body().string(),"data"), "trips");
                        list = JSONUtils.JsonArray2List(jsonArray, Trip.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return list;
            }
        });

    }

    /**
     * Emits 200 for any successful HTTP response without checking the body, and the HTTP status
     * (for example 404) for an unsuccessful one. It emits -1 only if no response object arrived.
     */
    public Observable<Integer> delTrip(String tripId, String token) {
        return newApiManager.delTrip(tripId, token).map(new Func1<Response<ResponseBody>, Integer>() {
            @Override
            public Integer call(Response<ResponseBody> responseBodyResponse) {
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        // The body is consumed here only for logging; an OkHttp response body can
                        // be read once, so nothing after this point could read it again.
                        String s = responseBodyResponse.body().string();
                        LogUtils.e("//", "call: " + s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return 200;
                } else if (responseBodyResponse != null) {
                    return responseBodyResponse.code();
                }
                return -1;
            }
        });
    }

    /**
     * Uses the same status mapping as delTrip, but the body is never read.
     */
    public Observable<Integer> leaveTrip(String tripId, String token) {
        return mApiManager.leaveTrip(tripId, token).map(new Func1<Response<ResponseBody>, Integer>() {
            @Override
            public Integer call(Response<ResponseBody> responseBodyResponse) {
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    return 200;
                } else if (responseBodyResponse != null) {
                    return responseBodyResponse.code();
                }
                return -1;
            }
        });
    }

    /**
     * Sends the trip to the update endpoint and emits the server's copy. Success needs
     * RetrofitUtils.isSucceed to accept the response and the body's JSON code field to equal 200.
     * Only then is the data field turned into a Trip; otherwise null is emitted.
     */
    public Observable<Trip> putTrip(String tripId, String token, Trip trip) {

        return newApiManager.putTrip(token, trip).map(new Func1<Response<ResponseBody>, Trip>() {
            @Override
            public Trip call(Response<ResponseBody> responseBodyResponse) {
                Trip retTrip = null;
                if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                    try {
                        String s = responseBodyResponse.body().string();

                        // This is the application status inside the JSON body, separate from the
                        // HTTP status already checked above.
                        int code = JSONUtils.getInt(s, "code");
                        if (200 == code) {
                            retTrip = GsonUtils.changeGsonToBean(JSONUtils.getString(s, "data"), Trip.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return retTrip;
            }
        });
    }

    /**
     * Convenience overload that delegates to the three-argument putTrip, so it gets the same
     * request and the same result parsing.
     */
    public Observable<Trip> putTrip(String token, Trip trip) {

        return putTrip("", token, trip);
    }

    /**
     * Updates each day of a trip with its own PUT and gathers the server's versions into one list.
     * Each element becomes a single-item Observable whose map runs call.execute() synchronously,
     * blocking whichever thread subscribes. zip waits for all of them and emits once, with results
     * in the same order as dayInTrips. A day whose call throws, fails or returns an empty
     * dayintrips array puts null in its slot.
     */
    public Observable<List<DayInTrip>> putDayInTrips(List<DayInTrip> dayInTrips, String token) {
        List<Observable<DayInTrip>> lists = new ArrayList<>();

        for (final DayInTrip dayInTrip : dayInTrips) {
            Observable<DayInTrip> dayInTripObs = Observable.just(dayInTrip).map(new Func1<DayInTrip, DayInTrip>() {
                @Override
                public DayInTrip call(DayInTrip dayInTrip) {
                    // dayInTrip.id fills the {id} path segment, and the same object is sent as the
                    // request body.
                    Call<ResponseBody> call = mApiManager.putDayInTrip(dayInTrip.id, token, dayInTrip);

                    try {
                        Response<ResponseBody> response = call.execute();
                        if (response.isSuccess()) {
                            String s = response.body().string();
                            JSONArray jsonArray = JSONUtils.getJsonArray(s, "dayintrips");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                // Only the first element of the returned dayintrips array is kept.
                                return GsonUtils.changeGsonToBean(jsonArray.get(0).toString(), DayInTrip.class);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return null;
                }
            });
            lists.add(dayInTripObs);
        }


        // FuncN receives one argument per source in list order, so each cast back to DayInTrip
        // lines up with its input. For two days, the emitted list is [server copy of day 1, server
        // copy of day 2].
        return Observable.zip(lists, new FuncN<List<DayInTrip>>() {
            @Override
            public List<DayInTrip> call(Object... args) {
                List<DayInTrip> lists = new ArrayList<>();
                for (Object arg : args) {
                    lists.add((DayInTrip) arg);
                }
                return lists;
            }
        });

    }

    /**
     * Posts a new trip and emits the created one, with the same checks as putTrip:
     * RetrofitUtils.isSucceed first, then a body code of 200, then the data field parsed as a
     * Trip. Any other outcome emits null.
     */
    public Observable<Trip> createTrip(String token, Trip trip) {

        return newApiManager.createTrip(token, trip).map(new Func1<Response<ResponseBody>, Trip>() {
            @Override
            public Trip call(Response<ResponseBody> response) {
                Trip trip = null;
                if (RetrofitUtils.isSucceed(response)) {
                    try {
                        String s = response.body().string();

                        int code = JSONUtils.getInt(s, "code");
                        if (200 == code) {
                            trip = GsonUtils.changeGsonToBean(JSONUtils.getString(s, "data"), Trip.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return trip;
            }
        });
    }

    /**
     * Example trips come from the other server root and are read from a top-level trips array,
     * unlike getTrips, where trips is nested under data.
     */
    public Observable<List<Trip>> getExampleTrip() {
        return mApiManager.getExampleTrip().map(new Func1<Response<ResponseBody>, List<Trip>>() {
            @Override
            public List<Trip> call(Response<ResponseBody> responseBodyResponse) {
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        String s = responseBodyResponse.body().string();
                        LogUtils.e("//", "call: 获取行程示例" + s);
                        JSONArray jsonArray = JSONUtils.getJsonArray(s, "trips");
                        return JSONUtils.JsonArray2List(jsonArray, Trip.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    /**
     * Reads a top-level data array of Hot items; emits null when the response is unsuccessful or
     * the body cannot be parsed.
     */
    public Observable<List<Hot>> getRecommended() {
        return newApiManager.getRecommended().map(new Func1<Response<ResponseBody>, List<Hot>>() {
            @Override
            public List<Hot> call(Response<ResponseBody> responseBodyResponse) {
                List<Hot> hotList = null;
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        String s = responseBodyResponse.body().string();
                        LogUtils.e("//", "call: 获取热门推荐" + s);

                        JSONArray jsonArray = JSONUtils.getJsonArray(s, "data");
                        hotList = JSONUtils.JsonArray2List(jsonArray, Hot.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return hotList;
            }
        });
    }

    /**
     * Loads one trip by id. The body's code must be 200 before data is parsed, and parsing uses a
     * freshly built default Gson rather than the shared GsonUtils instance, so any settings on
     * that shared instance do not apply here.
     */
    public Observable<Trip> getTripInfoById(String tripId) {
        return newApiManager.getTripById(tripId).map(new Func1<Response<ResponseBody>, Trip>() {
            @Override
            public Trip call(Response<ResponseBody> responseBodyResponse) {

                Trip tripInfoBean = null;
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()) {
                    try {
                        String s = responseBodyResponse.body().string();

                        if (JSONUtils.getInt(s,"code") == 200) {
                            Gson gson = new Gson();

                            tripInfoBean = gson.fromJson(JSONUtils.getString(s,"data"), Trip.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return tripInfoBean;
            }
        });
    }

    /**
     * Requests the 20 hot cities and converts the top-level data array into City objects; emits
     * null on an unsuccessful response or a parse failure.
     */
    public Observable<List<City>> getTravelHotCity(){
        return newApiManager.getHotCity(20).map(new Func1<Response<ResponseBody>, List<City>>() {
            @Override
            public List<City> call(Response<ResponseBody> responseBodyResponse) {
                if (responseBodyResponse != null && responseBodyResponse.isSuccess()){
                    try {
                        String s = responseBodyResponse.body().string();
                        JSONArray jsonArray = JSONUtils.getJsonArray(s,"data");
                        return JSONUtils.JsonArray2List(jsonArray,City.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

}
