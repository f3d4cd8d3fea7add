/*
 * Standalone view contract with a no-argument send callback and a failure-message callback,
 * outside the shared base view.
 */
package com.dalmelor.silknets.jlkf.mv.view;

public interface MvChatView {

    /**
     * 聊天发送
     */
    void addChat();


    void showLoadFailMsg(String msg);

}
