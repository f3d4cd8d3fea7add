package com.dalmelor.silknets.common.interfaces;

import com.squareup.okhttp.Request;
import com.dalmelor.silknets.common.msg.ResponseMsg;

import java.io.IOException;

/**
 * Callback for an async request; exactly one of the two methods is expected to be called.
 */
public interface WhenAsyncFinishedCallBack {
    /**
     *
     * @param response 请求的回主体JSon
     */
    void onSucced(String response);

    /**
     *
     * @param request presponse 请求成功但是没有返回正确数据
     *                SocketTimeoutException 请求连接超时
     * @param e
     * @param response
     */
    void onFailed(Request request, IOException e, ResponseMsg response);
}
