/*
 * Requests paged follow data by wcState, user and page, loads further pages the same way, and
 * follows another user by concernId, all through DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface FollowMineModule {
    void getFollowMineData(String api, String wcState, String userId, String pageNo, DataCallBackListener listener);

    void loadMoreData(String api, String wcState, String userId, String pageNo, DataCallBackListener listener);

    void followSbd(String api, String userId, String concernId, DataCallBackListener listener);

}
