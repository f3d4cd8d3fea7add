/*
 * Loads videos with a single GET, and unlike the other models here the address is a literal string
 * rather than one built by Http.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class RecommendModelImpl implements RecommendModel {

    @Override
    public void loadVideos(OnBaseDataListener onBaseDataListener) {
        OkHttpUtils.getInstance().get("http://service.example/trip/video/videoCategory?getVideo=1", onBaseDataListener);
    }
}
