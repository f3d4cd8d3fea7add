/*
 * Contract for creating a live stream from a title and a topic string.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface LiveModel {
    void getLiveInfo(String title, String topicStr, OnBaseDataListener onModelListener);
}
