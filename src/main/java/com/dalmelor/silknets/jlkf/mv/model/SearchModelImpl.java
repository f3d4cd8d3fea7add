/*
 * Searches videos with a GET, where Http.getSearchMv puts the title, page number and page size
 * into the URL, and the listener gets the reply.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class SearchModelImpl implements SearchModel {
    @Override
    public void loadMvList(String title, String pageNo, String PageSize, OnBaseDataListener onBaseDataListener) {
        OkHttpUtils.getInstance().get(Http.getSearchMv(title, pageNo, PageSize), onBaseDataListener);
    }
}
