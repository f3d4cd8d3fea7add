/*
 * Requests a user's coin detail pages; the first-load and load-more calls take identical user,
 * page and wnId arguments and a DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface CoinDetialModule {
    void getCoinDetial(String api, String userId, String pageId, String wnId, DataCallBackListener listener);

    void getMoreCoinDetial(String api, String userId, String pageId, String wnId, DataCallBackListener listener);

}
