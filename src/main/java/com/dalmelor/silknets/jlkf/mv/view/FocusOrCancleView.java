/*
 * Adds one no-argument callback, focusMvOrCancle, to the shared base view contract.
 */
package com.dalmelor.silknets.jlkf.mv.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;

/**
 * 关注View层
 */
public interface FocusOrCancleView extends YuBaseView {

    void focusMvOrCancle();

}
