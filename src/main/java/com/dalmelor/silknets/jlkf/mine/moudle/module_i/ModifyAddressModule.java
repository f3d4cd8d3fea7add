package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Changes a saved address; the result comes back through the listener passed in.
 */
public interface ModifyAddressModule {

    /**
     * Each of province, city and district has a matching provincec, cityc and districtc value
     * passed alongside it.
     */
    void upDateAddress(String api, String userId, String addressId, String consignee, String mobile, String province, String city, String district, String address, String isDefault, String provincec, String cityc, String districtc, DataCallBackListener mListener);
}
