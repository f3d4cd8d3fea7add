/*
 * Backs the recharge screen: it asks the server for Ali and WeChat order data through
 * RechargeModuleImp, and passes the amount calculation and the payment launches straight to the
 * module. Order replies and transport failures are posted through a Handler, so the view gets
 * reqAliOrderInfo, reqWeChatOrderInfo or netOrServiceError on the Looper thread the presenter was
 * built on. The calculation and payment calls run on the caller's thread and return nothing to
 * this class.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.dalmelor.silknets.jlkf.mine.beens.PinPPAliBean;
import com.dalmelor.silknets.jlkf.mine.beens.PinPPWeichatBean;
import com.dalmelor.silknets.jlkf.mine.contacts.RechargeContact;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.RechargeModuleImp;

public class RechargeDetPresenter implements RechargeContact.RechargePresenter {

    private RechargeModuleImp rechargeModuleImp;
    private RechargeContact.RechargeView mView;
    /**
     * Bound to the constructing thread's Looper; only the two order requests use it.
     */
    private Handler handler = new Handler();

    public RechargeDetPresenter(RechargeContact.RechargeView mView) {
        this.mView = mView;
        // The view gets the presenter before rechargeModuleImp is assigned, so no call may be made
        // from within setPresenter.
        mView.setPresenter(this);
        rechargeModuleImp = new RechargeModuleImp();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void caculationMoney(String moneyCountIn) {
        // No callback is passed, so any result of the calculation has to reach the view by some
        // path other than this presenter.
        rechargeModuleImp.caculationMoney(moneyCountIn);
    }

    @Override
    public void getWeCoin() {

    }
    @Override
    public void toPayAli(AppCompatActivity mActivity, String orderInfo) {
        rechargeModuleImp.toPayAli(mActivity, orderInfo);
    }
    @Override
    public void toPayWeChat(Context mContext, String appId_WxPlf, PayReq mRequest) {
        // The caller builds the PayReq, and it is forwarded together with the app id; this class
        // neither reads it nor fills it.
        rechargeModuleImp.toPayWeChat(mContext, appId_WxPlf, mRequest);
    }

    @Override
    public void getAliOrderInfo(final String api, final String coinsNum, final String wnId, final String userId, final String wnType, final String roWay, final String price, final String priceUnit, final String roActivity, final String roPackages) {
        // The ten order fields go to the module in the order they arrive. The reply bean is posted
        // without a code check, so the view must judge it.
        rechargeModuleImp.reqAliOrderInfo(api, coinsNum, wnId, userId, wnType, roWay, price, priceUnit, roActivity, roPackages, new DataCallBackListener<PinPPAliBean>() {
            @Override
            public void onSuccess(final PinPPAliBean successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.reqAliOrderInfo(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.netOrServiceError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void getWeChatOrderInfo(final String api, final String coinsNum, final String wnId, final String userId, final String wnType, final String roWay, final String price, final String priceUnit, final String roActivity, final String roPackages) {
        // Mirrors the Ali request but with a WeChat reply bean. Both requests share
        // netOrServiceError, so a failure does not say which payment route was requested.
        rechargeModuleImp.reqWeCahtOrderInfo(api, coinsNum, wnId, userId, wnType, roWay, price, priceUnit, roActivity, roPackages, new DataCallBackListener<PinPPWeichatBean>() {
            @Override
            public void onSuccess(final PinPPWeichatBean successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.reqWeChatOrderInfo(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.netOrServiceError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }


}
