/*
 * Loads paged lists of followed entries and cancels a follow over HTTP. The two list methods send
 * identical wcState, userId and pageNo parameters with GET and parse the reply into FouceItemBeen.
 * cancleFollow sends userId and concernId with an HTTP DELETE and parses the reply into
 * AddressChangeBeen. Every result or error text reaches the caller's DataCallBackListener
 * asynchronously, and the class holds no fields, so calls are independent of one another.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.FouceItemBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.MineFollowModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class MineFollowModuleImp implements MineFollowModule {


    /**
     * First page of followed entries. wcState, userId and pageNo are put into the map exactly as
     * given, with no check for null or empty values.
     */
    @Override
    public void getMineFollowData(String api, String wcState, String userId, String pageNo, final DataCallBackListener mListener) {
        Map<String, String> map = new HashMap<>();
        map.put("wcState", wcState);
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        OkGoUtils.methodGet(api, map, new OnOkGoCallBackListener() {

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(String successData) {
                FouceItemBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, FouceItemBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }
        });

    }

    /**
     * Sends the same fields and parses the same type as getMineFollowData; only the pageNo the
     * caller passes selects a later page.
     */
    @Override
    public void loadMoreData(String api, String wcState, String userId, String pageNo, final DataCallBackListener mListener) {
        Map<String, String> map = new HashMap<>();
        map.put("wcState", wcState);
        map.put("userId", userId);
        map.put("pageNo", pageNo);

        OkGoUtils.methodGet(api, map, new OnOkGoCallBackListener() {

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(String successData) {
                FouceItemBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, FouceItemBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }
        });
    }

    /**
     * Unfollows by sending userId and concernId with DELETE. The reply is parsed into
     * AddressChangeBeen, the same type the collection and message deletions use.
     */
    @Override
    public void cancleFollow(String api, String userId, String concernId, final DataCallBackListener mListener) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("concernId", concernId);
        OkGoUtils.methodDeleted(api, map, new OnOkGoCallBackListener() {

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
    }
}
