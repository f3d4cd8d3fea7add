/*
 * Publishes a circle post and uploads its images through PublishModuleImp, then reports the
 * outcome to the bound view. Both success callbacks inspect the response's code: only
 * WEContacts.SUCCESS_CODE counts as success, and any other code becomes a failure carrying the
 * server's msg. All view calls are re-posted on a Handler bound to the thread that constructed the
 * presenter, so the view is touched only on that thread. The presenter registers itself with the
 * view in the constructor, and progress reports are ignored.
 */
package com.dalmelor.silknets.jlkf.circle.presenter;

import android.os.Handler;

import com.dalmelor.silknets.jlkf.circle.beans.ImageRequestBeen;
import com.dalmelor.silknets.jlkf.circle.contact.PublishiContact;
import com.dalmelor.silknets.jlkf.circle.module.module_imp.PublishModuleImp;
import com.dalmelor.silknets.jlkf.circle.utils.WEContacts;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public class PublishDetPresenter implements PublishiContact.PublishPresenter {
    private PublishiContact.PublishView mView;
    private PublishModuleImp publishModuleImp;
    private Handler handler = new Handler();

    public PublishDetPresenter(PublishiContact.PublishView mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        publishModuleImp = new PublishModuleImp();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void publishTitle(String api, String cirId, String ctTitle, String userId, String ctContent, String ctPhoto) {
        publishModuleImp.publishTitle(api, cirId, ctTitle, userId, ctContent, ctPhoto, new DataCallBackListener<AddressChangeBeen>() {
            @Override
            public void onSuccess(final AddressChangeBeen successData) {
                // A response that arrives can still be a rejection. With code 200 the view gets
                // publishTitleSuccess with the msg. A body with, say, code 500 goes to
                // publishTitleFailuer with the same msg field, so the view shows the server's text
                // either way.
                if (successData.getCode() == WEContacts.SUCCESS_CODE) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.publishTitleSuccess(successData.getMsg());
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.publishTitleFailuer(successData.getMsg());
                        }
                    });
                }
            }

            @Override
            public void onFailuer(final String errorMsg) {
                // Failures the module reports itself, as opposed to a rejecting response code,
                // forward its error string unchanged.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.publishTitleFailuer(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void upLoadPublishImage(String api, String imaeUri) {
        publishModuleImp.uploadImage(api, imaeUri, new DataCallBackListener<ImageRequestBeen>() {
            @Override
            public void onSuccess(final ImageRequestBeen successData) {
                // This is the same code check as for publishing. Code 200 passes the whole
                // ImageRequestBeen to uploadImageSuccess, and any other code passes just its msg
                // to upLoadImageFailuer.
                if (successData.getCode() == WEContacts.SUCCESS_CODE) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.uploadImageSuccess(successData);
                        }
                    });
                } else {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.upLoadImageFailuer(successData.getMsg());
                        }
                    });
                }
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.publishTitleFailuer(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
