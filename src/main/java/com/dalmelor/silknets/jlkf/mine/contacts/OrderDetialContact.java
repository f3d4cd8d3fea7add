/*
 * Contracts for an order detail. The presenter sends two status changes using userId, token,
 * orderId and quiStatus, and the view gets each reply as an AddressChangeBeen, along with actions
 * it handles itself.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;

public interface OrderDetialContact {
    public interface OrderDetialPresenter extends BasePresenter{
        void quilOrder(String userId,String token,String orderId,String quiStatus);
        /**
         * Takes the same four arguments as quilOrder, quiStatus included.
         */
        void cancleOrder(String userId,String token,String orderId,String quiStatus);
    }
    public interface OrderDetialView extends BaseView<OrderDetialPresenter>{
        void lookLogist();
        void toPay();
        void toReturnGood();
        /**
         * type is an int, unlike the String ids the presenter uses.
         */
        void toComment(int type);
        void reqQuilOrder(AddressChangeBeen addressChangeBeen);
        void reqCancleOrder(AddressChangeBeen addressChangeBeen);
        void netOrServiceError(String errorMsg);
    }
}
