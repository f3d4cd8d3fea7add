/*
 * Requests a verification code for a mobile number, and updates the phone number given a code,
 * both numbers and the uid.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface ModifyModule {
    void getQuilCode(String api, String mobile, DataCallBackListener listener);

    void upDatePhoneNum(String api, String vCode, String newMobile, String uid, String oldMobile, DataCallBackListener listener);
}
