/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.http.AsyncHttpClient: a GET on a background
 * thread (through the JVM's HTTP proxy like any other request), answered on that thread.
 */
package com.baidu.mapapi.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncHttpClient extends HttpClient {

    public void get(final String url, final ProtoResultCallback callback) {
        if (url == null || callback == null) {
            throw new IllegalArgumentException("url and callback can not be null");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        callback.onFailed(HttpStateError.SERVER_ERROR);
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    callback.onSuccess(out.toString("UTF-8"));
                } catch (IOException e) {
                    callback.onFailed(HttpStateError.NETWORK_ERROR);
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }, "baidu-http").start();
    }
}
