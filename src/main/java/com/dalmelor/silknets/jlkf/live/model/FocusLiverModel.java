/*
 * Contract for a follow request on a broadcaster, taking two identifiers and a listener.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface FocusLiverModel {
    void focusLiver(String userId,String broadId,OnBaseDataListener onModelListener);
}
