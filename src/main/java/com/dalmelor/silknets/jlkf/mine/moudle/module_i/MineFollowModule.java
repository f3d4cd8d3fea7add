package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Follow list calls; cancleFollow matches followSbd's arguments.
 */
public interface MineFollowModule {
    void getMineFollowData(String url, String user, String tag, String reqdata, DataCallBackListener listener);

    void cancleFollow(String userId, String tars, String url, DataCallBackListener listener);

    void loadMoreData(String user, String page, String token, String tokenStr, DataCallBackListener listener);

}
