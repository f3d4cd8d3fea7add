/*
 * Fetches device information for a live stream with a GET to the URL that Http.getDeviceInfo
 * builds from the ID, handing the response to the listener.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class DeviceInfoModelImpl implements DeviceInfoModel {

    @Override
    public void getDeviceInfo(String liveId,OnBaseDataListener onModelListener) {
        OkHttpUtils.getInstance().get(Http.getDeviceInfo(liveId), onModelListener);
    }
}
