/*
 * Submits a new address: the caller's eleven fields go into one map that OkGoUtils POSTs to api.
 * The reply is parsed into AddressChangeBeen by the GsonFormatUtils singleton for the caller's
 * DataCallBackListener. It mirrors ModifyAddressModuleImp's update request, except that no
 * addressId is sent. On failure, the library's error text is forwarded unchanged.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_i.NewAddressModule;
import com.dalmelor.silknets.jlkf.mine.utils.GsonFormatUtils;
import com.dalmelor.silknets.jlkf.mine.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class NewAddressModuleImp implements NewAddressModule {
    private static final String TAG = "NewAddressModuleImp";

    /**
     * The parameter order differs from upDateAddress: mobile comes after address here. Callers
     * must therefore match this signature by position, because all arguments are strings and a
     * swap would not be caught at compile time.
     */
    @Override
    public void upLoadAddress(String api,String userId, String consignee, String province, String city,
                              String district, String address, String mobile, String isDefault, String provincec,
                              String cityc,String districtc, final DataCallBackListener mListener) {
        Map<String, String> tabMap = new HashMap<>();
        tabMap.put("userId", userId);
        tabMap.put("consignee", consignee);
        tabMap.put("mobile", mobile);
        tabMap.put("address", address);
        tabMap.put("isDefault", isDefault);
        tabMap.put("province", province);
        tabMap.put("city", city);
        tabMap.put("district", district);
        tabMap.put("provincec", provincec);
        tabMap.put("cityc", cityc);
        tabMap.put("districtc", districtc);
        OkGoUtils.methodPost(api, tabMap, new OnOkGoCallBackListener() {
            @Override
            public void onSuccess(String successData) {
                AddressChangeBeen mBeen = GsonFormatUtils.getInstance().json2Been(successData, AddressChangeBeen.class);
                mListener.onSuccess(mBeen);
            }

            @Override
            public void onFailuer(String errorMsg) {
                // The original error text is forwarded unchanged to the listener.
                mListener.onFailuer(errorMsg);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });

    }

    @Override
    public void setAddressDefault() {

    }
}
