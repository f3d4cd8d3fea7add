/*
 * Loads the first page of a user's videos through MineVideoMuduleImp and posts the outcome to the
 * view through a Handler, so the view is called on the Looper thread the presenter was built on. A
 * reply counts as success only with code 200. Both a server refusal and a transport failure reach
 * the same getMineVideoFailuer callback.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import android.os.Handler;

import com.dalmelor.silknets.jlkf.mine.beens.MineVideosBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.MineVideoContact;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.MineVideoMuduleImp;

public class MineVideoDetPresenter implements MineVideoContact.MineVideoPresenter {

    /**
     * Bound to the constructing thread's Looper; that thread decides where every view call runs.
     */
    private Handler handler = new Handler();
    private MineVideoContact.MineVideoView mView;
    private MineVideoMuduleImp mineVideoMuduleImp;

    public MineVideoDetPresenter(MineVideoContact.MineVideoView mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mineVideoMuduleImp = new MineVideoMuduleImp();
    }

    @Override
    public void onStart() {

    }


    @Override
    public void loadMoreVideoData(String api, String userId, String pageNo) {
    }

    @Override
    public void getMineVideoData(String api, String uid, String pageNo) {
        mineVideoMuduleImp.getMineVideoData(api, uid, pageNo, new DataCallBackListener<MineVideosBeen>() {
            @Override
            public void onSuccess(final MineVideosBeen successData) {
                if (successData.getCode() == 200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.getMineVideoSuccess(successData);
                        }
                    });
                }else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The view receives the server's message text rather than its code, so
                            // a refusal and a network error look alike to it.
                            mView.getMineVideoFailuer(successData.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getMineVideoFailuer(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
