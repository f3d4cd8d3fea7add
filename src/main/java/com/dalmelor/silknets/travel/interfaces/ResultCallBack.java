/*
 * Five hooks, from onEditTime through onDrag, each of which receives only an int position.
 */
package com.dalmelor.silknets.travel.interfaces;

/**
 *  用于 Adapter 与Activity或Fragment 之间数据的简单的处理
 */
public interface ResultCallBack {
    void onEditTime(int position);
    void onSubed(int position);
    void onAdded(int position);
    void onDeleted(int position);
    void onDrag(int position);
}
