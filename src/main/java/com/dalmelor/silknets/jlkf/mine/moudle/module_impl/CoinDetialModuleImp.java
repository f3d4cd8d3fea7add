/*
 * Loads pages of coin records. The first page and further pages go through identical get requests
 * carrying pageId and wnId, and each reply is parsed into a CoinBeen for the DataCallBackListener.
 * This module uses the OkGoUtils and OnOkGoCallBackListener from the mine packages, unlike the
 * address and cash modules. No state is kept between pages, so the caller supplies the page number
 * on every call.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.CoinBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.CoinDetialModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class CoinDetialModuleImp implements CoinDetialModule {
    @Override
    public void getCoinDetial(String api, String userId, String pageId, String wnId, final DataCallBackListener mListener) {
        Map<String, String> map = new HashMap<>();
        map.put("pageId", pageId);
        map.put("wnId", wnId);
        OkGoUtils.methodGet(api, map, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                CoinBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, CoinBeen.class);
                // Any parsed reply reaches onSuccess whatever its code, so callers read getCode
                // themselves to tell server errors apart.
                if (mBeen.getCode() == 0) {
                    mListener.onSuccess(mBeen);
                } else {
                    mListener.onSuccess(mBeen);
                }
            }

            @Override
            public void onFailuer(String errorMsg) {
                // Transport errors skip parsing and go straight to onFailuer with the original
                // message.
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * Same request and handling as getCoinDetial, so which page arrives depends only on the pageId
     * the caller passes.
     */
    @Override
    public void getMoreCoinDetial(String api, String userId, String pageId, String wnId, final DataCallBackListener mListener) {
        Map<String, String> map = new HashMap<>();
        map.put("pageId", pageId);
        map.put("wnId", wnId);
        OkGoUtils.methodGet(api, map, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                CoinBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, CoinBeen.class);
                if (mBeen.getCode() == 0) {
                    mListener.onSuccess(mBeen);
                } else {
                    mListener.onSuccess(mBeen);
                }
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
