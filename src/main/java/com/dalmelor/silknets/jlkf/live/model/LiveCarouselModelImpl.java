/*
 * Loads the carousel data with a parameterless GET to a fixed endpoint string, handing the
 * response straight to the listener.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class LiveCarouselModelImpl implements LiveCarouselModel {
    @Override
    public void getLiveCarouse(OnBaseDataListener onModelListener) {
        OkHttpUtils.getInstance().get("http://service.travel.example/trip/liveBroad/getLiveFigure", onModelListener);
    }
}
