/*
 * Contract for a server check that takes only a listener and reports back.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface IsAuthenticationModel {
    void isAuthentivation(OnBaseDataListener onModelListener);
}
