/*
 * Declares one call that starts loading an MV's details by its id.
 */
package com.dalmelor.silknets.jlkf.mv.presenter;

/**
 * mv详情P接口
 */
public interface MvPresenter {
    void loadMv(String mvId);
}
