/*
 * Declares a create and destroy pair of lifecycle entry points that each subclass must supply.
 */
package com.dalmelor.silknets.base.actions;

public abstract class APIAdapter {
    public abstract void onCreate();

    /**
     * APIAdapter销毁的入口
     */
    public abstract void onDestroy();
}
