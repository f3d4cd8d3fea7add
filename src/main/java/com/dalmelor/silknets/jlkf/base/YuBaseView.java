package com.dalmelor.silknets.jlkf.base;

/**
 * Base of the live and video views: every load reports its failure message here.
 */
public interface YuBaseView {
    void showLoadFailMsg(String msg);
}
