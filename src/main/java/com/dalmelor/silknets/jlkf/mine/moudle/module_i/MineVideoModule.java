/*
 * First-page and further-page video requests with the same URL, user id and page string, answered
 * through DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface MineVideoModule {
    void getMineVideoData(String api, String uid, String pageNo, DataCallBackListener listener);

    void getMoreMineVideoData(String api, String userId, String pageNo, DataCallBackListener listener);
}
