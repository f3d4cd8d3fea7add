package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Message calls, both paged and not, using listener callbacks.
 */
public interface MineMessageModule {
    void getMineMessageData(String api, String userId, String pageId, DataCallBackListener listener);

    void deletedMessage(String api, String userId, String msgId, DataCallBackListener listener);

    /**
     * Answers a join request: state is sent with the message, record and manager ids.
     */
    void checkToJoin(String api, String messageId, String recordId, String managerId, String state, DataCallBackListener listener);

    void getMoreMineMessageData(String api, String userId, String pageId, DataCallBackListener listener);
}
