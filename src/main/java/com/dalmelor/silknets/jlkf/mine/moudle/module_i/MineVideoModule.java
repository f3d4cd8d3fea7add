package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Video list calls; the third argument holds the page number.
 */
public interface MineVideoModule {
    void getMineVideoData(String url, String user, String tag, DataCallBackListener listener);

    void getMoreMineVideoData(String url, String user, String reqdata, DataCallBackListener listener);
}
