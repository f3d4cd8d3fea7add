/*
 * Contract for fetching device information for a given live stream ID.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface DeviceInfoModel {
    void getDeviceInfo(String livesId, OnBaseDataListener onModelListener);
}
