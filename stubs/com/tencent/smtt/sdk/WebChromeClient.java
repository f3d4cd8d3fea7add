/*
 * Stand-in for the X5 browser core's com.tencent.smtt.sdk.WebChromeClient (Tencent TBS SDK): the
 * browser-side events of a stand-in WebView, handed on from the Android WebView inside it.
 */
package com.tencent.smtt.sdk;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    /** What a page's file input asks for. */
    public static abstract class FileChooserParams {
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public void onHideCustomView() {
    }

    android.webkit.WebChromeClient forSystem(final WebView owner) {
        return new android.webkit.WebChromeClient() {
            @Override
            public boolean onShowFileChooser(android.webkit.WebView webView,
                                             final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                             final android.webkit.WebChromeClient.FileChooserParams params) {
                // The system's file-chooser parameters are dropped here, and the client gets an
                // empty FileChooserParams. The real SDK's FileChooserParams carries the accept
                // types and the chooser mode.
                return WebChromeClient.this.onShowFileChooser(owner, new ValueCallback<Uri[]>() {
                    @Override
                    public void onReceiveValue(Uri[] value) {
                        filePathCallback.onReceiveValue(value);
                    }
                }, new com.tencent.smtt.sdk.WebChromeClient.FileChooserParams() {
                });
            }

            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                WebChromeClient.this.onProgressChanged(owner, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                WebChromeClient.this.onReceivedTitle(owner, title);
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message,
                                     android.webkit.JsResult result) {
                return WebChromeClient.this.onJsAlert(owner, url, message, wrap(result));
            }

            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message,
                                       android.webkit.JsResult result) {
                return WebChromeClient.this.onJsConfirm(owner, url, message, wrap(result));
            }

            @Override
            public void onHideCustomView() {
                WebChromeClient.this.onHideCustomView();
            }
        };
    }

    private static JsResult wrap(final android.webkit.JsResult result) {
        return new JsResult() {
            @Override
            public void cancel() {
                result.cancel();
            }

            @Override
            public void confirm() {
                result.confirm();
            }
        };
    }
}
