package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface LiveSignModel {
    /**
     * A paged query of signs. All paging values are strings.
     */
    void getLiveSigns(String use, String page, String pageSize, OnBaseDataListener onModelListener);
}
