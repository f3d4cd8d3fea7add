/*
 * Contracts for a followed-users list. The presenter loads first and later pages and cancels a
 * follow. For each page the view receives the UserViewsBean list nested in FouceItemBeen, and it
 * has separate failure callbacks for loading and for cancelling.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.FouceItemBeen;

import java.util.List;

public interface MineFollowContact {
    public interface MineFollowPresenter extends BasePresenter{
        /**
         * userId names whose follow list is loaded; loadMoreData takes it the same way
         * for later pages.
         */
        void getMineFollowData(String api,String wcState,String userId,String pageNo);
        void loadMoreData(String api,String wcState,String userId,String pageNo);
        /**
         * Needs concernId but takes no wcState or page.
         */
        void cancleFollow(String api,String userId,String concernId);
    }
    public interface MineFollowView extends BaseView<MineFollowPresenter>{
        void showMineFollowData(List<FouceItemBeen.DataBean.UserViewsBean> fouceItemBeans);
        void getMoreDataSuccess(List<FouceItemBeen.DataBean.UserViewsBean> fouceItemBeans);
        void netWorkError(String msg);
        void getMineFollowFailuer(String errorMsg);
        /**
         * The cancel reply comes as an AddressChangeBeen, the same bean type the order and message
         * contracts use for their replies.
         */
        void cancleSuccess(AddressChangeBeen addressChangeBeen);
        void cancleFailuer(String msg);
    }
}
