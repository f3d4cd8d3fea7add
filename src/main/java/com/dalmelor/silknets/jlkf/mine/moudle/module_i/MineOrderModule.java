/*
 * Order calls for one user: a paged listing and its load-more filtered by a type string, delete,
 * cancel and another status change by order id, and paged comment orders, each answering through a
 * DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface MineOrderModule {
    /**
     * Takes no arguments and no listener, so it reports no result.
     */
    void toPay();

    void getMineOrders(String api, String userId, String pageId, String type, DataCallBackListener listener);

    void loadMoreOrders(String api, String userId, String pageId, String type, DataCallBackListener listener);

    void deletedOrder(String api, String userId, String orderId, DataCallBackListener listener);

    /**
     * The order status is passed as a string next to the ids.
     */
    void cancleOrder(String api, String userId, String orderId, String orderStatus, DataCallBackListener listener);

    void quiGetGoods(String api, String userId, String orderId, String orderStatus, DataCallBackListener listener);

    /**
     * Comment calls page by user.
     */
    void getMoreCommentOrder(String api, String userId, String pageId, DataCallBackListener listener);

    void getCommentOrder(String api, String userId, String pageId, DataCallBackListener listener);

}
