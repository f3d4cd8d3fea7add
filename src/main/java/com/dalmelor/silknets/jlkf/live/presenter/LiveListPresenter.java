package com.dalmelor.silknets.jlkf.live.presenter;

/**
 * Declares a paged request for live broadcasts of one type.
 */
public interface LiveListPresenter{

    void getLiveList(String type,String pageNo,String pageSize);
}
