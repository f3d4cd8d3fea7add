/*
 * Requests paged follow data by wcState, user and page, loads more the same way, and cancels a
 * follow by concernId, all through DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface MineFollowModule {
    void getMineFollowData(String api, String wcState, String userId, String pageNo, DataCallBackListener listener);

    void cancleFollow(String api, String userId, String concernId, DataCallBackListener listener);

    void loadMoreData(String api, String wcState, String userId, String pageNo, DataCallBackListener listener);

}
