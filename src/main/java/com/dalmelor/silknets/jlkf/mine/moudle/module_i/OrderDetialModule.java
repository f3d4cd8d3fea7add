/*
 * Two order status calls with identical arguments, user, order id and a status string, each
 * answering through DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface OrderDetialModule {
    void cancleOrder(String api, String userId, String orderId, String orderStatus, DataCallBackListener listener);

    void quilOrder(String api, String userId, String orderId, String orderStatus, DataCallBackListener listener);
}
