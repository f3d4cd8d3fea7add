/*
 * Contract for loading a page of recommended videos, given page number and page size.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface NewRecommendMvModel {
    void loadVideos(String pageNo, String pageSize, OnBaseDataListener onBaseDataListener);
}
