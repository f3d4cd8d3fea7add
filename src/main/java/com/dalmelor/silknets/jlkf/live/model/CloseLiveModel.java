/*
 * Contract for asking the server to close a live stream by its ID.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface CloseLiveModel {
    void closeLive(String liveID, OnBaseDataListener onModelListener);
}
