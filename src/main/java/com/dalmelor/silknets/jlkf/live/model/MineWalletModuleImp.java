/*
 * Wraps wallet requests over OkGoUtils: each method copies its arguments into a string map, sends
 * it to the caller-supplied api path, parses a successful body with GsonFormatUtils into a bean
 * type fixed per method, and forwards that object to the DataCallBackListener. Failures pass the
 * error message through unchanged. Loading wallet data uses GET, while the two modify calls use
 * PUT, so the api path given must accept the matching method.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.ModifyCoinBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.other.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkGoUtils;
import com.dalmelor.silknets.jlkf.other.utils.OnOkGoCallBackListener;

import java.util.HashMap;
import java.util.Map;

public class MineWalletModuleImp implements MineWalletModule {

    /**
     * mListener is final so the anonymous OkGo callback below can capture it.
     */
    @Override
    public void getMineWalletData(String api, String wnId, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("wnId", wnId);
        // Sends only wnId as a GET parameter; on success the body is parsed as MineWalletBeen
        // before reaching the listener.
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                MineWalletBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineWalletBeen.class);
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

    @Override
    public void modifyWeMoney(String api, String id, String coinsNum, String type, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("id", id);
        tabMap.put("coinsNum", coinsNum);
        tabMap.put("type", type);
        // Sends id, coinsNum and type as a PUT; the reply is parsed as AddressChangeBeen, so the
        // listener's onSuccess receives an object of that type.
        OkGoUtils.methodPut(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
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

    @Override
    public void modifyCoin(String api, String id, String accumulate, String type, final DataCallBackListener mListener) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("accumulate", accumulate);
        map.put("type", type);
        // Same shape as modifyWeMoney, but the amount goes under the accumulate key and the reply
        // is parsed as ModifyCoinBeen.
        OkGoUtils.methodPut(api, map, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                ModifyCoinBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, ModifyCoinBeen.class);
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
