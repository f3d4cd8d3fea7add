/*
 * Backs a follow list: it loads the first page, appends later pages and follows a user, all
 * through FollowMineModuleImp. First-page loads and load-more send the same arguments and get the
 * same bean type, but they go to different view methods, so the view can tell a fresh list from an
 * appended page. Results are re-posted on a Handler to the thread that created the presenter, and
 * every transport failure goes to onError.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import android.os.Handler;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.FouceItemBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.FollowMineContact;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.FollowMineModuleImp;

public class FollowMineDetPresenter implements FollowMineContact.FollowMinePresenter {
    /**
     * No-argument Handler, so it posts to the Looper of the thread that constructs the presenter.
     */
    private Handler handler=new Handler();
    private FollowMineContact.FollowMineView mView;
    private FollowMineModuleImp followMineModuleImp;

    public FollowMineDetPresenter(FollowMineContact.FollowMineView view){
        this.mView=view;
        this.mView.setPresenter(this);
        followMineModuleImp = new FollowMineModuleImp();
    }

    @Override
    public void onStart() {

    }

    /**
     * Uses the caller's pageNo as is; the presenter keeps no page counter, so the view must
     * advance it between calls.
     */
    @Override
    public void loadMore(String api, String wcState, String userId, String pageNo) {
        followMineModuleImp.loadMoreData(api, wcState, userId, pageNo, new DataCallBackListener<FouceItemBeen>() {
            @Override
            public void onSuccess(final FouceItemBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getMoreData(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.onError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void getFollowMineData(String api, String wcState, String userId, String pageNo) {
        // The first-page reply goes to getFollowMineDataSuccess without any code check.
        followMineModuleImp.getFollowMineData(api, wcState, userId, pageNo, new DataCallBackListener<FouceItemBeen>() {
            @Override
            public void onSuccess(final FouceItemBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getFollowMineDataSuccess(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.onError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void followSbd(String api, String userId, String concernId) {
        followMineModuleImp.followSbd(api, userId, concernId, new DataCallBackListener<AddressChangeBeen>() {
            @Override
            public void onSuccess(final AddressChangeBeen successData) {
                // Here success is a code of 0, not the 200 used by the cash and form presenters.
                // Any other code gives the view false with the server's msg instead of the fixed
                // confirmation text.
                if (successData.getCode()==0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.followSuccess(true,"关注成功");
                        }
                    });
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.followSuccess(false,successData.getMsg());
                        }
                    });
                }
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.onError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
