/*
 * Sends a gift by posting a form to a fixed endpoint string through OkHttpUtils, renaming userId
 * to fromUser and num to giftNum while the other IDs keep their names; the listener receives the
 * server reply.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

import java.util.HashMap;

public class SendGiftModelImpl implements SendGiftModel {
    @Override
    public void sendGift(String userId, String giftId, String num, String liveBroadId, String toUser, String wnId, OnBaseDataListener onModelListener) {
        HashMap<String, String> map = new HashMap<>();
        // The caller's userId goes out as the sender; the recipient travels separately under
        // toUser.
        map.put("fromUser", userId);
        map.put("giftId", giftId);
        map.put("giftNum", num);
        map.put("liveBroadId", liveBroadId);
        map.put("toUser", toUser);
        map.put("wnId", wnId);
        OkHttpUtils.getInstance().post("http://service.travel.example/trip/mygft/gifts", map, onModelListener);
    }
}
