/*
 * Backs the message-list screen: it loads the first and later pages of a user's messages, deletes
 * one message and answers a join request, each through MineMessageModuleImp. Every module callback
 * is posted through a Handler, so the view is called on the Looper thread the presenter was built
 * on. The two page loads pass the whole reply bean to the view without looking at its code, and
 * each has its own failure callback. Delete and join share onNetOrServiceError for transport
 * failures, and only delete turns the server code into a yes-or-no result.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import android.os.Handler;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.MineMsgBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.MineMessageContact;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.MineMessageModuleImp;

public class MineMessageDetPresenter implements MineMessageContact.MineMessagePresenter {

    private MineMessageContact.MineMessageView mView;
    private MineMessageModuleImp mineMessageModuleImp;
    /**
     * Bound at construction to the calling thread's Looper, so the presenter has to be built on
     * the thread that may touch the view.
     */
    private Handler handler = new Handler();

    public MineMessageDetPresenter(MineMessageContact.MineMessageView mView) {
        this.mView = mView;
        // The view receives the presenter before the module is created, so no request may be
        // started from within setPresenter.
        this.mView.setPresenter(this);
        mineMessageModuleImp = new MineMessageModuleImp();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getMineMessageData(final String api, final String userId, final String pageId) {
        mineMessageModuleImp.getMineMessageData(api, userId,pageId, new DataCallBackListener<MineMsgBeen>() {
            @Override
            public void onSuccess(final MineMsgBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The bean is passed on whatever its code is; checking the server result
                        // is left to getMineMessageDataSuccess.
                        mView.getMineMessageDataSuccess(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getMineMessageDataFailuer(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void getMoreMineMessageData(String api, String userId, String pageId) {
        mineMessageModuleImp.getMoreMineMessageData(api, userId, pageId, new DataCallBackListener<MineMsgBeen>() {
            @Override
            public void onSuccess(final MineMsgBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // As with the first page, the bean goes on unchecked. Later pages report
                        // failures through getMoreMessageFailuer instead of the first-page
                        // callback.
                        mView.getMoreMineMessageDataSuccess(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getMoreMessageFailuer(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void deletedMessage(String api ,String userId,String msgId) {
        mineMessageModuleImp.deletedMessage(api,userId,msgId, new DataCallBackListener<AddressChangeBeen>() {
            @Override
            public void onSuccess(final AddressChangeBeen successData) {
                // Only code 200 counts as deleted, and any other code, for example 403, gives
                // false. In both cases the server's own message is passed along.
                if(successData.getCode() == 200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.deletedMsgSuccess(true,successData.getMsg());
                        }
                    });
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.deletedMsgSuccess(false,successData.getMsg());
                        }
                    });
                }

            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A transport failure is not reported as deletedMsgSuccess(false, ...), so
                        // the view sees it only through the shared error callback.
                        mView.onNetOrServiceError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void checkToJoin(String api, String messageId, String recordId, String managerId, String state) {
        // The five identifiers go to the module in the order received. The reply is handed to
        // reqCheckToJoin unchecked, so the view decides from its code whether the call worked.
        mineMessageModuleImp.checkToJoin(api, messageId, recordId, managerId, state, new DataCallBackListener<AddressChangeBeen>() {
            @Override
            public void onSuccess(final AddressChangeBeen successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.reqCheckToJoin(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.onNetOrServiceError(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
