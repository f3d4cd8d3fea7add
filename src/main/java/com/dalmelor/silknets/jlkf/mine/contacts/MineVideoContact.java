/*
 * Contracts for a user's video list. The presenter fetches first and later pages, and the view
 * receives MineVideosBeen pages, an empty flag or a failure text.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.MineVideosBeen;

public interface MineVideoContact {
    public interface MineVideoPresenter extends BasePresenter{
        void getMineVideoData(String api,String uid,String pageNo);
        /**
         * Later pages name the user userId, while getMineVideoData calls the same role uid.
         */
        void loadMoreVideoData(String api,String userId,String pageNo);
    }
    public interface MineVideoView extends BaseView<MineVideoPresenter>{
        void getMineVideoSuccess(MineVideosBeen mineVideosBeen);
        void getMineVideoNoData(boolean noData);
        void getMineVideoFailuer(String errorMsg);
        void getMoreVideoData(MineVideosBeen mineVideosBeen);
    }
}
