/*
 * Contract for loading the details of one video by wvId.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface MvModel {
    void loadMvdetails(String wvId, OnBaseDataListener onBaseDataListener);
}
