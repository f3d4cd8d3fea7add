/*
 * Works out the walking, transit and driving distance and time between each pair of consecutive
 * points of interest in one trip day, using the Baidu Maps direction web service. Each usable pair
 * becomes an Observable that holds an encoded parameter string; its map step makes three blocking
 * Retrofit calls in turn and fills one PoiRoute. Observable.zip then gathers the per-pair results
 * into a single list in pair order. No scheduler is set here, so the calls run on whatever thread
 * the subscriber arranges.
 */
package com.dalmelor.silknets.common.apis;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.travel.bean.BaiduBus;
import com.dalmelor.silknets.travel.bean.BaiduWaking;
import com.dalmelor.silknets.travel.bean.DayInTrip;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.PoiRoute;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.FuncN;

public class BaiduApis {

    private static final String TAG = BaiduApis.class.getSimpleName();

    public static final String BaseUrl = "http://api.map.baidu.com";
    /**
     * Although the call adapter for RxJava is registered, the interface returns plain Call
     * objects, which are executed synchronously inside the map step.
     */
    private Retrofit mRetrofit = new Retrofit.Builder()
            .baseUrl(BaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    /**
     * Field initializers run in textual order, so mRetrofit is already built when this proxy is
     * created for each BaiduApis instance.
     */
    private BaiduInterface mApiManager = mRetrofit.create(BaiduInterface.class);

    /**
     * 查询行程中相邻景点之间的步行、公交和驾车路线
     * @param mContext
     * @param dayInTrip
     * @return 景点为空时返回null
     */
    public Observable<List<PoiRoute>> getRoutesForPois(@NonNull final Context mContext, @NonNull DayInTrip dayInTrip){

        // Stays null when pois is null or empty, so callers must check the result before
        // subscribing.
        Observable<List<PoiRoute>> mObservable = null;
        if (dayInTrip.pois != null && !dayInTrip.pois.isEmpty()) {
            List<Observable<PoiRoute>> observableList = new ArrayList<>();

            // Stops one index short of the end so that i + 1 stays in range. For example, 4 pois
            // give the pairs (0,1), (1,2) and (2,3), while a single poi gives no pair.
            for (int i = 0; i < dayInTrip.pois.size() - 1; i++) {

                Poi sPoi = dayInTrip.pois.get(i);
                Poi ePoi = dayInTrip.pois.get(i + 1);

                // Pairs that fail this test are skipped, so the final list can hold fewer routes
                // than there are pairs and its indexes need not match pair indexes.
                if (sPoi != null && ePoi != null &&
                        !TextUtils.isEmpty(sPoi.cnTitle) && !TextUtils.isEmpty(ePoi.cnTitle) &&
                        sPoi.paths != null && sPoi.paths.length > 1) {
                    // Four fields joined by '-' are split again in the map below. For example,
                    // "A|30.1,120.2-B|31.0,121.0-X-Y" gives 4 parts. A '-' inside a title, a
                    // coordinate or a path value adds parts and shifts the fields.
                    String params = sPoi.cnTitle + "|" + sPoi.latitude + "," + sPoi.longitude + "-"
                            + ePoi.cnTitle + "|" + ePoi.latitude + "," + ePoi.longitude + "-"
                            + sPoi.paths[1] + "-"
                            + ePoi.paths[1];

                    try {
                        // URLEncoder leaves '-' unchanged, so the split in the map step still
                        // finds the separators in the encoded string. The '|' and ',' become
                        // percent escapes, which the interface sends as given because its
                        // parameters are marked encoded. If encoding throws, the raw string is
                        // used.
                        params = URLEncoder.encode(params, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    LogUtils.d(TAG, "getRoutesForPois url parameter: " + params);
                    // just plus map defers all three network calls until subscription, and they
                    // run again for each new subscriber.
                    Observable<String> observable = Observable.just(params);
                    Observable<PoiRoute> mainObservable = observable.map(new Func1<String, PoiRoute>() {
                        @Override
                        public PoiRoute call(String s) {

                            PoiRoute poiRoute = new PoiRoute();
                            // This local shadows the outer params. The four parts are origin,
                            // destination and the two path values; params[2] fills both region and
                            // origin_region, and params[3] fills destination_region.
                            String[] params = s.split("-");
                            Call<ResponseBody> call = mApiManager.getRoutesForPois(
                                    "walking",
                                    params[0],
                                    params[1],
                                    params[2],
                                    params[2],
                                    params[3],
                                    "json",
                                    mContext.getResources().getString(R.string.baidu_key),
                                    mContext.getResources().getString(R.string.baidu_code));

                            try {
                                // execute blocks the current thread, so the walking, transit and
                                // driving requests run one after another for each pair.
                                Response<ResponseBody> walkingResponse = call.execute();
                                if (walkingResponse != null && walkingResponse.isSuccess()) {
                                    String walkStr = walkingResponse.body().string();
                                    // A status of 0 means success. Any other status logs the
                                    // "message" field and leaves the walking fields of PoiRoute at
                                    // their defaults.
                                    int code = JSONUtils.getInt(walkStr, "status");
                                    if (code == 0) {
                                        BaiduWaking walk = GsonUtils.changeGsonToBean(walkStr, BaiduWaking.class);
                                        if (walk != null && walk.result != null && walk.result.routes != null && walk.result.routes.size() > 0) {
                                            // Only the first route returned is used.
                                            poiRoute.walk_distance = walk.result.routes.get(0).distance;
                                            poiRoute.walk_time = walk.result.routes.get(0).duration;
                                        }
                                    } else {
                                        String errMsg = JSONUtils.getString(walkStr, "message");
                                        LogUtils.e(TAG, "network err msg: " + errMsg);
                                    }
                                }

                                // A Retrofit Call can be executed only once, so a new Call is
                                // created for each mode instead of reusing the walking one.
                                call = mApiManager.getRoutesForPois(
                                        "transit",
                                        params[0],
                                        params[1],
                                        params[2],
                                        params[2],
                                        params[3],
                                        "json",
                                        mContext.getResources().getString(R.string.baidu_key),
                                        mContext.getResources().getString(R.string.baidu_code));

                                Response<ResponseBody> busRespone = call.execute();
                                if (busRespone != null && busRespone.isSuccess()) {
                                    String busStr = busRespone.body().string();
                                    int code = JSONUtils.getInt(busStr, "status");
                                    if (code == 0) {

                                        BaiduBus bus = GsonUtils.changeGsonToBean(busStr, BaiduBus.class);
                                        // In transit responses, distance and duration sit one
                                        // level deeper, under routes[0].scheme[0], so both lists
                                        // must be non-empty.
                                        if (bus != null && bus.result != null && bus.result.routes != null && bus.result.routes.size() > 0 && bus.result.routes.get(0).scheme != null && bus.result.routes.get(0).scheme.size() > 0) {
                                            poiRoute.bus_distance = bus.result.routes.get(0).scheme.get(0).distance;
                                            poiRoute.bus_time = bus.result.routes.get(0).scheme.get(0).duration;
                                        }
                                    } else {
                                        String errMsg = JSONUtils.getString(busStr, "message");
                                        LogUtils.e(TAG, "network err msg: " + errMsg);
                                    }
                                }
                                call = mApiManager.getRoutesForPois(
                                        "driving",
                                        params[0],
                                        params[1],
                                        params[2],
                                        params[2],
                                        params[3],
                                        "json",
                                        mContext.getResources().getString(R.string.baidu_key),
                                        mContext.getResources().getString(R.string.baidu_code));

                                Response<ResponseBody> driveRespone = call.execute();
                                if (driveRespone != null && driveRespone.isSuccess()) {
                                    String driveStr = driveRespone.body().string();
                                    int code = JSONUtils.getInt(driveStr, "status");
                                    if (code == 0) {
                                        // Reuses the walking bean because the fields read here are
                                        // the same routes[0].distance and duration.
                                        BaiduWaking drive = GsonUtils.changeGsonToBean(driveStr, BaiduWaking.class);
                                        if (drive != null && drive.result != null && drive.result.routes != null && drive.result.routes.size() > 0) {
                                            poiRoute.drive_distance = drive.result.routes.get(0).distance;
                                            poiRoute.drive_time = drive.result.routes.get(0).duration;
                                        }
                                    } else {
                                        String errMsg = JSONUtils.getString(driveStr, "message");
                                        LogUtils.e(TAG, "network err msg: " + errMsg);
                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return poiRoute;
                        }
                    });

                    observableList.add(mainObservable);
                }
            }

            // zip emits once, after every pair's Observable has emitted, and args arrive in the
            // order of observableList.
            mObservable = Observable.zip(observableList, new FuncN<List<PoiRoute>>() {
                @Override
                public List<PoiRoute> call(Object... args) {
                    List<PoiRoute> Routes = new ArrayList<>();
                    for (Object object : args) {
                        Routes.add((PoiRoute) object);
                    }
                    return Routes;
                }
            });
        }
        return mObservable;
    }

    /**
     * Single direction endpoint, where mode chooses walking, transit or driving. Parameters marked
     * encoded are sent without further escaping, which is why getRoutesForPois encodes its string
     * first.
     */
    public interface BaiduInterface{
        /**路线规划*/
        @GET("/direction/v1")
        Call<ResponseBody> getRoutesForPois(
                @Query("mode") String mode
                , @Query(value = "origin", encoded = true) String origin
                , @Query(value = "destination", encoded = true) String destination
                , @Query(value = "region", encoded = true) String region
                , @Query(value = "origin_region", encoded = true) String origin_region
                , @Query(value = "destination_region", encoded = true) String destination_region
                , @Query("output") String output
                , @Query("ak") String ak
                , @Query("mcode") String mcode);
    }
}
