/*
 * Contracts for a paged history of one wallet. Both presenter calls take api, userId, pageId and
 * wnId. The view gets either the whole WeMoneyDetialBeen or its nested MyCoinsBean list, with
 * separate failures for first and later pages.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.WeMoneyDetialBeen;

import java.util.List;

public interface WeMoneyDetContact {
    public interface WeMoneyDetPresenter extends BasePresenter{
        void getWeMoneyDetData(String api,String userId,String pageId,String wnId);
        void getMoreWeMoneyDet(String api,String userId,String pageId,String wnId);
    }
    public interface WeMoneyDetView extends BaseView<WeMoneyDetPresenter>{
        /**
         * Takes only the nested MyCoinsBean list, not the whole bean.
         */
        void showWeMoneyDet(List<WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean> mdatas);
        void getWeMoneyDetBeenSuccess(WeMoneyDetialBeen weMoneyDetialBeen);
        void getWeMoneyDetFailuer(String errorMsg);
        void getMoreWeMoneyDetSuccess(WeMoneyDetialBeen weMoneyDetialBeen);
        void getMoreWeMoneyFailuer(String errorMsg);

    }
}
