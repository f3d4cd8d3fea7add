/*
 * Contract for sending a number of gifts during a live broadcast.
 */
package com.dalmelor.silknets.jlkf.live.presenter;

public interface SendGiftPresenter {

    void sendGift(String fromUser, String giftId, String giftNum, String liveBroadId, String toUser, String wnId);
}
