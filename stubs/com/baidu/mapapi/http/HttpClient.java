/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.http.HttpClient: the SDK's HTTP helper. The
 * real one gets its auth token from Baidu's key check; there is no key check here, so no token
 * (null): cloud search answers with its own refusal (-4).
 */
package com.baidu.mapapi.http;

public class HttpClient {

    public enum HttpStateError {
        NETWORK_ERROR, SERVER_ERROR
    }

    public static abstract class ProtoResultCallback {
        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }

    public static String getAuthToken() {
        return null;
    }

    /** The device fields the real SDK appends to each request. */
    public static String getPhoneInfo() {
        return "&os=android&sv=" + android.os.Build.VERSION.SDK_INT;
    }
}
