/*
 * Contracts for a message inbox. The presenter pages messages by userId and pageId, answers join
 * requests and deletes messages. The view splits results into first-page and later-page callbacks,
 * each with its own failure, and adds an empty flag and a network-or-service error.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;

public interface MineMessageContact {
    public interface MineMessagePresenter extends BasePresenter{
        void getMineMessageData(String api,String userId,String pageId);
        void getMoreMineMessageData(String api,String userId,String pageId);
        /**
         * Answers a join request: state is sent with the message, record and manager ids.
         */
        void checkToJoin(String api,String messageId,String recordId,String managerId,String state);
        void deletedMessage(String api,String userId,String msgId);
    }
    public interface MineMessageView extends BaseView<MineMessagePresenter>{
        <T>void getMineMessageDataSuccess(T t);
        <T>void getMoreMineMessageDataSuccess(T t);
        /**
         * An empty result has its own callback, apart from both success and failure.
         */
        void getMineMessageNoData(boolean isEmpty);
        void onNetOrServiceError(String msg);
        void getMoreMessageFailuer(String errorMsg);
        void getMineMessageDataFailuer(String errorMsg);
        /**
         * The join answer comes back as the raw AddressChangeBeen, so the view reads the outcome
         * from it.
         */
        void reqCheckToJoin(AddressChangeBeen addressChangeBeen);
        /**
         * isSuccess is false on failure.
         */
        void deletedMsgSuccess(boolean isSuccess,String msg);
    }
}
