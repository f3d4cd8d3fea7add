/*
 * getUserInfo takes any number of user ids and no listener, while the order and message requests
 * report through a DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface MineModule {
    void getUserInfo(String... userId);

    void getUserOrder(String api, String userId, String pageId, String type, DataCallBackListener listener);

    void getMsg(String api, String userId, DataCallBackListener listener);
}
