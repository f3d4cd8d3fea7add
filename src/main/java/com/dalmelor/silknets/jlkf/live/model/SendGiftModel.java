/*
 * Contract for sending a gift: sender, gift, quantity, broadcast, recipient and wnId.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface SendGiftModel {
    void sendGift(String userId, String giftId, String num, String liveBroadId, String toUser, String wnId, OnBaseDataListener onModelListener);
}
