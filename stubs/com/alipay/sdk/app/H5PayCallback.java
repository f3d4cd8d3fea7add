/*
 * Stand-in for Alipay's com.alipay.sdk.app.H5PayCallback (Alipay SDK).
 */
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
