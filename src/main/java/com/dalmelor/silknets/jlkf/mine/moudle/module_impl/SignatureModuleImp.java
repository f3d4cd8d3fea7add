/*
 * Updates the user's personal signature: upDateSignature posts uid and selfhoodSign through
 * OkGoUtils.methodPost and hands the parsed UserInfoBeen, or a fixed error text, to the caller's
 * DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.UserInfoBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.SignatureModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 个性签名
 *
 */
public class SignatureModuleImp implements SignatureModule {
    @Override
    public void upDateSignature(String api, String uid, String selfhoodSign, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("uid", uid);
        // selfhoodSign is always sent, even when empty, whereas upDatePersonaInfo in
        // PersonalInfoModuleImp leaves an empty signature out.
        tabMap.put("selfhoodSign", selfhoodSign);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                UserInfoBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, UserInfoBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // The transport's message is replaced by a fixed text, so every failure looks the
                // same to the listener.
                mListener.onFailuer("网络或服务器错误");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
