package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.FouceItemBeen;

/**
 * Pairs the followers screen's presenter with its view.
 */
public interface FollowMineContact {
    public interface FollowMinePresenter extends BasePresenter{
        /**
         * userId names the user whose followers are listed; loadMore uses it the same way for
         * later pages.
         */
        void getFollowMineData(String api,String wcState,String userId,String pageNo);
        void loadMore(String api,String wcState,String userId,String pageNo);
        void followSbd(String api,String userId,String concernId);
    }
    public interface FollowMineView extends BaseView<FollowMinePresenter>{
        void getFollowMineDataSuccess(FouceItemBeen datas);
        void getMoreData(FouceItemBeen fouceItemBeen);
        void onError(String errorMsg);
        /**
         * isSuccess is false on failure.
         */
        void followSuccess(boolean isSuccess,String msg);
    }
}
