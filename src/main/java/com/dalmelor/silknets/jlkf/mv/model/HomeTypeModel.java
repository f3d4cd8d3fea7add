/*
 * Contract for fetching the list of home-page types, with no parameters.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface HomeTypeModel {
    void getTypeList(OnBaseDataListener onBaseDataListener);
}
