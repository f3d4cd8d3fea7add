/*
 * Stand-in for Ping++'s com.pingplusplus.android.PaymentActivity (Ping++ Android SDK), the screen
 * Ping++ opens to pay (declared in the manifest, as Ping++ asks). It shows nothing: it finishes at
 * once with RESULT_OK and the answer Pingpp holds (see Pingpp).
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, Pingpp.answer());
        finish();
    }
}
