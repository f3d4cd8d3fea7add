/*
 * Drives the follow-list screen: it loads the first page and later pages of followed users, and
 * cancels a follow, through MineFollowModuleImp, then hands each result to the view. Each module
 * callback posts its view call through a Handler, so view methods run on the Looper thread the
 * Handler was bound to. First-page and later-page replies are judged differently: a bad first page
 * is a failure, while a bad later page becomes a null list. Transport failures go to netWorkError
 * for the first page and for a cancel, but to getMineFollowFailuer for later pages.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import android.os.Handler;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.FouceItemBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.MineFollowContact;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.MineFollowModuleImp;

public class MineFollowDetPresenter implements MineFollowContact.MineFollowPresenter {

    private MineFollowContact.MineFollowView mView;
    private MineFollowModuleImp mineFollowModuleImp;
    /**
     * Created along with the presenter, so it binds to the Looper of the constructing thread. The
     * presenter has to be built on the main thread for posted view calls to run there.
     */
    private Handler handler = new Handler();

    /**
     * The presenter registers itself on the view before the module exists, so the view must not
     * start a request from inside setPresenter, because mineFollowModuleImp is still null at that
     * point.
     */
    public MineFollowDetPresenter(MineFollowContact.MineFollowView mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        mineFollowModuleImp = new MineFollowModuleImp();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getMineFollowData(final String api,final String wcState,final String userId,final String pageNo) {
        mineFollowModuleImp.getMineFollowData(api, wcState, userId,pageNo, new DataCallBackListener<FouceItemBeen>() {
            @Override
            public void onSuccess(final FouceItemBeen successData) {
                // First-page success needs code 200, as loadMoreData does; any other server code
                // reaches the view as a failure.
                if (successData.getCode()==200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.showMineFollowData(successData.getData().getUserViews());
                        }
                    });
                }else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The numeric code is turned into text for the view, so a reply with
                            // code 500 arrives as "500" rather than as a server message.
                            mView.getMineFollowFailuer(""+successData.getCode());
                        }
                    });
                }
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only transport failures of the first page arrive here; the code-based
                        // failure above uses the other callback.
                        mView.netWorkError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void cancleFollow(final String api, final String userId, final String concernId) {
        // The reply is handed over without a code check, so the view must read the result itself
        // to tell a refused cancel from a completed one. Only transport failures are split off, to
        // netWorkError.
        mineFollowModuleImp.cancleFollow(api, userId, concernId, new DataCallBackListener<AddressChangeBeen>() {
            @Override
            public void onSuccess(final AddressChangeBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.cancleSuccess(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.netWorkError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void loadMoreData(String api, String wcState, String userId,String pageNo) {
        mineFollowModuleImp.loadMoreData(api, wcState, userId,pageNo, new DataCallBackListener<FouceItemBeen>() {
            @Override
            public void onSuccess(final FouceItemBeen successData) {
                // Any code other than 200, or a missing data or user list, is reported as a null
                // list through the success callback, so the view must treat null as "no more items".
                if (successData.getCode()==200&&successData.getData()!=null&&successData.getData().getUserViews()!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.getMoreDataSuccess(successData.getData().getUserViews());
                        }
                    });
                }else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.getMoreDataSuccess(null);
                        }
                    });
                }
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Transport failures of a later page reuse the first-page failure callback
                        // rather than netWorkError, so the view shows them the same way as a bad
                        // first-page code.
                        mView.getMineFollowFailuer(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
