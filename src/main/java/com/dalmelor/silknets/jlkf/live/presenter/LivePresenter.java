package com.dalmelor.silknets.jlkf.live.presenter;

/**
 * Declares a request for live details by liveName and sign.
 */
public interface LivePresenter {
    void getLiveInfo(String liveName, String sign);
}
