/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask (Alipay SDK). Alipay can't be reached here,
 * so no payment is ever made: pay() answers the user cancelled (resultStatus 6001), and a web page
 * that goes to Alipay's cashier is taken over and answered the same way, with no return URL.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static final String CANCELLED_MEMO = "用户取消";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the order; blocks like the real one (call it off the main thread). */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // Answers at once and shows no screen; Alipay's PayTask shows its cashier first.
        return "resultStatus={" + CANCELLED + "};memo={" + CANCELLED_MEMO + "};result={}";
    }

    /**
     * Takes over a page load that goes to Alipay's cashier (a host under alipay.com) and reports
     * its outcome to the callback on a background thread, as the real one does; other URLs are
     * left to the web view.
     */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, final H5PayCallback callback) {
        if (url == null) return false;
        String host = Uri.parse(url).getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) return false;
        final H5PayResultModel model = new H5PayResultModel();
        model.setReturnUrl("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(model);
            }
        }, "alipay-h5").start();
        return true;
    }
}
