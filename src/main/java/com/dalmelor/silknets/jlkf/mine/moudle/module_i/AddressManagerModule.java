package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Address operations; the results come back through the listener passed in.
 */
public interface AddressManagerModule {

    void getUserAddressAll(String url,String user, DataCallBackListener listener);

    void setDefaultAddress(String user, String address, String url, String type, DataCallBackListener listener);

    /**
     * Every address field, plus type and url, goes out in a single call.
     */
    void editAddress(String user, String detial, String name, String phoneNum, String province, String city, String country,String address, String code,String type, String url,  DataCallBackListener listener);

    void getMoreUserAdd(String user, String page, String url, DataCallBackListener listener);

    /**
     * The second argument is named page but is passed alongside the user to delete an address.
     */
    void deleteAddress(String user, String page, String url, DataCallBackListener listener);

}
