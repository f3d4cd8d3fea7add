/*
 * Fetches a page of the live list with a GET to the URL that Http.getLiveList builds from type,
 * page and page size, all passed on as strings unchanged.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class LiveListModelImpl implements LiveListModel {

    @Override
    public void getLiveSigns(String type, String page, String pageSize, OnBaseDataListener onModelListener) {
        OkHttpUtils.getInstance().get(Http.getLiveList(type, page, pageSize), onModelListener);
    }
}
