/*
 * Stand-in for the X5 browser core's com.tencent.smtt.export.external.interfaces.SslErrorHandler
 * (Tencent TBS SDK): whether to go on past a certificate error.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
