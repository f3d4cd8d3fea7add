package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Message calls, both paged and not, using listener callbacks.
 */
public interface MineMessageModule {
    void getMineMessageData(String url, String user, String page, DataCallBackListener listener);

    void deletedMessage(String userId, String liveId, String url, DataCallBackListener listener);

    /**
     * Location is given as longitude and latitude strings.
     */
    void checkToJoin(String url, String roomId, String longitude, String latitude, String pre, DataCallBackListener listener);

    void getMoreMineMessageData(String url, String user, String page, DataCallBackListener listener);
}
