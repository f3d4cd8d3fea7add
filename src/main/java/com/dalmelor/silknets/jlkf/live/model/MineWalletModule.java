/*
 * Contract for wallet calls: loading wallet data and two updates, each taking the endpoint path
 * from the caller and answering through a DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface MineWalletModule {

    void getMineWalletData(String api, String wnId, DataCallBackListener listener);

    void modifyWeMoney(String api, String id, String coinsNum, String type, DataCallBackListener listener);

    void modifyCoin(String api, String id, String accumulate, String type, DataCallBackListener listener);
}
