/*
 * Callback contract with three no-argument hooks for edit, respond and cancel.
 */
package com.dalmelor.silknets.travel.interfaces;

public interface PriceConsultationDetailCallBack {

    /**
     * 编辑
     */
    void edit();

    /**
     * 响应
     */
    void respond();

    /**
     * 删除
     */
    void cancel();

}
