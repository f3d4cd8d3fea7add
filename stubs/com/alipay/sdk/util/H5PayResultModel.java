/*
 * Stand-in for Alipay's com.alipay.sdk.util.H5PayResultModel (Alipay SDK): the outcome of a
 * payment that PayTask took over from a web page.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {
    private String returnUrl;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
