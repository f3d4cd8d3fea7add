/*
 * Adds one no-argument callback, prizeOrCancle, to the shared base view contract.
 */
package com.dalmelor.silknets.jlkf.mv.view;

import com.dalmelor.silknets.jlkf.base.YuBaseView;

/**
 * 点赞View层
 */
public interface CommentPrizeView extends YuBaseView {

    void prizeOrCancle();

}
