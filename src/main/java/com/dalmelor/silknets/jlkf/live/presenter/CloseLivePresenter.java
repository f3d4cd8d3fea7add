/*
 * Declares the single request that closes a live session by key.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

public interface CloseLivePresenter {
    void closeLive(final String key);
}
