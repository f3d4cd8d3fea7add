/*
 * Contract for loading one page of hot videos, filtered by category and weight.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface HotMvModel {
    void loadHotMv(String categoryId, String weight, String pageNo, String pageSize, OnBaseDataListener onBaseDataListener);
}
