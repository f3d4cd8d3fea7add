/*
 * Loads another page with a GET to the URL that Http.getMoreLive builds from getMoreLive, page and
 * page size, reporting the response through the listener.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class MoreLiveModelImpl implements MoreLiveModel {
    @Override
    public void loadMoreLive(String getMoreLive, String page, String pageSize, OnBaseDataListener onModelListener) {
        OkHttpUtils.getInstance().get(Http.getMoreLive(getMoreLive, page, pageSize), onModelListener);
    }
}
