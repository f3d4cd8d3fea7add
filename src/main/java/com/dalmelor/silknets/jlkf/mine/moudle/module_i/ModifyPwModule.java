/*
 * Changes a password given the old password, the mobile number and the new password.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface ModifyPwModule {
    void modifyPw(String api, String oldPassword, String mobile, String newPassword, DataCallBackListener listener);
}
