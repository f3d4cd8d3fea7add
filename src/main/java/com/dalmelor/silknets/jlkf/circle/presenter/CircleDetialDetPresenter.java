/*
 * Loads a circle post's detail and further pages of its comments through CircleDetialModuleImp and
 * hands the results to the bound view. The constructor registers the presenter with the view
 * first, so the view can call the two fetch methods once construction returns. Every module
 * callback is re-posted on the Handler, so the view is always updated on the thread that built the
 * presenter, whatever thread the module reports from. Both fetches report failures through
 * mView.error, and progress reports are ignored.
 */
package com.dalmelor.silknets.jlkf.circle.presenter;

import android.os.Handler;

import com.dalmelor.silknets.jlkf.circle.beans.CircleCommentBeen;
import com.dalmelor.silknets.jlkf.circle.beans.CircleDetialBeen;
import com.dalmelor.silknets.jlkf.circle.contact.CircleDetialContact;
import com.dalmelor.silknets.jlkf.circle.module.module_imp.CircleDetialModuleImp;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public class CircleDetialDetPresenter implements CircleDetialContact.CircleDetialPresenter {
    private CircleDetialContact.CircleDetialView mView;
    private CircleDetialModuleImp circleDetialModuleImp;
    /**
     * new Handler() binds to the Looper of the constructing thread, so the presenter has to be
     * created on a thread that has a Looper, or construction throws.
     */
    private Handler handler=new Handler();

    public CircleDetialDetPresenter(CircleDetialContact.CircleDetialView mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        circleDetialModuleImp=new CircleDetialModuleImp();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getCircleDetialData(String api, String id, String pageId, String userId) {
        // On success the detail bean goes to getCircleDetialSuccess as received, with no
        // response-code check here.
        circleDetialModuleImp.getCircleDetialData(api, id, pageId, userId, new DataCallBackListener<CircleDetialBeen>() {
            @Override
            public void onSuccess(final CircleDetialBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getCircleDetialSuccess(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                       mView.error(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * Shares the error path with the detail fetch, so mView.error alone does not tell the view
     * which request failed.
     */
    @Override
    public void getMoreComment(String api, String id, String pageId, String userId) {
        circleDetialModuleImp.getMoreCircleCommentData(api, id, pageId, userId, new DataCallBackListener<CircleCommentBeen>() {
            @Override
            public void onSuccess(final CircleCommentBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getMoreCommentSuccess(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.error(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
