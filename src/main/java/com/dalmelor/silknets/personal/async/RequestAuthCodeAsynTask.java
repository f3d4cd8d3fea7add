/*
 * Posts a request for a verification code through the base task's HTTP helper and records the
 * reply's JSON code under "code" in the shared result map.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.Response;
import com.dalmelor.silknets.base.async.BaseReqAsyncTask;
import com.dalmelor.silknets.common.interfaces.WhenAsyncTaskFinished;
import com.dalmelor.silknets.common.utils.JSONUtils;

import java.util.Map;

/**
 * Description:发送验证码
 */
public class RequestAuthCodeAsynTask extends BaseReqAsyncTask {

    public RequestAuthCodeAsynTask(String url, Map<String, Object> url_params, Map<String, Object> post_params, WhenAsyncTaskFinished whenAsyncFinishedCallBack) {
        super(url, url_params, post_params, whenAsyncFinishedCallBack);
    }

    @Override
    protected void doInAsyncTask() {
        try {
            Response response = PostHttpReq(url);
            // A null response or any read or parse failure leaves "code" absent from result, so
            // readers of result must handle a missing key.
            if (response != null) {
                int code = JSONUtils.getInt(response.body().string(), "code");
                result.put("code", code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
