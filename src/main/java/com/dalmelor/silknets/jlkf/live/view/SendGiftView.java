/*
 * View callback contract with two notifications that carry no data, sendGift and noMoney.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;

public interface SendGiftView extends YuBaseView {
    void sendGift();
    void noMoney();
}
