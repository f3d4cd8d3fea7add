package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class LiveSignModelImpl implements LiveSignModel {
    @Override
    public void getLiveSigns(String use, String page, String pageSize, OnBaseDataListener onModelListener) {
        // The arguments go to Http.getLiveSign in the same order, and nothing is validated here.
        OkHttpUtils.getInstance().get(Http.getLiveSign(use, page, pageSize), onModelListener);
    }
}
