/*
 * Fetches data through an OnBaseDataListener, with no URL or other arguments.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface MvCodeModel {
    void getMvCode(OnBaseDataListener requestMvTypeListener);
}
