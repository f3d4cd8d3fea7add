/*
 * Fetches, pages and removes a user's collected items over HTTP, with an integer type code
 * choosing the request parameters, the HTTP verb and the response class. Each method builds a
 * fresh string map, hands it with the caller's endpoint to OkGoUtils, and handles the reply in an
 * anonymous OnOkGoCallBackListener. In all but deletedByType1, that listener parses the response
 * text with the shared GsonFormatUtils instance and passes the object to the caller's
 * DataCallBackListener, sending error text to onFailuer unchanged. The class keeps no state
 * between calls, so methods can be called in any order, and every progress callback is ignored.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import android.util.Log;

import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.circle.utils.DebugUtils;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.MineCollecGoodsBeen;
import com.dalmelor.silknets.jlkf.mine.beens.MineCollecHuaTiBeen;
import com.dalmelor.silknets.jlkf.mine.beens.MineCollecVideoBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.MineCollectionModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class MineCollectionModuleImp implements MineCollectionModule {

    /**
     * Log tag used only by the debug line at the start of getDataByType.
     */
    private static final String TAG = "MineCollectionModuleImp";

    /**
     * Loads the first page for one of three collection kinds. Type 1 sends uid and pageNo and
     * parses into MineCollecGoodsBeen; type 2 sends userId and pageId and parses into
     * MineCollecHuaTiBeen; type 3 sends the same keys as type 2 and parses into
     * MineCollecVideoBeen. The method returns at once and the result arrives later through
     * mListener. Any other type matches no case, so no request is made and mListener is never
     * called.
     */
    @Override
    public void getDataByType(int type, String api, String userId, String pageId, final DataCallBackListener mListener) {
        // A new map per call keeps parameters from one request out of another.
        Map<String, String> tabMap = new HashMap<>();
        Log.d(TAG, "onSuccess: "+type);
        switch (type) {
            case 1:
                // Type 1 uses the key names uid and pageNo, while types 2 and 3 use userId and
                // pageId, so each endpoint receives the names its branch writes here.
                tabMap.put("uid", userId);
                tabMap.put("pageNo", pageId);
                // methodGet returns before the response arrives; the anonymous listener captures
                // mListener, which is why that parameter is declared final.
                OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
                    @Override
                    public void onSuccess(String successData) {
                        // Prints the raw response before parsing; only this branch of the switch
                        // does so.
                        DebugUtils.prinlnLog(successData);
                        MineCollecGoodsBeen mBeen=GsonFormatUtils.getInstance().json2Been(successData,MineCollecGoodsBeen.class);
                        mListener.onSuccess(mBeen);
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }

                    @Override
                    public void onFailuer(String errorMsg) {
                        mListener.onFailuer(errorMsg);
                    }
                });
                // Without this break, type 1 would fall into case 2, overwrite nothing it set but
                // add userId and pageId, and fire a second request.
                break;
            case 2:
                tabMap.put("userId", userId);
                tabMap.put("pageId", pageId);
                OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
                    @Override
                    public void onSuccess(String successData) {
                        MineCollecHuaTiBeen mBeen=GsonFormatUtils.getInstance().json2Been(successData,MineCollecHuaTiBeen.class);
                        mListener.onSuccess(mBeen);
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }

                    @Override
                    public void onFailuer(String errorMsg) {
                        mListener.onFailuer(errorMsg);
                    }
                });
                break;
            case 3:
                tabMap.put("userId", userId);
                tabMap.put("pageId", pageId);
                OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
                    @Override
                    public void onSuccess(String successData) {
                        MineCollecVideoBeen mBeen=GsonFormatUtils.getInstance().json2Been(successData,MineCollecVideoBeen.class);
                        mListener.onSuccess(mBeen);
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }

                    @Override
                    public void onFailuer(String errorMsg) {
                        mListener.onFailuer(errorMsg);
                    }
                });
                break;
        }
    }

    /**
     * Fetches a further page for two kinds, both sending userId and pageId. Type 1 parses into
     * MineCollecVideoBeen and type 2 into MineCollecHuaTiBeen. Any other type, including 3, sends
     * nothing and leaves mListener uncalled.
     */
    @Override
    public void loadMoreByType(int type, String api, String userId, String pageId, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        switch (type) {
            case 1:
                tabMap.put("userId", userId);
                tabMap.put("pageId", pageId);
                OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }

                    @Override
                    public void onSuccess(String successData) {
                        // Type 1 here parses into MineCollecVideoBeen, the class getDataByType
                        // uses for its type 3.
                        MineCollecVideoBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineCollecVideoBeen.class);
                        mListener.onSuccess(mBeen);
                    }

                    @Override
                    public void onFailuer(String errorMsg) {
                        mListener.onFailuer(errorMsg);
                    }
                });

                break;
            case 2:
                tabMap.put("userId", userId);
                tabMap.put("pageId", pageId);
                OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }

                    @Override
                    public void onSuccess(String successData) {
                        MineCollecHuaTiBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineCollecHuaTiBeen.class);
                        mListener.onSuccess(mBeen);
                    }

                    @Override
                    public void onFailuer(String errorMsg) {
                        mListener.onFailuer(errorMsg);
                    }
                });
                break;
        }
    }

    /**
     * Removes one collected record identified by recId. The user id is read from the AppState
     * singleton at call time rather than taken as a parameter. Both branches parse the reply into
     * AddressChangeBeen; unknown types send nothing.
     */
    @Override
    public void deletedByType(int type, String api, String recId, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        switch (type) {
            case 1:
                tabMap.put("userId", AppState.getInstance().getUserId());
                tabMap.put("videoId", recId);
                // Type 1 removes by POSTing userId, videoId and focus set to "0", rather than
                // issuing an HTTP DELETE as type 2 does.
                tabMap.put("focus", "0");
                OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }

                    @Override
                    public void onSuccess(String successData) {
                        AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                        mListener.onSuccess(mBeen);
                    }

                    @Override
                    public void onFailuer(String errorMsg) {
                        mListener.onFailuer(errorMsg);
                    }
                });
                break;
            case 2:
                tabMap.put("userId", AppState.getInstance().getUserId());
                // Type 2 names the record key id, not videoId, and sends it with methodDeleted.
                tabMap.put("id", recId);
                OkGoUtils.methodDeleted(api, tabMap, new OnOkGoCallBackListener() {

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }

                    @Override
                    public void onSuccess(String successData) {
                        AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                        mListener.onSuccess(mBeen);
                    }

                    @Override
                    public void onFailuer(String errorMsg) {
                        mListener.onFailuer(errorMsg);
                    }
                });
                break;
        }
    }

    /**
     * Requests one page of collected videos with an explicit page size: for example, pageNo "1"
     * and pageSize "10" go out as those two fields alongside userId. The reply is delivered as a
     * MineCollecVideoBeen.
     */
    @Override
    public void getMineCollecVideo(String api, String userId, String pageNo, String pageSize, final DataCallBackListener mListener) {
        Map<String,String> tabMap=new HashMap<>();
        tabMap.put("userId",userId);
        tabMap.put("pageNo", pageNo);
        tabMap.put("pageSize",pageSize);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(String successData) {
                MineCollecVideoBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineCollecVideoBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }
        });
    }

    /**
     * Sends the same three fields and parses the same type as getMineCollecVideo; only the pageNo
     * the caller passes makes this a later page.
     */
    @Override
    public void getMoreCollecVideo(String api, String userId, String pageNo, String pageSize, final DataCallBackListener mListener) {
        Map<String,String> tabMap=new HashMap<>();
        tabMap.put("userId",userId);
        tabMap.put("pageNo", pageNo);
        tabMap.put("pageSize",pageSize);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(String successData) {
                MineCollecVideoBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineCollecVideoBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }
        });
    }

    public void deletedByType1(String api, String userId, String goodsId, String goodsSn, final DataCallBackListener dataCallBackListener) {
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("goodsId", goodsId);
        map.put("goodsSn",goodsSn);
        OkGoUtils.methodDeleted(api, map, new OnOkGoCallBackListener() {

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(String successData) {
                dataCallBackListener.onSuccess(successData);
            }

            @Override
            public void onFailuer(String errorMsg) {
                dataCallBackListener.onSuccess(errorMsg);
            }
        });
    }
}
