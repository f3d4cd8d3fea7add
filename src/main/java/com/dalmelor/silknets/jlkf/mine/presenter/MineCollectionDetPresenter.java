/*
 * Serves a collections screen with several typed tabs plus a collected-video list, each action
 * delegating to MineCollectionModuleImp through a raw DataCallBackListener. Success payloads
 * arrive as plain Object and are posted unchanged to the view, usually with the int type the
 * caller passed in, so the view must cast each payload by that type. All results are re-posted on
 * a Handler bound to the thread that created the presenter. First-page failures report their type
 * through getTypeDataFaliuer, while load-more, delete and video failures go to netErrorMsg without
 * one.
 */
package com.dalmelor.silknets.jlkf.mine.presenter;

import android.os.Handler;
import android.util.Log;

import com.dalmelor.silknets.jlkf.mine.contacts.MineCollectionContact;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.MineCollectionModuleImp;

public class MineCollectionDetPresenter implements MineCollectionContact.MineCollectionPresenter {
    private MineCollectionContact.MineCollectionView mView;
    private MineCollectionModuleImp mineCollectionModuleImp;
    private Handler handler=new Handler();
    /**
     * Log tag, used only by the debug line in getDataByType.
     */
    private final static String TAG="MineCollection";

    public MineCollectionDetPresenter(MineCollectionContact.MineCollectionView view){
        this.mView=view;
        this.mView.setPresenter(this);
        mineCollectionModuleImp = new MineCollectionModuleImp();
    }
    @Override
    public void onStart() {}

    /**
     * type is final so the anonymous callback can capture it and echo it back, letting the view
     * match each reply to the tab that asked even when replies for different tabs arrive out of
     * order.
     */
    @Override
    public void getDataByType(final int type, String api, String userId, String pageId) {
        Log.d(TAG, "getDataByType: ");
        mineCollectionModuleImp.getDataByType(type, api, userId, pageId, new DataCallBackListener() {
            @Override
            public void onSuccess(final Object successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getTypeDataSuccess(successData,type);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getTypeDataFaliuer(errorMsg,type);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * Paging follows the caller's pageId; the presenter stores no page state between calls.
     */
    @Override
    public void loadMoreByType(final int type, String api, String userId, String pageId) {
        mineCollectionModuleImp.loadMoreByType(type, api, userId, pageId, new DataCallBackListener() {
            @Override
            public void onSuccess(final Object successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getMoreTypeDataSuccess(successData,type);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.netErrorMsg(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * Deletion is keyed only by recId; the view learns which tab changed from the echoed type.
     */
    @Override
    public void deletedByType(final int type, String api, String recId) {
        mineCollectionModuleImp.deletedByType(type, api, recId, new DataCallBackListener() {
            @Override
            public void onSuccess(final Object successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.deletedTypeDataSuccess(type,successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.netErrorMsg(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * The reply is reported as type 1 and turned into text with toString, so the module must
     * deliver a non-null payload or the posted Runnable throws a NullPointerException on the
     * Handler's thread.
     */
    @Override
    public void deleteByType1(String api, String userId, String goodsId, String goodsSn) {
        mineCollectionModuleImp.deletedByType1(api, userId, goodsId, goodsSn, new DataCallBackListener() {
            @Override
            public void onSuccess(final Object successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.deletedType1DataSuccess(1,successData.toString());
                    }
                });
            }

            @Override
            public void onFailuer(String errorMsg) {

            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * The first video page goes to requestMineVideoSuccess, a separate view method from the typed
     * first-page path, while following pages share getMoreTypeDataSuccess.
     */
    @Override
    public void getMineCollecVideos(String api, String userId, String pageNo, String pageSize) {
        mineCollectionModuleImp.getMineCollecVideo(api, userId, pageNo, pageSize, new DataCallBackListener() {
            @Override
            public void onSuccess(final Object successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.requestMineVideoSuccess(successData);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.netErrorMsg(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * pageNo and pageSize come from the caller unchanged; the presenter does not compute the next
     * page.
     */
    @Override
    public void getMoreCollecVideo(String api, String userId, String pageNo, String pageSize) {
        mineCollectionModuleImp.getMoreCollecVideo(api, userId, pageNo, pageSize, new DataCallBackListener() {
            @Override
            public void onSuccess(final Object successData) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Video load-more is reported as type 1, the video tab.
                        mView.getMoreTypeDataSuccess(successData,1);
                    }
                });
            }

            @Override
            public void onFailuer(final String errorMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.netErrorMsg(errorMsg);
                    }
                });
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
