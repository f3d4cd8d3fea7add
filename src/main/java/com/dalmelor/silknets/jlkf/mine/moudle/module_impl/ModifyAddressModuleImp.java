/*
 * Sends an address update: every field the caller passes, including addressId, goes into one map
 * that OkGoUtils POSTs to api. The reply is parsed into AddressChangeBeen by the GsonFormatUtils
 * singleton and handed to the caller's DataCallBackListener. On failure, the library's error text
 * is passed through unchanged.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.ModifyAddressModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class ModifyAddressModuleImp implements ModifyAddressModule {
    /**
     * The twelve string parameters map one-to-one onto request keys of the same name. isDefault is
     * sent as a string, so its encoding is whatever the caller chooses.
     */
    @Override
    public void upDateAddress(String api, String userId, String addressId, String consignee, String mobile,
                              String province, String city, String district, String address, String isDefault, String provincec,
                              String cityc, String districtc, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
        tabMap.put("addressId", addressId);
        tabMap.put("consignee", consignee);
        tabMap.put("mobile", mobile);
        tabMap.put("province", province);
        tabMap.put("city", city);
        tabMap.put("district", district);
        tabMap.put("address", address);
        tabMap.put("isDefault", isDefault);
        tabMap.put("provincec", provincec);
        tabMap.put("cityc", cityc);
        tabMap.put("districtc", districtc);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData,AddressChangeBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // Unlike most of the order calls, the original error text is forwarded here.
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
