package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Paged detail calls that share one signature.
 */
public interface WeMoneyDetModule {
    void getWeMoneyDetData(String url, String user, String type, String tag, DataCallBackListener listener);

    void getMoreWeMoneyData(String url, String user, String type, String tag, DataCallBackListener listener);

}
