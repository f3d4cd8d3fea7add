/*
 * Stand-in for the X5 browser core's com.tencent.smtt.export.external.interfaces.JsResult
 * (Tencent TBS SDK): the answer to a JavaScript dialog.
 */
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void cancel();

    void confirm();
}
