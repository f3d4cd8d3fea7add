/*
 * Presenter and view contracts for one message detail, with a no-argument fetch and a generic
 * success callback.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;

public interface MessageDetialContact {
    public interface MessageDetialPresenter extends BasePresenter{
        void getMessageDetialData();
    }
    public interface MessageDetialView extends BaseView<MessageDetialPresenter>{
        <T>void getMessageDetialSuccess(T bean);
        /**
         * Reports failure without a text, unlike getMessageNetWorkError, which carries one.
         */
        void getMessageDetialFailuer();
        void getMessageNetWorkError(String errorMsg);
    }
}
