package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Order calls; toPay takes no arguments and has no callback.
 */
public interface MineOrderModule {
    void toPay();

    void getMineOrders(String url, String user, String page, String type, DataCallBackListener listener);

    void loadMoreOrders(String url, String user, String page, String type, DataCallBackListener listener);

    void deletedOrder(String userId, String liveId, String url, DataCallBackListener listener);

    /**
     * The position is passed as a string next to the ids.
     */
    void cancleOrder(String userId, String liveId, String postion, String url, DataCallBackListener listener);

    void quiGetGoods(String userId, String liveId, String order, String url, DataCallBackListener listener);

    /**
     * Comment calls page by order id instead of by user.
     */
    void getMoreCommentOrder(String orderId, String page, String url, DataCallBackListener listener);

    void getCommentOrder(String orderId, String page, String url, DataCallBackListener listener);

}
