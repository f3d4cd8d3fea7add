package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Paged calls plus following; results come back through the listener.
 */
public interface FollowMineModule {
    void getFollowMineData(String url, String user, String page, String tokenStr, DataCallBackListener listener);

    void loadMoreData(String url, String user, String page, String tokenStr, DataCallBackListener listener);

    void followSbd(String userId, String tars, String url, DataCallBackListener listener);

}
