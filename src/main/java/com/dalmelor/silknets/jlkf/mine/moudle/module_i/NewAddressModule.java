package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Adds a new address; the result comes back through the listener passed in.
 */
public interface NewAddressModule {

    /**
     * The order differs from upDateAddress: mobile comes after address here, but before province
     * there.
     */
    void upLoadAddress(String api, String userId, String consignee, String province, String city, String district, String address, String mobile, String isDefault, String provincec, String cityc, String districtc, DataCallBackListener mListener);

    void setAddressDefault();
}
