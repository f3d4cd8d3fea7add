/*
 * Splits the raw string at semicolons and, for each part, takes the text between key={ and the
 * last } as that key's value. Empty or null input leaves all three fields null.
 */
package com.dalmelor.silknets.booking.fragment;

import android.text.TextUtils;

/**
 * Alipay's answer to PayTask.pay, e.g. resultStatus={9000};memo={};result={...}, split into its
 * three parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    private String gatValue(String content, String key) {
        String prefix = key + "={";
        // Reads up to the last }, so braces inside a value are kept. Example: memo={} gives an
        // empty string.
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Rebuilds the raw format; any field never parsed prints as null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
