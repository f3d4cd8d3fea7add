/*
 * Loads one page of a video's content list with a GET whose URL Http.getContentList builds from
 * the video id, page number and page size, and the listener gets the reply.
 */
package com.dalmelor.silknets.jlkf.mv.model;

import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class MvContentListModelImpl implements MvContentListModel {
    @Override
    public void getMvContentList(String videoId, String pageNo, String pageSize, OnBaseDataListener onBaseDataListener) {
        OkHttpUtils.getInstance().get(Http.getContentList(videoId, pageNo, pageSize), onBaseDataListener);
    }
}
