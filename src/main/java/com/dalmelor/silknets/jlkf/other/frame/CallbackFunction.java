/*
 * Single-method callback that passes an int tag and an untyped payload.
 */
package com.dalmelor.silknets.jlkf.other.frame;

public interface CallbackFunction {
    void onCallback(int where, Object obj);
}
