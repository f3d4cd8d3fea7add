/*
 * Talks to the withdrawal endpoints: submitting a cash-out request, reading the wallet amount for
 * a wnId, and loading the data the withdrawal screen needs. Every method builds a String map,
 * sends it through OkGoUtils, and parses the reply with GsonFormatUtils into that call's bean. The
 * bean goes to the DataCallBackListener with no check on its code. The class holds no state. Two
 * calls replace the transport error with one fixed message, while the third passes the original
 * text on.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.CashDataBeen;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.CashModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkGoUtils;
import com.dalmelor.silknets.jlkf.other.utils.OnOkGoCallBackListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现数据处理
 */
public class CashModuleImp implements CashModule {


    //    申请提现
    @Override
    public void requestCash(String api, String bankName, String bankCard, String uid,
                            String cashNum, String weNum, String wnId, final DataCallBackListener mListener) {
        // All six values are put unconditionally, so a null argument enters the map as null
        // instead of being skipped as in the address edit.
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("bankName", bankName);
        tabMap.put("bankCard", bankCard);
        tabMap.put("uid", uid);
        tabMap.put("cashNum", cashNum);
        tabMap.put("weNum", weNum);
        tabMap.put("wnId", wnId);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                mListener.onSuccess(mBeen);

            }

            @Override
            public void onFailuer(String errorMsg) {
                // The errorMsg from OkGoUtils is dropped and the listener always receives the same
                // fixed text, so it cannot tell one kind of failure from another.
                mListener.onFailuer("网络或服务器错误");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    //    获取钱包金额
    @Override
    public void reqWeMoney(String api, String wnId, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("wnId", wnId);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                // The wallet reply is parsed into MineWalletBeen from the live bean package, not
                // into a type from mine.beens.
                MineWalletBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, MineWalletBeen.class);
                mListener.onSuccess(mBeen);

            }

            @Override
            public void onFailuer(String errorMsg) {
                // Same fixed text as the withdrawal request, whatever the error was.
                mListener.onFailuer("网络或服务器错误");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
    //    获取提现界面需要的数据
    @Override
    public void reqCashData(String api, String userId, String id, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
        tabMap.put("id", id);
        // Sends userId and id. Unlike the two calls above, a failure forwards the original
        // errorMsg.
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                CashDataBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, CashDataBeen.class);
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
