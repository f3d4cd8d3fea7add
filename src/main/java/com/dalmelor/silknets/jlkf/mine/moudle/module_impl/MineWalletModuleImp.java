/*
 * Reads a wallet by GET with wnId and parses it into MineWalletBeen from the live package. Two
 * update calls send id, an amount string and type by PUT through OkGoUtils.methodPut. All replies
 * are parsed with the GsonFormatUtils singleton: modifyWeMoney reuses AddressChangeBeen as its
 * result type, while modifyCoin uses ModifyCoinBeen. In every method, failures forward the
 * library's error text unchanged to the caller's DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;
import com.dalmelor.silknets.jlkf.mine.beens.ModifyCoinBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.MineWalletModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class MineWalletModuleImp implements MineWalletModule {
    /**
     * Only wnId is sent, and nothing here looks it up, so the caller must supply it.
     */
    @Override
    public void getMineWalletData(String api, String wnId, final DataCallBackListener mListener) {
        Map<String,String>tabMap=new HashMap<>();
        tabMap.put("wnId",wnId);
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

    /**
     * The amount travels as a string under coinsNum, so any number formatting or validation is the
     * caller's job. type is sent as given.
     */
    @Override 
    public void modifyWeMoney(String api, String id, String coinsNum, String type, final DataCallBackListener mListener) {
        Map<String,String> tabMap=new HashMap<>();
        tabMap.put("id",id);
        tabMap.put("coinsNum",coinsNum);
        tabMap.put("type",type);
        OkGoUtils.methodPut(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                // The generic AddressChangeBeen is reused as the result type here rather than a
                // wallet-specific bean.
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData,AddressChangeBeen.class);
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

    /**
     * Has the same PUT shape as modifyWeMoney, but the amount key is accumulate and the reply
     * becomes ModifyCoinBeen. Listeners therefore need to expect a different bean type per call.
     */
    @Override
    public void modifyCoin(String api, String id, String accumulate, String type, final DataCallBackListener mListener) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("accumulate",accumulate);
        map.put("type",type);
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
