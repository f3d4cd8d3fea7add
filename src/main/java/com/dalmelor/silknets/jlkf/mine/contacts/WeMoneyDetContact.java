package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.WeMoneyDetialBeen;

import java.util.List;

/**
 * Pairs the coin-history screen's presenter with its view.
 */
public interface WeMoneyDetContact {
    public interface WeMoneyDetPresenter extends BasePresenter{
        /**
         * The first argument is named authorization, not userId.
         */
        void getWeMoneyDetData(String authorization,String token,String type,String pageNum);
        void getMoreWeMoneyDet(String authorization,String token,String type,String pageNum);
    }
    public interface WeMoneyDetView extends BaseView<WeMoneyDetPresenter>{
        /**
         * Receives only the list, while the Success callbacks receive the whole bean.
         */
        void showWeMoneyDet(List<WeMoneyDetialBeen.DataBean.ParamsBean.MyCoinsBean> mdatas);
        void getWeMoneyDetBeenSuccess(WeMoneyDetialBeen weMoneyDetialBeen);
        void getWeMoneyDetFailuer(String errorMsg);
        void getMoreWeMoneyDetSuccess(WeMoneyDetialBeen weMoneyDetialBeen);
        void getMoreWeMoneyFailuer(String errorMsg);

    }
}
