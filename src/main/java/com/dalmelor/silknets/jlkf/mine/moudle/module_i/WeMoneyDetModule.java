/*
 * First-page and load-more requests with identical user, page and wnId arguments, both answering
 * through DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface WeMoneyDetModule {
    void getWeMoneyDetData(String api, String userId, String pageId, String wnId, DataCallBackListener listener);

    void getMoreWeMoneyData(String api, String userId, String pageId, String wnId, DataCallBackListener listener);

}
