package com.dalmelor.silknets.jlkf.live.presenter;

/**
 * Declares a parameterless request that loads the live carousel entries.
 */
public interface LiveCarousePresenter {
    void loadLiveCarouses();
}
