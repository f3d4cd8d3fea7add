/*
 * Contracts for a profile screen whose presenter loads a message bean and user orders by api and
 * userId. The view receives a MsgBeen, an order flag or an error text.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.MsgBeen;

public interface MineContact {
    public interface MinePresenter extends BasePresenter{
        void getMsg(String api,String userId);
        /**
         * pageId and type are passed as Strings.
         */
        void getUserOrders(String api,String userId,String pageId,String type);
    }
    public interface MineView extends BaseView<MinePresenter>{
        void reqUserMsg(MsgBeen msgBeen);
        /**
         * Only a boolean comes back for orders, so no order data reaches the view through this
         * contract.
         */
        void requestUserOrderSuccess(boolean isSuccess);
        void netOrServiceError(String msg);
    }
}
