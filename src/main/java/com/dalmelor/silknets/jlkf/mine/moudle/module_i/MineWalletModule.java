/*
 * Fetches wallet data by wnId, and changes coin or money totals by id, amount and a type string,
 * reporting through DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface MineWalletModule {
    void getMineWalletData(String api, String wnId, DataCallBackListener listener);

    void modifyCoin(String api, String id, String accumulate, String type, DataCallBackListener listener);

    void modifyWeMoney(String api, String id, String coinsNum, String type, DataCallBackListener listener);

}
