/*
 * Contract for loading videos with no parameters, reported through a listener.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface RecommendModel {
    void loadVideos(OnBaseDataListener onBaseDataListener);
}
