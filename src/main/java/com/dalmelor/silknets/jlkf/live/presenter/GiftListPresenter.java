package com.dalmelor.silknets.jlkf.live.presenter;

/**
 * Declares a parameterless request for the list of available gifts.
 */
public interface GiftListPresenter {
    void getGiftList();
}
