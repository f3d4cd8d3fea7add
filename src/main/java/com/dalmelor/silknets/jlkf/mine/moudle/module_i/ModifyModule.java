package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Phone-change calls that take a code and an update.
 */
public interface ModifyModule {
    void getQuilCode(String userTokenStr, String phoneStr, DataCallBackListener listener);

    void upDatePhoneNum(String userId, String pre, String url, String param, String tags, DataCallBackListener listener);
}
