/*
 * Deletes one order by user and order id, answering through DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface OrderDetCancleModule {
    void deletedOrder(String api, String userId, String orderId, DataCallBackListener listener);

}
