/*
 * Sends the AnthorQuil requests: reading a user's record, submitting form fields together with
 * optional image files, and asking for a verification code for a mobile number. Each method builds
 * a parameter map and passes it to OkGoUtils with an OnOkGoCallBackListener. On success the reply
 * is converted with GsonFormatUtils into a bean for the DataCallBackListener. No fields are kept,
 * so the calls are independent, and forwarded replies are never checked for their code.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import android.text.TextUtils;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.AnthorQuilBeen;
import com.dalmelor.silknets.jlkf.mine.beens.ModifyPhoneNumBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.AnthorQuilModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.other.utils.OkGoUtils;
import com.dalmelor.silknets.jlkf.other.utils.OnOkGoCallBackListener;

import java.util.HashMap;
import java.util.Map;

public class AnthorQuilModuleImp implements AnthorQuilModule {

    //查询  达人详情
    @Override
    public void getAnthorQuilMsg(String api, String id, String userId, final DataCallBackListener mListener) {
        // The request is keyed by userId. The reply is parsed as AnthorQuilBeen and passed to
        // onSuccess without looking at its code.
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {

            @Override
            public void onSuccess(String successData) {
                AnthorQuilBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AnthorQuilBeen.class);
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
    //    上传图片
    @Override
    public void upLoadAnthorQuilMsg(String api, String aaName, String idNumber,
                                    String mobilePhone, String cardId, String obligatePhone,
                                    String voucherPicture,
                                    Map<String, String> imageMap,
                                    String userId, String vcode, final DataCallBackListener mListener) {
        // Every text field, userId and vcode included, is put only when non-null and non-empty, so
        // a blank argument leaves its key out of the form entirely.
        Map<String, String> tabMap = new HashMap<>();
        if (!TextUtils.isEmpty(aaName)) {
            tabMap.put("aaName", aaName);
        }
        if (!TextUtils.isEmpty(idNumber)) {
            tabMap.put("idNumber", idNumber);
        }
        if (!TextUtils.isEmpty(mobilePhone)) {
            tabMap.put("mobilePhone", mobilePhone);
        }
        if (!TextUtils.isEmpty(cardId)) {
            tabMap.put("cardId", cardId);
        }
        if (!TextUtils.isEmpty(obligatePhone)) {
            tabMap.put("obligatePhone", obligatePhone);
        }
        if (!TextUtils.isEmpty(userId)) {
            tabMap.put("userId", userId);
        }
        if (!TextUtils.isEmpty(vcode)) {
            tabMap.put("vcode", vcode);
        }
        // This branch needs a non-null imageMap with at least one entry; an empty map is handled
        // the same as null. The files are sent alongside the fields through
        // methodPostTabsAndFiles, and the reply is parsed as AddressChangeBeen.
        if (imageMap!=null&&imageMap.size()>0){
            OkGoUtils.methodPostTabsAndFiles(api, tabMap, imageMap,new OnOkGoCallBackListener() {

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

        }else{
            // Without images, the same fields are posted with null in place of the file map.
            OkGoUtils.methodPostTabsAndFiles(api, tabMap, null, new OnOkGoCallBackListener() {

                @Override
                public void onSuccess(String successData) {

                }

                @Override
                public void onFailuer(String errorMsg) {
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                }
            });
        }

    }

    /**
     * Requests a code for mobile by get. The reply becomes a ModifyPhoneNumBeen that reaches
     * onSuccess unchecked, while transport errors pass through as they are.
     */
    @Override
    public void getVcode(String api, String mobile, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("mobile", mobile);
        OkGoUtils.methodGet(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                ModifyPhoneNumBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, ModifyPhoneNumBeen.class);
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
