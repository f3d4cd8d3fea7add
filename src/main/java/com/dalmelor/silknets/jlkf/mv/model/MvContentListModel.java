/*
 * Contract for loading one page of a video's content list, by page number and page size.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface MvContentListModel {
    void getMvContentList(String videoId, String pageNo, String pageSize, OnBaseDataListener onBaseDataListener);
}
