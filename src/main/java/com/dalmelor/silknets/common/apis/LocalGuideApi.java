/*
 * Fetches local-guide listings and the list of guide place names from the Python login server,
 * exposing each result as an RxJava observable. The constructor builds Retrofit with that base
 * URL, the shared OkHttp client, a Gson converter and the Rx call adapter. Each public method
 * subscribes on a new thread and maps the "data" array of the response body. getGuiderAddressList
 * also writes each place's latitude and longitude into a SnappyDB store named "city_", keyed by
 * place name, and returns the names. The methods differ when there is no data: getLocalGuiderList
 * emits null, while getGuiderAddressList and siftLocalGuide emit an empty list.
 */
package com.dalmelor.silknets.common.apis;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.app.MyApplicationLike;
import com.dalmelor.silknets.common.bean.LocalGuider;
import com.dalmelor.silknets.common.bean.Location;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocalGuideApi {
    private static String TAG = "s";
    /**
     * Created in the constructor and shared by all three public methods.
     */
    private LocalGuideInterface mApiManager;

    public LocalGuideApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddr.LOGIN_SERVER_ROOT_PATH_PYTHON)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mApiManager = retrofit.create(LocalGuideInterface.class);
    }

    public interface LocalGuideInterface {
        /**
         * Multipart request: page, lat, lon and desPlace each travel as a separate form part.
         */
        @Multipart
        @POST("/travel/listUser/")
        Observable<Response<ResponseBody>> guiderList(@Part("page") int page,
                                                      @Part("lat") double lat,
                                                      @Part("lon") double lon,
                                                      @Part("desPlace") String desPlace);

        /**
         * Takes no parameters and returns every place name with its coordinates under "data".
         */
        @GET("/travel/desplaceIos")
        Observable<Response<ResponseBody>> guideAddressList();

        /**
         * Overload of guiderList that sends the caller's map as a JSON body through the Gson
         * converter, used for filtered searches.
         */
        @POST("/travel/listUserIos")
        Observable<Response<ResponseBody>> guiderList(@Body HashMap<String, Object> map);
    }

    /**
     * 获取导游列表的数据
     *
     * @return
     */
    public Observable<List<LocalGuider>> getLocalGuiderList(int pageNum, double lat, double lon, String address) {

        // subscribeOn(Schedulers.newThread()) runs the request and this mapping on a newly created
        // thread. The caller chooses the observeOn scheduler.
        return mApiManager.guiderList(pageNum, lat, lon, address)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, List<LocalGuider>>() {
                    @Override
                    public List<LocalGuider> call(Response<ResponseBody> responseBodyResponse) {
                        // Stays null unless the response succeeds and "data" holds at least one
                        // element, so subscribers must handle null.
                        List<LocalGuider> guiderArrayList = null;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                JSONArray data = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "data");
                                if (data != null && data.length() > 0) {
                                    guiderArrayList = new ArrayList<LocalGuider>();
                                    for (int i = 0; i < data.length(); i++) {
                                        // data.getString(i) yields the element's JSON text, which
                                        // Gson turns into a LocalGuider. If one element fails, the
                                        // catch returns the guides already added.
                                        LocalGuider localGuider = GsonUtils.changeGsonToBean(data.getString(i), LocalGuider.class);
                                        guiderArrayList.add(localGuider);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return guiderArrayList;
                    }
                });
    }


    public Observable<List<String>> getGuiderAddressList(final int pageNum) {
        return mApiManager.guideAddressList().subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, List<String>>() {
                    @Override
                    public List<String> call(Response<ResponseBody> responseBodyResponse) {
                        // Starts empty, so a failed response or an empty "data" array emits an
                        // empty list rather than null.
                        List<String> address = new ArrayList<>();
                        DB db = null;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                JSONArray data = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "data");
                                if (data != null && data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        // DBFactory.open runs on the first pass only; the same
                                        // handle is reused for every entry and closed below.
                                        if (db == null) {
                                            db = DBFactory.open(MyApplicationLike.getInstance().getApplication().getApplicationContext(), "city_"); //获取db对象
                                        }
                                        Location location = new Location();
                                        // Each element must have numeric "lat" and "lng" fields. A
                                        // missing field throws, and the names collected so far are
                                        // returned.
                                        location.setLatitude(data.getJSONObject(i).getDouble("lat"));
                                        location.setLongitude(data.getJSONObject(i).getDouble("lng"));
                                        // Stores the Location under the place name, so other code
                                        // can later look up coordinates by name.
                                        db.put(data.getJSONObject(i).getString("name"), location);
                                        // A name equal to this literal is inserted at index 0 and
                                        // all others are appended. For example, server order A, B,
                                        // then the literal gives the literal first, followed by A
                                        // and B.
                                        if (data.getJSONObject(i).getString("name").equals("北京")) {
                                            address.add(0, data.getJSONObject(i).getString("name"));
                                        } else {
                                            address.add(data.getJSONObject(i).getString("name"));
                                        }
                                    }

                                }
                                // db is non-null only if at least one element was processed, so
                                // the store is closed only when it was actually opened.
                                if (db != null && db.isOpen()) {
                                    db.close();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return address;
                    }
                });

    }


    //筛选导游
    public Observable<List<LocalGuider>> siftLocalGuide(HashMap<String, Object> map) {
        // The caller builds the filter map; it is posted to listUserIos, and the "data" array is
        // parsed exactly as in getLocalGuiderList.
        return mApiManager.guiderList(map).subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, List<LocalGuider>>() {
                    @Override
                    public List<LocalGuider> call(Response<ResponseBody> responseBodyResponse) {
                        // Unlike getLocalGuiderList, this starts as an empty list, so failure or
                        // no results emit an empty list instead of null.
                        List<LocalGuider> guiderArrayList = new ArrayList<LocalGuider>();
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                JSONArray data = JSONUtils.getJsonArray(responseBodyResponse.body().string(), "data");
                                if (data != null && data.length() > 0) {
                                    guiderArrayList = new ArrayList<LocalGuider>();
                                    for (int i = 0; i < data.length(); i++) {
                                        LocalGuider localGuider = GsonUtils.changeGsonToBean(data.getString(i), LocalGuider.class);
                                        guiderArrayList.add(localGuider);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return guiderArrayList;
                    }
                });
    }
}
