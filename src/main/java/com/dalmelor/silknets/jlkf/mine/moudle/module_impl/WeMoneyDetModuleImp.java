/*
 * Fetches wallet detail pages over HTTP GET and hands each response to the caller's listener as a
 * parsed WeMoneyDetialBeen. Both public methods build the same two-entry query map and call
 * OkGoUtils.methodGet. They convert the success body with the shared GsonFormatUtils instance and
 * forward error text unchanged, so they send identical requests.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.WeMoneyDetialBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.WeMoneyDetModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class WeMoneyDetModuleImp implements WeMoneyDetModule{
    @Override
    public void getWeMoneyDetData(String api, String userId, String pageId, String wnId, final DataCallBackListener mListener) {
        // Only pageId and wnId go into the query; HashMap accepts null values, so a null argument
        // is stored as is.
        Map<String,String> map=new HashMap<>();
        map.put("pageId",pageId);
        map.put("wnId",wnId);
        OkGoUtils.methodGet(api, map, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                // The raw body is parsed here, on whatever thread OkGoUtils delivers its callback,
                // and the result goes to the listener with no status check.
                WeMoneyDetialBeen mBeen= GsonFormatUtils.getInstance().json2Been(successData,WeMoneyDetialBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer(errorMsg);
            }

            // Transfer progress is dropped; the listener never receives a progress call from this
            // module.
            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    public void getMoreWeMoneyData(String api, String userId, String pageId, String wnId, final DataCallBackListener mListener) {
        // Same request shape as getWeMoneyDetData; which page comes back depends entirely on the
        // pageId the caller passes in.
        Map<String,String> tabMap=new HashMap<>();
        tabMap.put("pageId",pageId);
        tabMap.put("wnId",wnId);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                WeMoneyDetialBeen mBeen= GsonFormatUtils.getInstance().json2Been(successData,WeMoneyDetialBeen.class);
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
