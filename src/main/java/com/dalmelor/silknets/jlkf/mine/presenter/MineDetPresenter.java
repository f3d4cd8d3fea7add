/*
 * Serves the user's main page, requesting order lists and the user's message data through
 * MineModuleImp. The constructor registers the presenter with the view, then creates the module.
 * Replies are posted through a Handler to the thread that created the presenter, and both requests
 * report failures through netOrServiceError.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import android.os.Handler;

import com.dalmelor.silknets.jlkf.mine.beens.MsgBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.MineContact;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.MineModuleImp;

public class MineDetPresenter implements MineContact.MinePresenter {
    private MineContact.MineView mView;
    /**
     * No-argument Handler, tied to the constructing thread's Looper.
     */
    private Handler handler=new Handler();
    private MineModuleImp mineModuleImp;

    public MineDetPresenter(MineContact.MineView view){
        this.mView=view;
        mView.setPresenter(this);
        mineModuleImp = new MineModuleImp();
    }
    @Override
    public void onStart() {

    }

    /**
     * userId, pageId and type go to the module unchanged.
     */
    @Override
    public void getUserOrders(String api, String userId, String pageId, String type) {
        mineModuleImp.getUserOrder(api, userId, pageId, type, new DataCallBackListener() {
            @Override
            public void onSuccess(Object successData) {

            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.netOrServiceError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * The MsgBeen is posted to reqUserMsg whatever its code, leaving status handling to the view.
     */
    @Override
    public void getMsg(String api, String userId) {
        mineModuleImp.getMsg(api, userId, new DataCallBackListener<MsgBeen>() {
            @Override
            public void onSuccess(final MsgBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.reqUserMsg(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.netOrServiceError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
