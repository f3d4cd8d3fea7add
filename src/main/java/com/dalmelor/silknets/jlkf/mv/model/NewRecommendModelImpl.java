/*
 * Loads a page of recommended videos with a GET to the URL that Http.getHomeRecommendMvs builds
 * from page number and page size, passing the listener straight through.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class NewRecommendModelImpl implements NewRecommendMvModel {

    @Override
    public void loadVideos(String pageNo, String pageSize, OnBaseDataListener onBaseDataListener) {
        OkHttpUtils.getInstance().get(Http.getHomeRecommendMvs(pageNo, pageSize), onBaseDataListener);
    }
}
