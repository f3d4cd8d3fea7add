/*
 * Contracts for a collection screen with two sets of calls. Fixed video calls take userId, pageNo
 * and pageSize. Calls keyed by an int type have view callbacks that each carry an int type as
 * well, which lets one view tell the lists apart.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;

public interface MineCollectionContact {
    public interface MineCollectionPresenter extends BasePresenter{
        void getMineCollecVideos(String api,String userId,String pageNo,String pageSize);
        void getMoreCollecVideo(String api,String userId,String pageNo,String pageSize);
        /**
         * A delete that also carries goodsId and goodsSn.
         */
        void deleteByType1(String api,String userId,String goodsId,String goodsSn);
        /**
         * The typed calls page by pageId and take no page size, unlike the video calls.
         */
        void getDataByType(int type,String api,String userId,String pageId);
        void loadMoreByType(int type,String api,String userId,String pageId);
        /**
         * Deletes by recId alone, while deleteByType1 needs userId, goodsId and goodsSn.
         */
        void deletedByType(int type,String api,String recId);
    }
    public interface MineCollectionView extends BaseView<MineCollectionPresenter>{
        <T>void requestMineVideoSuccess(T t);
        void netErrorMsg(String error);
        /**
         * Reports the type-1 delete with an int type, although deleteByType1 itself takes none.
         */
        void deletedType1DataSuccess(int type,String msg);
        <T> void getMoreTypeDataSuccess(T t,int type);
        void getTypeDataFaliuer(String errorMsg,int type);
        <T>void getTypeDataSuccess(T t,int type);
        <T>void deletedTypeDataSuccess(int type,T t);
        void deletedTypeDataFailuer(int type, boolean isSuccess);
    }
}
