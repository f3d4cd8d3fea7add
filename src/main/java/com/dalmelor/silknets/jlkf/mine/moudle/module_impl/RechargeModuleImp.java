/*
 * Prepares top-up payments. reqAliOrderInfo and reqWeCahtOrderInfo post the same nine purchase
 * fields to a caller-given api through OkGoUtils and pass the parsed payment data, PinPPAliBean or
 * PinPPWeichatBean, to the caller's DataCallBackListener. payHandler is the receiving end for a
 * payment result: a Message whose what equals ALI_SDKPAY_FLAG must carry a map of strings in obj,
 * which it walks and logs. The request methods keep no state, so they can be called repeatedly.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dalmelor.silknets.jlkf.mine.beens.PinPPAliBean;
import com.dalmelor.silknets.jlkf.mine.beens.PinPPWeichatBean;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.RechangeModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值业务层面实现类
 *
 */
public class RechargeModuleImp implements RechangeModule {

    private static final String TAG = "RechargeModuleImp";
    IWXAPI msgApi;
    /**
     * Message code payHandler matches to pick the result branch; any other what value falls to
     * default and is ignored.
     */
    private static final int ALI_SDKPAY_FLAG = 1;

    @Override
    public void getWbCoin() {
    }

    @Override
    public void caculationMoney(String moneyIn) {

    }

    @Override
    public void toPayAli(AppCompatActivity mActivity, String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        Thread aliPayTh = new Thread(payRunnable);
        aliPayTh.start();
    }

    @Override
    public void toPayWeChat(Context mContext, String appId_WxPlf, PayReq mRequest) {
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs this object; constructing the module on a thread without a looper throws.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_SDKPAY_FLAG: {
                    // obj is cast unchecked, so a sender must put a Map of strings there; anything
                    // else throws ClassCastException at this line.
                    Map<String, String> payResulte = (Map) msg.obj;
                    for (String key : payResulte.keySet()) {
                        // Only the entry keyed resultStatus with value 9000 triggers the success
                        // log; every entry, matching or not, is still logged on the following
                        // line.
                        if (TextUtils.equals(key, "resultStatus")
                                && TextUtils.equals(payResulte.get(key), "9000")) {
                            Log.d(TAG, "handleMessage: paySuccessfull");
                        }
                        Log.d(TAG, "handleMessage: " + key + "-----" + payResulte.get(key) + "/n");
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    //    付款api 1,先获取支付宝返回给后台的支付信息
    @Override
    public void reqAliOrderInfo(String api, String coinsNum, String wnId, String userId, String wnType,
                                String roWay, String price, String priceUnit, String roActivity,
                                String roPackages, final DataCallBackListener mListener) {
        // All nine fields are put unconditionally, so a null argument still becomes a key with a
        // null value in the map.
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("coinsNum", coinsNum);
        tabMap.put("wnId", wnId);
        tabMap.put("userId", userId);
        tabMap.put("wnType", wnType);
        tabMap.put("roWay", roWay);
        tabMap.put("price", price);
        tabMap.put("priceUnit", priceUnit);
        tabMap.put("roActivity", roActivity);
        tabMap.put("roPackages", roPackages);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                // The body is parsed into PinPPAliBean and passed on without checking any status
                // inside it.
                PinPPAliBean mBeen = GsonFormatUtils.getInstance().json2Been(successData, PinPPAliBean.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // Transport errors reach the caller with their original text, unlike the fixed
                // message used by the order modules.
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }


    @Override
    public void reqWeCahtOrderInfo(String api, String coinsNum, String wnId, String userId, String wnType, String roWay, String price, String priceUnit, String roActivity, String roPackages, final DataCallBackListener mListener) {
        // Same nine-field map as reqAliOrderInfo; only the parsed result type differs.
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("coinsNum", coinsNum);
        tabMap.put("wnId", wnId);
        tabMap.put("userId", userId);
        tabMap.put("wnType", wnType);
        tabMap.put("roWay", roWay);
        tabMap.put("price", price);
        tabMap.put("priceUnit", priceUnit);
        tabMap.put("roActivity", roActivity);
        tabMap.put("roPackages", roPackages);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                // Parsed into PinPPWeichatBean, so the caller must cast the listener's result to
                // this type rather than PinPPAliBean.
                PinPPWeichatBean mBeen = GsonFormatUtils.getInstance().json2Been(successData, PinPPWeichatBean.class);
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
