/*
 * Contract for fetching one page of live listings filtered by type.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface LiveListModel {
    void getLiveSigns(String type, String page, String pageSize, OnBaseDataListener onModelListener);
}
