package com.dalmelor.silknets.jlkf.live.presenter;

/**
 * Declares a single parameterless request that checks authentication.
 */
public interface IsAuthenticationPresenter {
    void isAuthentication();
}
