/*
 * Declares a request for device details of the given broadId.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

public interface DeviceInfoPresenter {
    void getDeviceInfo(final String broadId);
}
