/*
 * Loads the gift list with a parameterless GET to a fixed endpoint string through the shared
 * OkHttpUtils instance, passing the response to the listener.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;

public class GiftListModelImpl implements GiftListModel {

    @Override
    public void getGiftList(OnBaseDataListener onModelListener) {
        OkHttpUtils.getInstance().get("http://service.travel.example/trip/weGift/gifts", onModelListener);
    }
}
