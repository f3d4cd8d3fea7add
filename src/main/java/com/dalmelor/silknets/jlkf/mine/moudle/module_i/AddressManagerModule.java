package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Address operations; the results come back through the listener passed in.
 */
public interface AddressManagerModule {

    void getUserAddressAll(String api,String userId, DataCallBackListener listener);

    void setDefaultAddress(String api, String addressId, String userId, String isDefault, DataCallBackListener listener);

    /**
     * Every address field, plus isDefault, goes out in a single call.
     */
    void editAddress(String api, String aiId, String userId, String consigneeName, String consigneePhone, String region, String fullAddress,String isDefault, String zipCode,String landlineNumber, String description,  DataCallBackListener listener);

    void getMoreUserAdd(String api, String userId, String pageIndex, DataCallBackListener listener);

    /**
     * Deletes the address with the given id for the user.
     */
    void deleteAddress(String api, String id, String userId, DataCallBackListener listener);

}
