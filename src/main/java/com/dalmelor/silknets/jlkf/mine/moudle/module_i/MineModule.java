package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * getUserInfo takes ids as varargs and has no listener.
 */
public interface MineModule {
    void getUserInfo(String... userId);

    void getUserOrder(String url, String user, String page, String tokenStr, DataCallBackListener listener);

    void getMsg(String user, String page, DataCallBackListener listener);
}
