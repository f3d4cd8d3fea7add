/*
 * Stand-in for Ping++'s com.pingplusplus.android.Pingpp (Ping++ Android SDK). The payment
 * channels can't be reached here, so no payment is ever made: createPayment opens the stand-in
 * PaymentActivity for REQUEST_CODE_PAYMENT, which answers at once with RESULT_OK and pay_result
 * "cancel" (error_msg "user_cancelled"), as Ping++ does when the user backs out.
 * Only a test may set another answer, with setTestAnswer.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1;

    private static final String CANCEL = "cancel";
    private static final String CANCEL_ERROR = "user_cancelled";

    private static String payResult = CANCEL;
    private static String errorMsg = CANCEL_ERROR;
    private static String extraMsg = "";

    /**
     * For tests only: the answer of every later payment ("success", "fail", "cancel", "invalid",
     * with its error_msg and extra_msg). Pass null as result to go back to the unpaid answer.
     */
    public static synchronized void setTestAnswer(String result, String error, String extra) {
        if (result == null) {
            payResult = CANCEL;
            errorMsg = CANCEL_ERROR;
            extraMsg = "";
        } else {
            payResult = result;
            errorMsg = error == null ? "" : error;
            extraMsg = extra == null ? "" : extra;
        }
    }

    /** Pays the charge (JSON from the app's server); the answer comes to onActivityResult. */
    public static void createPayment(Activity activity, String data, String qqAppId) {
        // qqAppId is ignored here, where Ping++ uses it to open QQ Wallet; the charge in data is
        // never read either.
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, data);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    static synchronized Intent answer() {
        Intent result = new Intent();
        result.putExtra("pay_result", payResult);
        result.putExtra("error_msg", errorMsg);
        result.putExtra("extra_msg", extraMsg);
        return result;
    }
}
