/*
 * Model side of the recharge. The two order requests take the endpoint first and report through
 * the listener passed last. getWbCoin and caculationMoney have no listener parameter and return
 * nothing.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Coin recharge: asks the server for an Alipay or WeChat order and pays it.
 */
public interface RechangeModule {

    void getWbCoin();

    void caculationMoney(String moneyIn);

    void toPayAli(AppCompatActivity mActivity, String orderInfo);

    void toPayWeChat(Context mContext, String appId_WxPlf, PayReq mRequest);

    void reqAliOrderInfo(String api, String coinsNum, String wnId, String userId, String wnType, String roWay, String price, String priceUnit, String roActivity, String roPackages, DataCallBackListener mListener);

    /**
     * Takes the same ten strings as reqAliOrderInfo, in the same order; only the channel differs.
     */
    void reqWeCahtOrderInfo(String api, String coinsNum, String wnId, String userId, String wnType, String roWay, String price, String priceUnit, String roActivity, String roPackages, DataCallBackListener mListener);
}
