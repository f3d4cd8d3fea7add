/*
 * Stand-in for the X5 browser core's com.tencent.smtt.export.external.interfaces.SslError
 * (Tencent TBS SDK): a certificate error.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
