/*
 * Callbacks AllNewHomeListFragment calls when its data request fails or completes.
 */
package com.dalmelor.silknets.newproject.home;

public interface LoadingPoiInterface {
    void loadingFail();

    void loadingSuccess();
}
