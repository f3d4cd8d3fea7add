/*
 * Contract for loading the gift list, with no input besides the listener.
 */
package com.dalmelor.silknets.jlkf.live.model;

import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

public interface GiftListModel {
    void getGiftList(OnBaseDataListener onModelListener);
}
