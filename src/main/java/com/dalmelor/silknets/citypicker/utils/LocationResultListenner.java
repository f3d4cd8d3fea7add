/*
 * Receives Baidu location fixes and decides when to hand one on and stop. Each fix raises an
 * attempt counter. Once a fix carries a non-empty address, or more than three fixes have arrived,
 * the fix goes to the HandlerLocationResult callback. The listener then unregisters itself from
 * the LocationClient given through setmLocClient and stops that client.
 */
package com.dalmelor.silknets.citypicker.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.StringUtils;

public class LocationResultListenner implements BDLocationListener {

    private LocationClient mLocClient;
    HandlerLocationResult handlerLocationResult;
    private int mTimes = 0;

    public LocationResultListenner() {}

    public LocationResultListenner(HandlerLocationResult mHandlerLocationResult) {
        handlerLocationResult = mHandlerLocationResult;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The condition below reads as (address present and non-empty) or mTimes > 3. Starting
        // from 0, the fourth fix without an address, which makes mTimes 4, is the first to pass on
        // the count alone.
        mTimes += 1;
        Gson gson = new Gson();
        LogUtils.e("//", "onReceiveLocation: " + gson.toJson(location));
        location.getLocType();
        // 拿到地址或已尝试超过3次后，回调结果并停止定位
        if (location.getAddress() != null && !StringUtils.isEmpty(location.getAddress().address) || mTimes > 3) {
            if(null != handlerLocationResult) {
                handlerLocationResult.handlerResult(location);
            }
            if(null != mLocClient) {
                mLocClient.unRegisterLocationListener(this);
                mLocClient.stop();
            }
        }
    }

    public LocationClient getmLocClient() {
        return mLocClient;
    }

    public void setmLocClient(LocationClient mLocClient) {
        // Resetting the count here gives each new client its own run of attempts.
        mTimes = 0;
        if (mLocClient != null)
        this.mLocClient = mLocClient;
    }

    public interface HandlerLocationResult {
        public void handlerResult(BDLocation location);
    }
}
