/*
 * Implements MessageDetialModule with a getMessageDetial that sends no request and does nothing.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_impl;

import com.dalmelor.silknets.jlkf.mine.moudle.module_i.MessageDetialModule;

public class MessageDetialModuleImp implements MessageDetialModule {
    @Override
    public void getMessageDetial() {
    }
}
