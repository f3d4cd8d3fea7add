/*
 * Contract for searching videos by title, one page at a time.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface SearchModel {
    void loadMvList(String title, String pageNo, String PageSize, OnBaseDataListener onBaseDataListener);
}
