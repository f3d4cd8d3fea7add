/*
 * View callback contract that adds addGiftList, which delivers a list of GiftListBean to the
 * implementer.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.GiftListBean;

import java.util.List;

public interface GiftListView extends YuBaseView {
    void addGiftList(List<GiftListBean> gifts);
}
