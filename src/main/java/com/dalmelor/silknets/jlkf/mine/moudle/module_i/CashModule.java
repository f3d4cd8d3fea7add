package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Cash operations, with their results coming back through the listener.
 */
public interface CashModule {
    void reqCashData(String user, String page, String url, DataCallBackListener listener);

    void reqWeMoney(String user, String page, DataCallBackListener listener);

    /**
     * Takes both a uid and a user as well as pwd.
     */
    void requestCash(String url, String param, String tags, String rangs,String uid ,String user,String pwd, DataCallBackListener listener);
}
