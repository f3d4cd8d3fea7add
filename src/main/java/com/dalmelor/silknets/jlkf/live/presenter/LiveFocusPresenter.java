package com.dalmelor.silknets.jlkf.live.presenter;

/**
 * Declares a parameterless request for the live focus list.
 */
public interface LiveFocusPresenter {
    void getLiveFocus();
}
