package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Calls to cancel or confirm an order.
 */
public interface OrderDetialModule {
    void cancleOrder(String user, String liveId, String page, String url, DataCallBackListener listener);

    void quilOrder(String userId, String orderid, String url, String param, DataCallBackListener listener);
}
