/*
 * Contracts for an order list. Every presenter call except the two no-argument ones takes userId
 * and token, orders are paged by status and pageNum, and comment orders are paged separately. The
 * cancel, quiGetOrder and delete replies each reach the view as an AddressChangeBeen through their
 * own callback.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.CommentOrderBean;
import com.dalmelor.silknets.jlkf.mine.beens.MineOrderBeen;

public interface MineOrderContact {
    public interface MineOrderpresenter extends BasePresenter{
        /**
         * Takes no arguments, so no order id is passed with this call.
         */
        void lookForLogistic();
        void toComment();
        void cancleOrder(String userId,String token,String orderId,String reason);
        void getMineOrder(String userId,String token,String status,String pageNum);
        void getMoreOrder(String userId,String token,String status,String pageNum);
        void quiGetOrder(String userId,String token,String orderId,String quiStatus);
        void deletedOrder(String userId,String token,String orderId);
        /**
         * Comment orders page by pageNum only, with no status filter.
         */
        void getCommentOrder(String userId,String token,String pageNum);
        void getMoreCommentOrder(String userId,String token,String pageNum);
    }
    public interface MineOrderView extends BaseView<MineOrderpresenter>{
        void changeStatusSuccess(boolean isSuccess);
        /**
         * Carries a flag and a message, while changeStatusSuccess carries only the flag.
         */
        void changeStatusFailuer(boolean isSuccess,String msg);
        void getMineOrdersSuccess(MineOrderBeen mineOrderBeen);
        void requestMoreOrderSuccess(MineOrderBeen mineOrderBeen);
        void netWorkError(String msg);
        void requestDeletedOrder(AddressChangeBeen addressChangeBeen);
        void requestQuiOrder(AddressChangeBeen addressChangeBeen);
        void reuqestCancleOrder(AddressChangeBeen addressChangeBeen);
        void getCommentOrderSuccess(CommentOrderBean commentOrderBean);
        /**
         * The next page of comment orders arrives as a String, whereas the first page arrives as a
         * CommentOrderBean.
         */
        void getMoreCommentOrderSuccess(String msg);

    }

}
