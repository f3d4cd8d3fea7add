/*
 * Declares a single call that takes no arguments, no listener and returns nothing.
 */
package com.dalmelor.silknets.jlkf.mine.moudle.module_i;

public interface MessageDetialModule {
    void getMessageDetial();
}
