/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask (Alipay SDK). Alipay can't be reached here,
 * so no payment is ever made: pay() answers the user cancelled (resultStatus 6001), and a web page
 * that goes to Alipay's cashier is taken over and answered the same way, with no return URL.
 * Only a test may set another answer, with setTestAnswer.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static final String CANCELLED_MEMO = "用户取消";

    private static String answerStatus = CANCELLED;
    private static String answerMemo = CANCELLED_MEMO;
    private static String answerResult = "";
    private static String answerReturnUrl = "";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: the answer of every later payment (resultStatus such as "9000" paid,
     * "8000" pending, "6001" cancelled; the result text; the return URL of a taken-over web page).
     * Pass null as status to go back to the unpaid answer.
     */
    public static synchronized void setTestAnswer(String resultStatus, String result, String returnUrl) {
        if (resultStatus == null) {
            answerStatus = CANCELLED;
            answerMemo = CANCELLED_MEMO;
            answerResult = "";
            answerReturnUrl = "";
        } else {
            answerStatus = resultStatus;
            answerMemo = "";
            answerResult = result == null ? "" : result;
            answerReturnUrl = returnUrl == null ? "" : returnUrl;
        }
    }

    /** Pays the order; blocks like the real one (call it off the main thread). */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            return "resultStatus={" + answerStatus + "};memo={" + answerMemo + "};result={" + answerResult + "}";
        }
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
        synchronized (PayTask.class) {
            model.setReturnUrl(answerReturnUrl);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(model);
            }
        }, "alipay-h5").start();
        return true;
    }
}
