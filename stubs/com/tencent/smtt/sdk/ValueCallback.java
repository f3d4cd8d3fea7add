/*
 * Stand-in for the X5 browser core's com.tencent.smtt.sdk.ValueCallback (Tencent TBS SDK).
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
