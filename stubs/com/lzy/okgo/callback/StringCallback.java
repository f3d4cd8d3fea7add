/*
 * Stand-in for com.lzy.okgo.callback.StringCallback (OkGo 2.x), which no registry here serves:
 * hands the response body on as a String.
 */
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertSuccess(Response response) throws Exception {
        String s = response.body().string();
        response.close();
        return s;
    }
}
