/*
 * Two requests for changing a phone number. getQuilCode sends mobile by GET and parses the reply
 * into GetVcodeBeen. upDatePhoneNum POSTs vCode, newMobile, uid and oldMobile and parses the reply
 * into ModifyPhoneNumTrueBeen. The class keeps no state between the two, so anything the second
 * call needs must be carried by the caller. Both calls replace the library's error text with a
 * fixed message.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.GetVcodeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.ModifyPhoneNumTrueBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.ModifyModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneNumImp implements ModifyModule {
    /**
     * Only the mobile number is sent. The fixed failure message here is worded slightly
     * differently from the one in upDatePhoneNum.
     */
    @Override
    public void getQuilCode(String api, String mobile, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("mobile", mobile);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                GetVcodeBeen modifyPhoneNumBeen = GsonFormatUtils.getInstance().json2Been(successData, GetVcodeBeen.class);
                mListener.onSuccess(modifyPhoneNumBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer("网络或服务错误");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }

    /**
     * vCode is not checked locally: it is sent as given with both numbers and uid, so any match is
     * decided by the response.
     */
    @Override
    public void upDatePhoneNum(String api, String vCode, String newMobile, String uid, String oldMobile, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("vCode", vCode);
        tabMap.put("newMobile", newMobile);
        tabMap.put("uid", uid);
        tabMap.put("oldMobile", oldMobile);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                ModifyPhoneNumTrueBeen modifyPhoneNumBeen = GsonFormatUtils.getInstance().json2Been(successData, ModifyPhoneNumTrueBeen.class);
                mListener.onSuccess(modifyPhoneNumBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                mListener.onFailuer("网络或服务器错误");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });

    }
}
