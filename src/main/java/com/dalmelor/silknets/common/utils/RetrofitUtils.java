/*
 * Helpers that check and read a Retrofit response whose body is a raw ResponseBody.
 */
package com.dalmelor.silknets.common.utils;

import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import retrofit.Response;

/**
 * Retrofit返回结果工具
 */
public class RetrofitUtils {

    /**
     * http状态码是否是2xx且有返回体
     */
    public static boolean isSucceed(Response<ResponseBody> response) {
        return response != null && response.isSuccess() && response.body() != null;
    }

    /**
     * 返回体字符串,只能读取一次
     */
    public static String getResBody(Response<ResponseBody> response) throws IOException {
        // Call this only after isSucceed has returned true, because otherwise body() may be null.
        return response.body().string();
    }
}
