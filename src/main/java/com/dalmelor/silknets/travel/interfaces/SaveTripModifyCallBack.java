/*
 * Single no-argument callback that signals a successful save.
 */
package com.dalmelor.silknets.travel.interfaces;

/**
 *  修改结束后保存的回调方法
 */
public interface SaveTripModifyCallBack {

    void onSaveSuccess();

}
