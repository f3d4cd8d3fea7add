package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Paged calls: one fetches the first page and the other loads more.
 */
public interface CoinDetialModule {
    void getCoinDetial(String url, String user, String page, String type, DataCallBackListener listener);

    void getMoreCoinDetial(String url, String user, String page, String type, DataCallBackListener listener);

}
