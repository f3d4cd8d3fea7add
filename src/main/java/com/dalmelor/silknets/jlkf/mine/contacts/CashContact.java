package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.CashDataBeen;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;

/**
 * Pairs the cash-out screen's view and presenter.
 */
public interface CashContact {
    public interface CashView extends BaseView<CashPresenter>{
        void reqWeMoney(MineWalletBeen weMoneyBen);
        void reqCashData(CashDataBeen cashDataBeen);
        /**
         * Despite the name, the flag is isError, so true means the request failed.
         */
        void isSuccess(boolean isError, String msg);
        void errorMsg(String errorMsg);
    }
    public interface CashPresenter extends BasePresenter{
        void getUserWeMoney(String userId,String token);
        void getCashData(String userId,String token,String pageNum);
        /**
         * Unlike the other calls here, this one takes no token.
         */
        void submitCashQuest(String userId,String weMoney,String name,String cardId,String bankName,String phone,String remark);
    }
}
