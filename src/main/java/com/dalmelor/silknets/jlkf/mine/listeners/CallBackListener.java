/*
 * Reports an action on a list item by type, position and message.
 */
package com.dalmelor.silknets.jlkf.mine.listeners;

public interface CallBackListener {
    void callBackAct(int type, int position, String msg);
}
