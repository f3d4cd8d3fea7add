/*
 * Bridges the coin-record view and WeMoneyDetModuleImp. The constructor registers itself as the
 * view's presenter. The two fetch methods pass their arguments to the module along with a
 * DataCallBackListener, and each result is re-posted through a Handler, so view methods run on the
 * thread that built the presenter. The first-page fetch filters out non-200 or empty replies
 * before the view sees them. The load-more fetch passes every reply through unchecked, and both
 * failure paths end in the same view callback.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import android.os.Handler;
import android.util.Log;

import com.dalmelor.silknets.jlkf.mine.beens.WeMoneyDetialBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.WeMoneyDetContact;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.WeMoneyDetModuleImp;

public class WeMoneyDetialDetPresenter implements WeMoneyDetContact.WeMoneyDetPresenter {
    private static final String TAG = "WeMoneyDetPresenter";
    private WeMoneyDetContact.WeMoneyDetView mView;
    /**
     * Handler() binds to the Looper of the constructing thread, so the presenter must be created
     * on a thread with a Looper, normally the main thread, for the posted view updates to run
     * there.
     */
    private Handler handler = new Handler();
    private WeMoneyDetModuleImp weMoneyDetModuleImp;

    public WeMoneyDetialDetPresenter(WeMoneyDetContact.WeMoneyDetView mView) {
        this.mView = mView;
        // The presenter registers itself with the view before the module field is assigned, so the
        // view must not call a fetch method from inside setPresenter.
        this.mView.setPresenter(this);
        weMoneyDetModuleImp = new WeMoneyDetModuleImp();
    }

    @Override
    public void onStart() {
    }


    /**
     * 获取微币记录详情
     *
     * @param api
     * @param userId
     * @param pageId
     * @param wnId
     */
    @Override
    public void getWeMoneyDetData(String api, String userId, String pageId, String wnId) {

        Log.d(TAG, "getWeMoneyDetData: ");

        weMoneyDetModuleImp.getWeMoneyDetData(api, userId, pageId, wnId, new DataCallBackListener<WeMoneyDetialBeen>() {
            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(final WeMoneyDetialBeen successData) {
                // Only a 200 reply with a non-empty myCoins list counts as data; a missing data or
                // params object, a null list and an empty list all fall to the else branch.
                if (successData.getCode() == 200
                        && successData.getData() != null
                        && successData.getData().getParams() != null
                        && successData.getData().getParams().getMyCoins() != null
                        && successData.getData().getParams().getMyCoins().size() > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The full bean reaches the view before the coin list, both inside one
                            // posted task, so the view sees them in that order.
                            mView.getWeMoneyDetBeenSuccess(successData);
                            mView.showWeMoneyDet(successData.getData().getParams().getMyCoins());
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null list tells the view there is nothing to show;
                            // getWeMoneyDetBeenSuccess is not called in this case.
                            mView.showWeMoneyDet(null);
                        }
                    });
                }
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getWeMoneyDetFailuer(errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取更多微币记录
     * @param api
     * @param userId
     * @param pageId
     * @param wnId
     */
    @Override
    public void getMoreWeMoneyDet(String api, String userId, String pageId, String wnId) {
        weMoneyDetModuleImp.getMoreWeMoneyData(api, userId, pageId, wnId, new DataCallBackListener<WeMoneyDetialBeen>() {
            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(final WeMoneyDetialBeen successData) {
                // Unlike the first page, there is no code or emptiness check here, so the view
                // gets the bean as delivered and must handle non-200 or empty replies itself.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getMoreWeMoneyDetSuccess(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more failures reuse the first-page failure callback, so the view
                        // cannot tell the two apart by callback alone.
                        mView.getWeMoneyDetFailuer(errorMsg);
                    }
                });
            }
        });
    }
}
