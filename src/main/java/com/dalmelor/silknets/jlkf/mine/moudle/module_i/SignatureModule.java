/*
 * Updates a user's signature text by uid, answering through DataCallBackListener.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;

public interface SignatureModule {
    void upDateSignature(String api, String uid, String selfhoodSign, DataCallBackListener listener);
}
