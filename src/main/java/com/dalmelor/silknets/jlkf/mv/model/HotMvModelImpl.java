/*
 * Loads a page of hot videos with a GET, where Http.getHotVideo puts the category, weight, page
 * number and page size into the URL, and the listener gets the reply.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class HotMvModelImpl implements HotMvModel {
    @Override
    public void loadHotMv(String categoryId, String weight, String pageNo, String pageSize, OnBaseDataListener onBaseDataListener) {
        OkHttpUtils.getInstance().get(Http.getHotVideo(categoryId, weight, pageNo, pageSize), onBaseDataListener);
    }
}
