/*
 * Sets a password for a mobile number, answering through DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface SettingPwModule {
    void setPwTask(String api, String mobile, String password, DataCallBackListener listener);
}
