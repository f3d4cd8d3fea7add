/*
 * Declares a request that sends a focus value for a broadId.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

public interface FocusLiverPresenter {
    void FocusLiver(String broadId,String focus);
}
