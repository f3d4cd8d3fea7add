/*
 * Backs the wallet screen: it loads the wallet and changes two balances through
 * MineWalletModuleImp, posting each outcome to the view through a Handler bound to the
 * constructing thread's Looper. Both change requests count as done only when the reply has code 0
 * and a true data flag, a different success rule from the code 200 used by the other presenters
 * shown. Both changes report through the same modifyCoinSuccess and modifyCoinFailuer callbacks,
 * and all three requests send transport failures to getWalletDataFailuer.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import android.os.Handler;
import android.util.Log;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;
import com.dalmelor.silknets.jlkf.mine.beens.ModifyCoinBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.MineWalletContact;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.MineWalletModuleImp;

public class MineWalletDetPresenter implements MineWalletContact.MineWalletPresenter {

    private MineWalletContact.MineWalletView mView;
    private MineWalletModuleImp mineWalletModuleImp;
    private Handler handler = new Handler();
    /**
     * Log tag shared by both balance-change requests.
     */
    private static final String TAG = "MineWalletDetPresenter";

    /**
     * The presenter is handed to the view before the module exists, so setPresenter must not start
     * a request.
     */
    public MineWalletDetPresenter(MineWalletContact.MineWalletView mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        mineWalletModuleImp = new MineWalletModuleImp();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getWalletData(final String api,final String wnId) {
        mineWalletModuleImp.getMineWalletData(api,wnId, new DataCallBackListener<MineWalletBeen>() {
            @Override
            public void onSuccess(final MineWalletBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The wallet bean is posted as is, with no code check, so the view must
                        // handle a refused reply itself.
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
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void modifyCoin(String api, String id, String accumulate, String type) {
        mineWalletModuleImp.modifyCoin(api, id, accumulate, type, new DataCallBackListener<ModifyCoinBeen>() {
            @Override
            public void onSuccess(final ModifyCoinBeen successData) {
                // Both conditions are needed: code 0 with a false data flag, or code 200 with any
                // flag, goes to modifyCoinFailuer with the server message.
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
                // This runs on the callback thread right after posting, so the log line may appear
                // before the view has been updated.
                Log.d(TAG, "onSuccess: " + successData.toString());
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Transport failures of a coin change reuse the wallet-load failure
                        // callback, so the view cannot tell from the callback alone which request
                        // failed.
                        mView.getWalletDataFailuer(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void modifyWeMoney(String api, String id, String coinsNum, String type) {
        // Follows the same flow and success rule as modifyCoin, but the reply is read as an
        // AddressChangeBeen and the amount is passed as coinsNum.
        mineWalletModuleImp.modifyWeMoney(api, id, coinsNum, type, new DataCallBackListener<AddressChangeBeen>() {
            @Override
            public void onSuccess(final AddressChangeBeen successData) {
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
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getWalletDataFailuer(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
