package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

/**
 * Cash operations, with their results coming back through the listener.
 */
public interface CashModule {
    void reqCashData(String api, String userId, String id, DataCallBackListener listener);

    void reqWeMoney(String api, String wnId, DataCallBackListener listener);

    /**
     * Takes the bank details, the amounts and the wallet id along with the uid.
     */
    void requestCash(String api, String bankName, String bankCard, String uid,String cashNum ,String weNum,String wnId, DataCallBackListener listener);
}
