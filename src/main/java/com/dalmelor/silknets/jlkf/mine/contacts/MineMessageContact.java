package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;

/**
 * Pairs the messages screen's presenter with its view.
 */
public interface MineMessageContact {
    public interface MineMessagePresenter extends BasePresenter{
        void getMineMessageData(String userId,String token,String pageNum);
        void getMoreMineMessageData(String userId,String token,String pageNum);
        /**
         * Sends the user's name and mobile along with the activityId.
         */
        void checkToJoin(String userId,String token,String activityId,String userName,String userMobile);
        void deletedMessage(String userId,String token,String id);
    }
    public interface MineMessageView extends BaseView<MineMessagePresenter>{
        <T>void getMineMessageDataSuccess(T t);
        <T>void getMoreMineMessageDataSuccess(T t);
        /**
         * Lets the view show an empty state apart from errors.
         */
        void getMineMessageNoData(boolean isEmpty);
        void onNetOrServiceError(String msg);
        void getMoreMessageFailuer(String errorMsg);
        void getMineMessageDataFailuer(String errorMsg);
        void reqCheckToJoin(AddressChangeBeen addressChangeBeen);
        /**
         * isError is true on failure.
         */
        void deletedMsgSuccess(boolean isError,String msg);
    }
}
