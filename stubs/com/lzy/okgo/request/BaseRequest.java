/*
 * Stand-in for com.lzy.okgo.request.BaseRequest (OkGo 2.x), which no registry here serves. As in
 * OkGo, it collects a request's headers and parameters, sends it through OkGo's OkHttp 3 client,
 * retries failed connections OkGo's retry count of times, and reports to the callback on the main
 * thread: onBefore, then onSuccess (the body converted by the callback) or onError (no answer,
 * HTTP 404 or 5xx, or a body that fails to convert). The cache mode and key are kept; the cached
 * copy OkGo would hand to a callback's onCacheSuccess, which no caller overrides, is not kept.
 * Only the members the app calls.
 */
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected String method;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();

    protected BaseRequest(String url, String method) {
        this.url = url;
        this.method = method;
        this.cacheMode = OkGo.getInstance().getCacheMode();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            List<String> values = new ArrayList<>();
            values.add(value);
            urlParams.put(key, values);
        }
        return (R) this;
    }

    /** The body this request sends; null for requests without one. */
    protected abstract RequestBody generateRequestBody();

    protected abstract Request generateRequest(RequestBody requestBody);

    protected Request.Builder requestBuilder(String requestUrl) {
        Request.Builder builder = new Request.Builder().url(requestUrl).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /** url with the parameters added to its query, for requests without a body. */
    protected String urlWithParams() {
        if (urlParams.isEmpty()) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
            for (String value : param.getValue()) {
                builder.addQueryParameter(param.getKey(), value);
            }
        }
        return builder.build().toString();
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        callback.onBefore(this);
        RequestBody body = generateRequestBody();
        if (body != null) {
            body = new ProgressRequestBody(body, callback, delivery);
        }
        final Request request = generateRequest(body);
        final int retryCount = OkGo.getInstance().getRetryCount();
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            private int currentRetryCount;

            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && currentRetryCount < retryCount) {
                    currentRetryCount++;
                    call.clone().enqueue(this);
                    return;
                }
                sendFailure(delivery, callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    sendFailure(delivery, callback, call, response, new IllegalStateException("服务器数据异常!"));
                    return;
                }
                final T data;
                try {
                    data = callback.convertSuccess(response);
                } catch (Exception e) {
                    sendFailure(delivery, callback, call, response, e);
                    return;
                }
                final Call finalCall = call;
                final Response finalResponse = response;
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(data, finalCall, finalResponse);
                    }
                });
            }
        });
    }

    private static <T> void sendFailure(Handler delivery, final AbsCallback<T> callback, final Call call,
                                        final Response response, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}
