/*
 * View callback contract that adds closeLive, which hands the implementer a CloseLiveBean.
 */
package com.dalmelor.silknets.jlkf.live.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;
import com.dalmelor.silknets.jlkf.other.bean.CloseLiveBean;

public interface CloseLiveView extends YuBaseView {
    void closeLive(CloseLiveBean closeLiveBean);
}
