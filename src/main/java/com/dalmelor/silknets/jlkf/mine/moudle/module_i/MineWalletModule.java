package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Wallet calls, with results coming back through the listener.
 */
public interface MineWalletModule {
    void getMineWalletData(String user, String page, DataCallBackListener listener);

    /**
     * The coin and WeMoney calls share one signature.
     */
    void modifyCoin(String userToken, String url, String data, String si, DataCallBackListener listener);

    void modifyWeMoney(String userToken, String url, String data, String si, DataCallBackListener listener);

}
