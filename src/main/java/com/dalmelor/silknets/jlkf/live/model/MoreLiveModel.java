/*
 * Contract for loading another page of live items, keyed by a getMoreLive string.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface MoreLiveModel {
    void loadMoreLive(String getMoreLive, String page, String pageSize, OnBaseDataListener onModelListener);
}
