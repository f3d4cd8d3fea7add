/*
 * Loads a user's video list with OkGoUtils GET requests whose map holds a single userId entry.
 * Each reply is parsed into MineVideosBeen by the GsonFormatUtils singleton and relayed to the
 * caller's DataCallBackListener. On failure, the library's error text is forwarded unchanged
 * instead.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.MineVideosBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.MineVideoModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class MineVideoMuduleImp implements MineVideoModule {

    /**
     * uid is sent under the key userId, the same key getMoreMineVideoData uses.
     */
    @Override
    public void getMineVideoData(String api, String uid, String pageNo, final DataCallBackListener mListener) {
        Map<String,String>tabMap=new HashMap<>();
        tabMap.put("userId",uid);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                MineVideosBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineVideosBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // The error text from the network helper reaches the caller unchanged.
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });

    }

    /**
     * Builds exactly the same request and parsing as getMineVideoData, so the two differ only in
     * the api the caller supplies.
     */
    @Override
    public void getMoreMineVideoData(String api, String userId, String pageNo, final DataCallBackListener mListener) {
        Map<String,String>tabMap=new HashMap<>();
        tabMap.put("userId",userId);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                MineVideosBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineVideosBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });

    }
}
