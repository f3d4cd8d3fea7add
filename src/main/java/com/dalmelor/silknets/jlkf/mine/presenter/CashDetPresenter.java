/*
 * Drives a cash withdrawal screen: it submits withdrawal requests, loads the user's wallet balance
 * and loads withdrawal form data through CashModuleImp. The constructor registers itself with the
 * view, then creates the module. Each module callback is re-posted to a Handler so the view is
 * updated on the thread that created the presenter. Only the submit reply is inspected; the other
 * two pass their beans straight to the view, and transport failures in all three go to errorMsg.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import android.os.Handler;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.CashDataBeen;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.CashContact;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.CashModuleImp;

public class CashDetPresenter implements CashContact.CashPresenter {
    private CashContact.CashView mView;
    /**
     * No-argument Handler, bound to the Looper of the thread that constructs this presenter.
     */
    private Handler handler=new Handler();
    private CashModuleImp cashModuleImp;

    public CashDetPresenter(CashContact.CashView view){
        this.mView=view;
        this.mView.setPresenter(this);
        cashModuleImp = new CashModuleImp();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void submitCashQuest(String api, String bankName, String bankCard, String uid, String cashNum, String weNum, String wnId) {
        // Every argument is passed through as a string; amounts such as cashNum are not parsed or
        // checked here.
        cashModuleImp.requestCash(api, bankName, bankCard, uid, cashNum, weNum, wnId, new DataCallBackListener<AddressChangeBeen>() {
            @Override
            public void onSuccess(final AddressChangeBeen successData) {
                // Code 200 yields true with a fixed text saying the withdrawal request was
                // submitted. Any other code yields false with a fixed failure prefix followed by
                // the server's msg, so a reply of code 400 with msg "x" shows the prefix plus "x".
                if (successData.getCode()==200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //回调申请成功
                            mView.isSuccess(true,"提现申请已提交");
                        }
                    });
                }else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.isSuccess(false,"提现申请提交失败"+successData.getMsg());
                        }
                    });
                }
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.errorMsg(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void getUserWeMoney(String api, String wnId) {
        // The wallet bean is forwarded whatever its code, so the view must handle error payloads
        // itself.
        cashModuleImp.reqWeMoney(api, wnId, new DataCallBackListener<MineWalletBeen>() {
            @Override
            public void onSuccess(final MineWalletBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.reqWeMoney(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.errorMsg(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void getCashData(String api, String id, String userId) {
        // The module receives userId before id, the reverse of this method's parameter order.
        cashModuleImp.reqCashData(api, userId, id, new DataCallBackListener<CashDataBeen>() {
            @Override
            public void onSuccess(final CashDataBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.reqCashData(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.errorMsg(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
