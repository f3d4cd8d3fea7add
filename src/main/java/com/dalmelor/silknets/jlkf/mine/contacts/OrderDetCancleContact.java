/*
 * Contracts for a cancelled order's detail view. One presenter call deletes the order, and the
 * view gets the reply as an AddressChangeBeen or an error text.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;

public interface OrderDetCancleContact {
    public interface OrderDetCanclePresenter extends BasePresenter{
        void deletedOrder(String userId,String token, String orderId);
    }
    public interface OrderDetCancleView extends BaseView<OrderDetCanclePresenter>{
        /**
         * A view-side action with no presenter counterpart in this contract.
         */
        void consult();
        void reqDeletedOrder(AddressChangeBeen addressChangeBeen);
        void netOrServiceError(String errorMsg);
   }
}
