/*
 * Sends a synchronous POST of the request body held by BaseReqAsyncTask to its url and reads the
 * response as text, printing any exception.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dalmelor.silknets.base.async.BaseReqAsyncTask;
import com.dalmelor.silknets.common.interfaces.WhenAsyncTaskFinished;
import com.dalmelor.silknets.personal.bean.ThirtPlatform;

import java.util.Map;

public class InviteNotesTask extends BaseReqAsyncTask {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private int type;
    private ThirtPlatform plat;

    public InviteNotesTask(String url, Map<String, Object> request, WhenAsyncTaskFinished whenAsyncFinishedCallBack) {
        // null goes to the base class as its second argument, while the map is handed on as the
        // request.
        super(url, null, request, whenAsyncFinishedCallBack);
    }

    @Override
    protected void doInAsyncTask() {

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = mOkHttpClient.newCall(request);
        try {
            // execute blocks until the server answers, and the text read from the body is not
            // passed on from this method.
            Response response = call.execute();
            String json = response.body().string();




        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
