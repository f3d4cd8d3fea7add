/*
 * Performs a third-party login by posting the inherited request body with the given token. It
 * reduces the server's JSON code to a resultCode entry in the shared result map.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dalmelor.silknets.base.async.BaseReqAsyncTask;
import com.dalmelor.silknets.common.interfaces.WhenAsyncTaskFinished;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.personal.bean.ThirtPlatform;

import java.util.Map;

/**
 * Description:第三方登陆实现
 */
public class ThirdLoginAsyncTask extends BaseReqAsyncTask {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private ThirtPlatform plat;
    private String tokens = "";
    private int type;

    /**
     * The request map is handed to the base class as post parameters with no url parameters, and
     * tokens is kept to send as the x-access-token header.
     */
    public ThirdLoginAsyncTask(String url, Map<String, Object> request, String tokens,WhenAsyncTaskFinished whenAsyncFinishedCallBack) {
        super(url, null,request,whenAsyncFinishedCallBack);
        this.tokens = tokens;
    }

    @Override
    protected void doInAsyncTask() {
        // Builds the call directly on the base client so the two extra headers can be attached,
        // and execute() blocks the calling thread until the reply arrives.
        Request request1 = new Request.Builder().url(url).post(body).addHeader("x-access-token", tokens).addHeader("android-version", "61").build();
        try {
            Response response = mOkHttpClient.newCall(request1).execute();
            String responseStr = response.body().string();
            LogUtils.e("//","doInAsyncTask: "+responseStr);
            int code = JSONUtils.getInt(responseStr, "code");
            // Only 200, 400, 409 and 422 are copied. Any other code, a non-JSON body or a network
            // error leaves resultCode unset.
            switch (code) {
                case 200:
                    result.put("resultCode", 200);
                    break;
                case 400:
                    result.put("resultCode", 400);
                    break;
                case 409:
                    result.put("resultCode", 409);
                    break;
                case 422:
                    result.put("resultCode", 422);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
