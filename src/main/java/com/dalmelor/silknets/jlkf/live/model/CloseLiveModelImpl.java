/*
 * Closes a live stream by turning its ID into a request URL with Http.closeStream and issuing a
 * GET through the shared OkHttpUtils instance, which hands the outcome to the listener.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class CloseLiveModelImpl implements CloseLiveModel {

    @Override
    public void closeLive(String liveID, OnBaseDataListener onModelListener) {
        OkHttpUtils.getInstance().get(Http.closeStream(liveID), onModelListener);
    }
}
