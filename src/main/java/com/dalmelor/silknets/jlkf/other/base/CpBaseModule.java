/*
 * Abstract base for data-fetching modules, where T is the request parameter type and V is the
 * result type delivered through OnBaseDataListener. Subclasses must implement
 * requestServerDataOne, while the other three request methods do nothing unless they are
 * overridden.
 */
package com.dalmelor.silknets.jlkf.other.base;

import android.app.Activity;

/**
 * 数据层面Model
 */

public abstract class CpBaseModule<T, V> {

    /**
     * Activity given at construction; it is public, so subclasses and callers can read or replace
     * it.
     */
    public Activity activity;

    public CpBaseModule(Activity activity) {
        this.activity = activity;
    }

    // 请求服务器数据
    public abstract void requestServerDataOne(OnBaseDataListener<V> listener,
                                              T... parm);

    public void requestServerDataTwo(OnBaseDataListener<V> onBadeDataListener,
                                     T... param) {

    }

    public void requestServerDataThree(OnBaseDataListener<V> onBadeDataListener,
                                       V param) {

    }

    /**
     * Ignores T and V: it takes String parameters and reports a String result.
     */
    public void requestServerDataString(OnBaseDataListener<String> onBadeDataListener,
                                       String... param) {

    }
}
