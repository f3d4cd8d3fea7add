/*
 * Connects a form screen to AnthorQuilModuleImp: it loads existing details, uploads the filled
 * form with its images, and requests a verification code. Construction wires the pair both ways:
 * the view gets this presenter via setPresenter, and the presenter keeps the view to report
 * results. Every module callback is re-posted on a Handler, so view methods run on the thread that
 * created the presenter rather than on the callback thread. Detail and upload replies are split on
 * a response code of 200, while the verification code reply is passed on whole.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import android.os.Handler;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.AnthorQuilBeen;
import com.dalmelor.silknets.jlkf.mine.beens.ModifyPhoneNumBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.AnthorQuilContact;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.AnthorQuilModuleImp;

import java.util.Map;

public class AnthorQuilDetPresenter implements AnthorQuilContact.AnthorQuilPresenter {
    private AnthorQuilContact.AnthorQuilView mView;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the constructing
     * thread; the presenter must be created on a thread that has one.
     */
    private Handler handler=new Handler();
    private AnthorQuilModuleImp anthorQuilModuleImp;

    public AnthorQuilDetPresenter(AnthorQuilContact.AnthorQuilView view){
        this.mView=view;
        // The view receives this presenter before the module exists, so a request fired from
        // inside setPresenter would find anthorQuilModuleImp still null.
        mView.setPresenter(this);
        anthorQuilModuleImp = new AnthorQuilModuleImp();
    }
    @Override
    public void onStart() {

    }

    @Override
    public void getAnthorQuilMsg(String api, String id, String userId) {
        anthorQuilModuleImp.getAnthorQuilMsg(api, id, userId, new DataCallBackListener<AnthorQuilBeen>() {
            @Override
            public void onSuccess(final AnthorQuilBeen successData) {
                // Only code 200 counts as success; any other code, such as 500, shows the server's
                // message through onNetError, the same view method used for transport failures.
                if (successData.getCode()==200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.showAnthorQuilMsg(successData);
                        }
                    });
                }else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.onNetError(successData.getMessage());
                        }
                    });
                }

            }

            // Transport or request failures carry the module's error text straight to onNetError.
            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.onNetError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void upLoadAnthorQuilMsg(String api, String aaName, String idNumber, String mobilePhone, String cardId, String obligatePhone, String voucherPicture, Map<String, String> imageMap, String userId, String vcode) {
        // All form fields and the image map go to the module unchanged; this presenter checks none
        // of them.
        anthorQuilModuleImp.upLoadAnthorQuilMsg(api, aaName, idNumber, mobilePhone, cardId, obligatePhone, voucherPicture, imageMap, userId, vcode, new DataCallBackListener<AddressChangeBeen>() {
            @Override
            public void onSuccess(final AddressChangeBeen successData) {
                if (successData.getCode()==200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The view gets a fixed true flag plus the server's message; a non-200
                            // reply reaches onNetError instead, so onUpLoadSuccess is never called
                            // with false.
                            mView.onUpLoadSuccess(true,successData.getMessage());
                        }
                    });
                }else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.onNetError(successData.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.onNetError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void getVcode(String api, String mobile) {
        anthorQuilModuleImp.getVcode(api, mobile, new DataCallBackListener<ModifyPhoneNumBeen>() {
            @Override
            public void onSuccess(final ModifyPhoneNumBeen successData) {
                // No code check here: the whole ModifyPhoneNumBeen is posted, leaving the view to
                // decide from its contents whether the code was sent.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.reqVcode(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.onNetError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
