/*
 * Sends a password change keyed by mobile number: setPwTask posts mobile and password through
 * OkGoUtils.methodPost and passes the parsed ModifyPasswordBeen, or the transport's error text, to
 * the caller's DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.ModifyPasswordBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.SettingPwModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码业务层面实现类
 *
 */
public class SettingPwModuleImp implements SettingPwModule {
    @Override
    public void setPwTask(String api, String mobile, String password, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("mobile", mobile);
        // The password is sent exactly as passed in; no length or format check happens in this
        // method.
        tabMap.put("password", password);
      OkGoUtils.  methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                // The result arrives as ModifyPasswordBeen, so callers read its own fields rather
                // than the generic AddressChangeBeen.
                ModifyPasswordBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, ModifyPasswordBeen.class);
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
