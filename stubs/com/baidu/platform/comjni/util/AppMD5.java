/*
 * Stand-in for the Baidu map SDK's com.baidu.platform.comjni.util.AppMD5 (native in the real
 * SDK): URL-encodes request values and signs a query string with its MD5 digest.
 */
package com.baidu.platform.comjni.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppMD5 {

    public static String encodeUrlParamsValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String getSignMD5String(String query) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(query).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
