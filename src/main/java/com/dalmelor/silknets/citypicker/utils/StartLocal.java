/*
 * Starts a Baidu location request and copies the resulting fix into shared Cfg fields. One
 * instance serves the whole process through getStartLocal. Each myStartLocal overload stores the
 * context and builds a new LocationClient with GPS, gcj02 coordinates, a one-second scan span and
 * address lookup. It then attaches either the caller's listener or a default one wrapping
 * LocationResult. When that default listener reports a fix, LocationResult writes latitude,
 * longitude and address parts into Cfg. If a Handler was supplied, it also posts a Message whose
 * arg1 is 1 for success or 2 for failure.
 */
package com.dalmelor.silknets.citypicker.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalmelor.silknets.base.util.Cfg;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;

public class StartLocal {

    private Handler handler;
    private Context context;
    /**
     * Gates whether sendNoticeInfo posts to the handler. As a field of the single instance, it
     * keeps its value across myStartLocal calls.
     */
    private boolean isContinuedLocation = true;
    private boolean isAllowFirstRefreshInfo = false;

    private LocationClient mLocClient;// 定位的客户端

    public static StartLocal getStartLocal() {
        return StartLocalHolder.instance;
    }

    /**
     * The holder class defers creating the instance until getStartLocal first touches it, and JVM
     * class initialisation runs that creation only once.
     */
    private static class StartLocalHolder {
        public static StartLocal instance = new StartLocal();
    }

    public void myStartLocal(Context act) {
        this.context = act;
        getLocation(null);
    }

    /**
     * The third argument goes into isAllowFirstRefreshInfo, not isContinuedLocation, and decides
     * whether notices stop after the first one is posted.
     */
    public void myStartLocal(Context act, Handler handler, boolean isContinuedLocation) {
        this.context = act;
        this.handler = handler;
        this.isAllowFirstRefreshInfo = isContinuedLocation;

        getLocation(null);
    }

    /**
     * The caller's listener replaces the default one, so LocationResult does not run for this
     * request.
     */
    public void myStartLocal(Context act, LocationResultListenner listener) {
        this.context = act;
        getLocation(listener);
    }

    private void getLocation(LocationResultListenner mListener) {
        if (mListener == null)
            mListener = new LocationResultListenner(new LocationResult());

        setLocationInitParam(mListener);
    }

    @SuppressWarnings("deprecation")
    private void setLocationInitParam(LocationResultListenner mListener) {
        // 定位初始化
        LocationClientOption option = new LocationClientOption();
        // 设置是否打开GPS,默认false
        option.setOpenGps(true);
        // 坐标类型 gcj02
        option.setCoorType("gcj02");
        // 设置发起定位请求的间隔时间为ms
        option.setScanSpan(1000);
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);

        // A fresh client is made on every call, built from the application context rather than the
        // context passed in.
        mLocClient = new LocationClient(context.getApplicationContext());

        mLocClient.registerLocationListener(mListener);
        mLocClient.setLocOption(option);

        // The listener must hold the client before start, so that it can unregister from and stop
        // that client once a result is accepted.
        mListener.setmLocClient(mLocClient);
        mLocClient.start();
    }

    /**
     * Default result handler, used when myStartLocal gets no listener. It reads the handler,
     * context and flags of the enclosing StartLocal.
     */
    private class LocationResult implements LocationResultListenner.HandlerLocationResult {

        @Override
        public void handlerResult(BDLocation location) {
            try {
                updateMyLocalData(location);
            } catch (Exception e) {
                // Any exception while copying the fix marks location as failed, shows a toast and
                // posts failure code 2.
                Cfg.isLocalSuccess = false;
                Toast.makeText(context, "获取当前位置失败", Toast.LENGTH_LONG).show();
                sendNoticeInfo(2);
            }
        }

        /**
         * 更新定位数据
         * @throws Exception
         */
        private void updateMyLocalData(BDLocation location) throws Exception {
            Cfg.myLatitude = location.getLatitude();        //纬度
            Cfg.myLongitude = location.getLongitude();      //经度
            Cfg.positionProvince = location.getProvince();  //省
            // An empty city keeps the previous Cfg.positionCity instead of overwriting it.
            if (!StringUtils.isEmpty(location.getCity()))
                Cfg.positionCity = location.getCity();      //市
            Cfg.positionArea = location.getDistrict();      //区
            Cfg.localCountryName = location.getCountry();   // 国家
            Cfg.localCountryCode = location.getCountryCode();
            Cfg.localityAddress = location.getAddrStr();    //地址
            String locateCity = location.getCity();
            LogUtils.e("//","updateMyLocalData: locateCity=" + locateCity);
            if (!TextUtils.isEmpty(locateCity)) {
                // Strips one trailing '市', so a city reported as "北京市" is stored as "北京".
                if (locateCity.charAt(locateCity.length() - 1) == '市') {
                    locateCity = locateCity.substring(0, locateCity.length() - 1);
                }
                Cfg.localityCityName = locateCity;
                sendNoticeInfo(1);

                Cfg.isLocalSuccess = true;
                LogUtils.e("//", "updateMyLocalData: location success");
            } else {
                LogUtils.e("//","updateMyLocalData: location error");
                sendNoticeInfo(2);
            }
        }

        private void sendNoticeInfo(int stateFlag) {
            // 通知定位结果：1 成功，2 失败
            if(null != handler && isContinuedLocation) {
                Message message = handler.obtainMessage();
                message.arg1 = stateFlag;
                handler.sendMessage(message);
                // After a post, the gate becomes !isAllowFirstRefreshInfo. With that flag true,
                // later results are not posted. With it false, posting continues for every result
                // while a handler is set.
                isContinuedLocation = !isAllowFirstRefreshInfo;
            }
        }
    }

}
