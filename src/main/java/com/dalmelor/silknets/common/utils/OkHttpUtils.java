/*
 * Sends asynchronous HTTP calls through one lazily built, shared OkHttpClient and delivers each
 * outcome on the main thread. The public methods differ only in how they build the Request: GET
 * parameters go into the query string through buildUrl, POST and DELETE maps become JSON bodies
 * through jsonBody, a prepared form body is sent as is, and the token variants add an
 * x-access-token header. Every method ends in send, which enqueues the call and posts the result
 * through the main-looper Handler.
 */
package com.dalmelor.silknets.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 全局共用的OkHttpClient及异步请求方法,回调在主线程执行
 */
public class OkHttpUtils {

    private static final String TAG = "OkHttpUtils";

    /**
     * Content type given to every body built by jsonBody.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient mOkHttpClient;

    /**
     * Bound to the main looper, so callbacks posted through it run on the UI thread whichever
     * OkHttp worker thread finished the call.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that concurrent first calls create only one client; later calls reuse it,
     * sharing its connection pool and timeouts.
     */
    public static synchronized OkHttpClient getInstance() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
            mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
            mOkHttpClient.setReadTimeout(20, TimeUnit.SECONDS);
            mOkHttpClient.setWriteTimeout(20, TimeUnit.SECONDS);
        }
        return mOkHttpClient;
    }

    public static void sendAsyncGet(String url, Map<String, Object> reqData, WhenAsyncFinishedCallBack callBack) {
        send(new Request.Builder().url(buildUrl(url, reqData)).get().build(), callBack);
    }

    public static void sendAsyncGetWithJson(String url, Map<String, Object> reqData, WhenAsyncFinishedCallBack callBack) {
        send(new Request.Builder().url(buildUrl(url, reqData))
                .addHeader("Accept", "application/json").get().build(), callBack);
    }

    public static void sendAsyncGetWithToken(String url, Map<String, Object> reqData, String token, WhenAsyncFinishedCallBack callBack) {
        // header replaces any earlier value for that name while addHeader appends; a null token is
        // sent as the text "null" rather than left out.
        send(new Request.Builder().url(buildUrl(url, reqData)).header("x-access-token", String.valueOf(token))
                .addHeader("Accept", "application/json").get().build(), callBack);
    }

    public static void sendAsyncPost(String url, Map<String, Object> reqData, WhenAsyncFinishedCallBack callBack) {
        send(new Request.Builder().url(url).post(jsonBody(reqData)).build(), callBack);
    }

    public static void sendAsyncPostWithToken(String url, Map<String, Object> reqData, String token, WhenAsyncFinishedCallBack callBack) {
        send(new Request.Builder().url(url).header("x-access-token", String.valueOf(token))
                .post(jsonBody(reqData)).build(), callBack);
    }

    /**
     * The caller builds the form body, so the content type comes from that body, not from JSON.
     */
    public static void sendAsyncPostFormWithToken(String url, RequestBody formBody, String token, WhenAsyncFinishedCallBack callBack) {
        send(new Request.Builder().url(url).header("x-access-token", String.valueOf(token))
                .post(formBody).build(), callBack);
    }

    public static void sendAsyncDeleteWithToken(String url, Map<String, Object> reqData, String token, WhenAsyncFinishedCallBack callBack) {
        Request.Builder builder = new Request.Builder().url(url).header("x-access-token", String.valueOf(token));
        // No map means a DELETE without a body; otherwise the map goes out as JSON, as in a POST.
        if (reqData == null) {
            builder.delete();
        } else {
            builder.delete(jsonBody(reqData));
        }
        send(builder.build(), callBack);
    }

    private static RequestBody jsonBody(Map<String, Object> reqData) {
        // A null map is sent as an empty JSON object, so the request always has a body.
        String json = reqData == null ? "{}" : GsonUtils.createJsonStr(reqData);
        return RequestBody.create(JSON, json);
    }

    /**
     * 把参数拼接到url的查询串里
     */
    private static String buildUrl(String url, Map<String, Object> reqData) {
        if (reqData == null || reqData.isEmpty()) {
            return url;
        }
        // An address that HttpUrl cannot parse is returned unchanged, and the parameters are
        // dropped.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : reqData.entrySet()) {
            // Each value is turned into text with String.valueOf and encoded by the builder; for
            // the map {page=2, city=null} the query gains page=2 and city=null, with the null sent
            // as the literal word.
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }

    /**
     * 2xx时回调onSucced(返回体),其它状态码回调onFailed(request, null, ResponseMsg),网络异常回调onFailed(request, e, null)
     */
    private static void send(final Request request, final WhenAsyncFinishedCallBack callBack) {
        getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request req, final IOException e) {
                // OkHttp calls onFailure on its worker thread for connection, timeout or
                // cancellation errors; only the logging happens here, and the callback itself is
                // posted to the main thread.
                LogUtils.e(TAG, "request failed: " + req.urlString() + " " + e);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onFailed(req, e, null);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final int code = response.code();
                // The body is read here on the worker thread because string() does network I/O and
                // consumes the body, so it cannot be read again later on the main thread.
                final String body = response.body().string();
                // isSuccessful means a status from 200 to 299; a 404, for example, reaches
                // onFailed with a ResponseMsg holding 404 and the error body.
                final boolean ok = response.isSuccessful();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack == null) {
                            return;
                        }
                        if (ok) {
                            callBack.onSucced(body);
                        } else {
                            // Passes the original request, while onFailure passes the request
                            // object that OkHttp hands back.
                            callBack.onFailed(request, null, new ResponseMsg(code, body));
                        }
                    }
                });
            }
        });
    }
}
