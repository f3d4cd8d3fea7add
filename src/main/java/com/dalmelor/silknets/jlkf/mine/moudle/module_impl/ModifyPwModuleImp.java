/*
 * Changes a password by POSTing oldPassword, mobile and newPassword through OkGoUtils. The reply
 * is parsed into ModifyPasswordBeen by the GsonFormatUtils singleton for the caller's
 * DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.ModifyPasswordBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.ModifyPwModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwModuleImp implements ModifyPwModule {
    /**
     * Both passwords are sent as given, with no local comparison or length check.
     */
    @Override
    public void modifyPw(String api, String oldPassword, String mobile, String newPassword, final DataCallBackListener mListener) {
        Map<String,String> tabMap=new HashMap<>();
        tabMap.put("oldPassword",oldPassword);
        tabMap.put("mobile",mobile);
        tabMap.put("newPassword",newPassword);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                ModifyPasswordBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, ModifyPasswordBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // The library's error text is dropped for a fixed message, so the listener never
                // sees the failure cause.
                mListener.onFailuer("网络或服务器错误");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
