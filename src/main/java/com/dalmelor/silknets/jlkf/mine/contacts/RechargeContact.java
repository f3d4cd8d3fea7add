/*
 * Contract of the recharge screen, split into two interfaces. RechargePresenter lists the requests
 * the screen can make: price calculation, coin balance, an order for each channel, and payment.
 * RechargeView lists what it can be shown: a balance, a computed amount, each channel's order bean
 * and an error text. The view is a BaseView typed with this presenter, so each side is written
 * only against the other's interface.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.PinPPAliBean;
import com.dalmelor.silknets.jlkf.mine.beens.PinPPWeichatBean;
import com.dalmelor.silknets.jlkf.mine.beens.WeCoinBeen;

/**
 * Pairs the recharge screen's presenter with its view.
 */
public interface RechargeContact {
    public interface RechargePresenter extends BasePresenter {
        void caculationMoney(String moneyCountIn);

        void getWeCoin();

        /**
         * toPayAli needs an AppCompatActivity, while toPayWeChat works with any Context plus an
         * app id and an already built PayReq.
         */
        void toPayAli(AppCompatActivity mActivity, String orderInfo);

        void toPayWeChat(Context mContext, String appId_WxPlf, PayReq mRequest);

        /**
         * getAliOrderInfo and getWeChatOrderInfo take the same ten strings, with the endpoint
         * first. Amounts, ids and units all pass as text, and any number format is left to the
         * caller.
         */
        void getAliOrderInfo(String api, String coinsNum, String wnId, String userId, String wnType, String roWay, String price, String priceUnit, String roActivity, String roPackages);

        void getWeChatOrderInfo(String api, String coinsNum, String wnId, String userId, String wnType, String roWay, String price, String priceUnit, String roActivity, String roPackages);
    }

    public interface RechargeView extends BaseView<RechargePresenter> {
        void showWbCoin(WeCoinBeen mBeen);

        void showCaculationMoney(String moneyNumOut);

        void netOrServiceError(String errorMsg);

        void reqAliOrderInfo(PinPPAliBean mBeen);

        void reqWeChatOrderInfo(PinPPWeichatBean mBeen);
    }
}
