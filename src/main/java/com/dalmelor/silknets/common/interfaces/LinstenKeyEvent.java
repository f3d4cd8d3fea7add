/*
 * Lets a component handle the back key and report whether it consumed it.
 */
package com.dalmelor.silknets.common.interfaces;

import android.view.KeyEvent;

public interface LinstenKeyEvent {
    /**
     * 监听返回键
     */

    boolean lisntenBackKeyDown(int keyCode, KeyEvent event);
}
