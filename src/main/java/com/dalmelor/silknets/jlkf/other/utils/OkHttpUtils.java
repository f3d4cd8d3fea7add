/*
 * Each public request method builds a Request.Builder, lets addToken attach the header where it
 * applies, and hands the built request to enqueue, which owns the callback and the switch back to
 * the main thread. Form bodies for post, postNoHead and delete come from formBody, while postFile
 * builds its own multipart body. The single lazily created instance shares one OkHttpClient and
 * one main-looper Handler across all callers. dismissDialog works outside this path and touches no
 * request.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import android.os.Handler;
import android.os.Looper;

import com.dalmelor.silknets.base.dialog.DialogUtil;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One OkHttp client for the jlkf requests. Every request runs off the main thread and its result
 * comes back on the main thread: the body of a successful answer to onNewData, anything else to
 * onError. Requests carry the signed-in user's token in x-access-token, except postNoHead.
 */
public class OkHttpUtils {
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static OkHttpUtils instance;
    private OkHttpClient client;
    private Handler handler;

    private OkHttpUtils() {
        // Connects give up after 15 seconds and reads after 30; either timeout reaches the
        // listener through onFailure.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper, so posted callbacks run on the UI thread whatever thread
        // OkHttp answers on.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so two threads asking at the same moment cannot build two clients.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public void get(String url, OnBaseDataListener<String> listener) {
        Request.Builder builder = new Request.Builder().url(url).get();
        addToken(builder);
        enqueue(builder.build(), listener);
    }

    public void post(String url, Map<String, String> params, OnBaseDataListener<String> listener) {
        Request.Builder builder = new Request.Builder().url(url).post(formBody(params));
        addToken(builder);
        enqueue(builder.build(), listener);
    }

    /**
     * The same form post without the token header.
     */
    public void postNoHead(String url, Map<String, String> params, OnBaseDataListener<String> listener) {
        // Same as post, except that addToken is skipped.
        enqueue(new Request.Builder().url(url).post(formBody(params)).build(), listener);
    }

    public void delete(String url, Map<String, String> params, OnBaseDataListener<String> listener) {
        Request.Builder builder = new Request.Builder().url(url).delete(formBody(params));
        addToken(builder);
        enqueue(builder.build(), listener);
    }

    /**
     * Multipart post of the form fields and the files, each file under the part name "file".
     */
    public void postFile(String url, Map<String, String> params, List<File> files, OnBaseDataListener<String> listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value goes out as an empty field instead of being handed to OkHttp.
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (File file : files) {
                // Every file goes out under the same part name, in list order, typed as
                // octet-stream whatever its content.
                body.addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(body.build());
        addToken(builder);
        enqueue(builder.build(), listener);
    }

    /**
     * Closes the progress dialog that a screen showed before its request.
     */
    public void dismissDialog() {
        // Delegates to DialogUtil only; a request that is still running goes on and still calls
        // its listener.
        DialogUtil.dismissProgess();
    }

    /**
     * A null map gives an empty form, so post(url, null, listener) still sends a POST with no
     * fields.
     */
    private RequestBody formBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder.build();
    }

    private void addToken(Request.Builder builder) {
        // The header is added only when both the user info and its token are non-null; otherwise
        // the request goes out without it.
        if (GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getToken() != null) {
            builder.header("x-access-token", GlobalVariable.getUserInfo().getToken());
        }
    }

    /**
     * The listener gets exactly one call per request, on the main thread, through one of the two
     * branches below.
     */
    private void enqueue(Request request, final OnBaseDataListener<String> listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // OkHttp reports network errors and timeouts here; onError receives null
                        // when the exception carries no message.
                        listener.onError(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // The body is read here on OkHttp's thread, because string() does blocking I/O and
                // consumes the body, so it cannot be read later on the main thread.
                final String body = response.body() == null ? "" : response.body().string();
                // True only for codes 200 to 299; a 404, for example, reaches onError as "404" and
                // its body is dropped.
                final boolean ok = response.isSuccessful();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.onNewData(body);
                        } else {
                            listener.onError(String.valueOf(code));
                        }
                    }
                });
            }
        });
    }
}
