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
         * fourseId names the user whose followers are listed; loadMore uses it the same way for
         * later pages.
         */
        void getFollowMineData(String userId,String token,String fourseId,String pageNum);
        void loadMore(String userId,String token,String fourseId,String pageNum);
        void followSbd(String userId,String token,String fourseId);
    }
    public interface FollowMineView extends BaseView<FollowMinePresenter>{
        void getFollowMineDataSuccess(FouceItemBeen datas);
        void getMoreData(FouceItemBeen fouceItemBeen);
        void onError(String errorMsg);
        /**
         * isError is true on failure.
         */
        void followSuccess(boolean isError,String msg);
    }
}
