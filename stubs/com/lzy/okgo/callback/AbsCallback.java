/*
 * Stand-in for com.lzy.okgo.callback.AbsCallback (OkGo 2.x), which no registry here serves: the
 * callback a request reports to, on the main thread. Only the members the app uses or overrides.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Before the request is sent, on the main thread. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns the response into T, on the network thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    /** Upload progress of a request body, on the main thread. */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
