/*
 * Contract for sending a focus-or-cancel request for a video, answered through a listener.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface FocusOrCancleModel {
    void focusMvOrCancle(String videoId, String focus, OnBaseDataListener onBaseDataListener);
}
