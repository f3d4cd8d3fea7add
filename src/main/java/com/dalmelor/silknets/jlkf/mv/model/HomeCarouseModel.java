/*
 * Contract for fetching carousel entries for a given vtId.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface HomeCarouseModel {
    void getCarouseList(String vtId, OnBaseDataListener onBaseDataListener);
}
