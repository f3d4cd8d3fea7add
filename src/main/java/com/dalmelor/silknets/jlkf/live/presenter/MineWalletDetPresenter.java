/*
 * Presenter that passes wallet queries and two coin-change requests to MineWalletModuleImp and
 * hands each result back to the wallet view. Every model callback is re-posted through one
 * Handler, so the view methods run on the thread whose Looper backs that Handler, not on whatever
 * thread the model reports from. The constructor must run before any request, since it links the
 * presenter to the view and creates the model.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

import android.os.Handler;
import android.util.Log;

import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;
import com.dalmelor.silknets.jlkf.live.model.MineWalletModuleImp;
import com.dalmelor.silknets.jlkf.live.view.MineWalletContact;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.ModifyCoinBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public class MineWalletDetPresenter implements MineWalletContact.MineWalletPresenter {

    private static final String TAG = "MineWalletDetPresenter";
    private MineWalletContact.MineWalletView mView;
    private MineWalletModuleImp mineWalletModuleImp;
    /**
     * Built at field initialisation with the no-argument constructor, so it binds to the Looper of
     * the thread that creates the presenter; creating it on a thread without a Looper throws.
     */
    private Handler handler = new Handler();

    public MineWalletDetPresenter(MineWalletContact.MineWalletView mView){
        this.mView = mView;
        // Gives the view a reference back to this presenter, so the view side can issue the
        // requests below.
        mView.setPresenter(this);
        mineWalletModuleImp = new MineWalletModuleImp();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getWalletData(String api,String wnId) {
        // Loads wallet data for the given api and wnId; success and failure are each posted to the
        // view, and progress reports are ignored.
        mineWalletModuleImp.getMineWalletData(api, wnId, new DataCallBackListener<MineWalletBeen>() {

            @Override
            public void onSuccess(final MineWalletBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.showWalletData(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getWalletDataFailuer(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long current, long total, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void modifyCoin(String api,String wnId,String account,String type) {

        mineWalletModuleImp.modifyCoin(api, wnId, account, type, new DataCallBackListener<ModifyCoinBeen>() {

            //修改微币 返回数据 data字段 false 说明修改失败
            @Override
            public void onSuccess(final ModifyCoinBeen successData) {

                // A reply counts as success only when code is 0 and the data flag is true; for
                // example code 0 with data false, or any non-zero code, goes to modifyCoinFailuer
                // with the server message.
                if (successData.getCode() == 0 && successData.isData()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.modifyCoinSuccess(true, successData.getMsg());
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.modifyCoinFailuer(false, successData.getMsg());
                        }
                    });
                }
                // Runs on the callback thread right after posting, so this log line may appear
                // before the view has reacted.
                Log.d(TAG, "onSuccess: " + successData.toString());
            }

            @Override
            public void onFailuer(final String errorMsg) {

                        // Transport failures reach the view through getWalletDataFailuer, the same
                        // method used when loading the wallet fails.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mView.getWalletDataFailuer(errorMsg);
                            }
                        });
            }

            @Override
            public void upProgress(long current, long total, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * 修改微币
     */
    @Override
    public void modifyWeMoney(String api, String wnId, String account, String type) {

        mineWalletModuleImp.modifyWeMoney(api, wnId, account, type, new DataCallBackListener<AddressChangeBeen>() {

            //修改微币 返回数据 data字段 false 说明修改失败
            @Override
            public void onSuccess(final AddressChangeBeen successData) {

                // Same rule as in modifyCoin: code 0 with a true data flag is success, anything
                // else is shown as a failure with the server message, and both outcomes use the
                // modifyCoin view methods.
                if (successData.getCode() == 0 && successData.isData()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.modifyCoinSuccess(true, successData.getMsg());
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.modifyCoinFailuer(true, successData.getMsg());
                        }
                    });
                }
                Log.d(TAG, "onSuccess: " + successData.toString());
            }

            @Override
            public void onFailuer(final String errorMsg) {

                        // As in modifyCoin, a failed request reaches the view through
                        // getWalletDataFailuer.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mView.getWalletDataFailuer(errorMsg);
                            }
                        });
            }

            @Override
            public void upProgress(long current, long total, float progress, long networkSpeed) {

            }
        });
    }
}
