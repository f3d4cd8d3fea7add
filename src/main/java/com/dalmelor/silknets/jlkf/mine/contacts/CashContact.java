/*
 * Joins a cash-out screen's presenter and view. The presenter fetches a balance and cash data and
 * submits a request, and the view receives a MineWalletBeen, a CashDataBeen, a success flag or an
 * error text.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.CashDataBeen;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;

public interface CashContact {
    public interface CashView extends BaseView<CashPresenter>{
        void reqWeMoney(MineWalletBeen weMoneyBen);
        void reqCashData(CashDataBeen cashDataBeen);
        /**
         * true means the cash-out request was accepted.
         */
        void isSuccess(boolean success, String msg);
        void errorMsg(String errorMsg);
    }
    public interface CashPresenter extends BasePresenter{
        /**
         * wnId is also a parameter of submitCashQuest.
         */
        void getUserWeMoney(String api,String wnId);
        void getCashData(String api,String id,String userId);
        /**
         * Sends the bank details and the amounts for one cash-out.
         */
        void submitCashQuest(String api,String bankName,String bankCard,String uid,String cashNum,String weNum,String wnId);
    }
}
