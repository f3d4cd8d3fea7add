/*
 * Builds form-encoded request bodies from string maps and posts them over HttpURLConnection,
 * returning the response text or null. userParams gathers the bean's fields, the app key and the
 * screen size; buildParams joins a map into key=value pairs; post sends them and reads the answer,
 * blocking until it arrives or a timeout passes.
 */
package com.pelnovik.hezisdk.httpClient;

import android.content.Context;
import android.text.TextUtils;

import com.pelnovik.hezisdk.HzSDK;
import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.pelnovik.hezisdk.device.DeviceInfo;
import com.pelnovik.hezisdk.utils.ApiConfig;
import com.pelnovik.hezisdk.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Form posts to the promotion server; answers are returned as text, null on failure.
 */
public class HzSDKHttpRequest {

    /**
     * Used to look up the app key in userParams.
     */
    private final Context context;

    public HzSDKHttpRequest(Context context) {
        this.context = context;
    }

    /**
     * Fills the %s of a domain template; a plain domain stays as it is.
     */
    public static String formatDomain(String domain) {
        // The placeholder is filled with an empty string, so a template "%sapi" becomes "api".
        if (domain != null && domain.contains("%s")) {
            return String.format(domain, "");
        }
        return domain;
    }

    /**
     * Asks the server which promotion the trigger shows for this user and activity.
     */
    public String request(HzSDKBean bean) {
        HashMap<String, String> params = userParams(bean);
        return post(formatDomain(ApiConfig.baseUrl) + ApiConfig.TRIGGER, buildParams(params, true));
    }

    public HashMap<String, String> userParams(HzSDKBean bean) {
        // The extra parameters go in first so the fixed keys below replace any of the same name.
        HashMap<String, String> params = new HashMap<String, String>();
        if (bean.getReserveParams() != null) {
            params.putAll(bean.getReserveParams());
        }
        params.put("key", HzSDK.getInstance().getAppkey(context));
        params.put("event", bean.getEvent() == null ? "" : bean.getEvent());
        params.put("username", bean.getUserName() == null ? "" : bean.getUserName());
        params.put("mobile", bean.getMobile() == null ? "" : bean.getMobile());
        // Screen size comes from DeviceInfo's static fields and is 0 until DeviceInfo.init has
        // run.
        params.put("width", "" + DeviceInfo.screenWidth);
        params.put("height", "" + DeviceInfo.screenHeight);
        return params;
    }

    public String buildParams(HashMap<String, String> params, boolean encode) {
        StringBuilder builder = new StringBuilder();
        // Pairs follow the HashMap's iteration order, which is unspecified; keys are not encoded.
        // Example: {event: "a b"} gives event=a+b.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) builder.append('&');
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                builder.append(entry.getKey()).append('=').append(encode ? URLEncoder.encode(value, "UTF-8") : value);
            } catch (Exception e) {
                builder.append(entry.getKey()).append('=').append(value);
            }
        }
        return builder.toString();
    }

    public String post(String url, String params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Connecting and reading each wait at most 10 seconds before throwing, which ends in
            // null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            // Empty or null params send an empty body.
            out.write(TextUtils.isEmpty(params) ? new byte[0] : params.getBytes("UTF-8"));
            out.close();
            // Any status other than 200, including other 2xx codes, is logged and yields null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.log("HzSDK request", url + " answered " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            in.close();
            // The whole body is buffered in memory and decoded as UTF-8.
            return body.toString("UTF-8");
        } catch (Exception e) {
            Logger.log("HzSDK request", url + " failed: " + e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
