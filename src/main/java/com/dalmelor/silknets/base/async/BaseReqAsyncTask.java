/*
 * Runs one HTTP request off the main thread and reports the outcome to a WhenAsyncTaskFinished
 * callback. doInBackground first appends the URL parameters to url, then serializes postParameter
 * into a JSON body, then hands control to the subclass's doInAsyncTask. That method uses the
 * blocking Get/Post helpers and fills the shared result map. The callback gets onSucced with that
 * map only when it is non-empty; an empty map or a cancellation leads to onFailed(null).
 */
package com.dalmelor.silknets.base.async;

import android.os.AsyncTask;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.dalmelor.silknets.common.interfaces.WhenAsyncTaskFinished;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseReqAsyncTask extends AsyncTask<Void, Void, Map>
{

    private static final String TAG = "BaseReqAsyncTask";

    /**
     * May be null, in which case onPostExecute and onCancelled report nothing.
     */
    protected WhenAsyncTaskFinished whenAsyncFinishedCallBack;

    protected static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    protected Map<String, Object> urlParameter;

    protected Map<String, Object> postParameter;

    /**
     * Filled by doInAsyncTask; its size alone decides success, so a subclass that records nothing
     * on error is reported as failed.
     */
    protected Map<String, Object> result = new HashMap<>();

    /**
     * Shared client from OkHttpUtils, reused by all four request helpers.
     */
    protected OkHttpClient mOkHttpClient = OkHttpUtils.getInstance();

    protected String url;

    protected RequestBody body;

    public BaseReqAsyncTask(String url,
                            Map<String, Object> urlParameter,
                            Map<String, Object> postParameter,
                            WhenAsyncTaskFinished whenAsyncFinishedCallBack)
    {
        this.url = url;
        this.urlParameter = urlParameter;
        this.postParameter = postParameter;
        this.whenAsyncFinishedCallBack = whenAsyncFinishedCallBack;
    }

    @Override
    protected Map doInBackground(Void... params)
    {
        // A task cancelled before starting returns the still-empty result, which onCancelled
        // reports as a failure.
        if ( isCancelled() )
        {
            return result;
        }

        // Order matters: url and body are rewritten here before doInAsyncTask runs, so the request
        // helpers see the final URL and a ready body.
        getUrlString(url, urlParameter);
        getPostBody(postParameter);
        doInAsyncTask();

        return result;
    }


    /**
     * @param map 执行结果
     */
    @Override
    protected void onPostExecute(Map map)
    {
        super.onPostExecute(map);
        if ( whenAsyncFinishedCallBack == null )
        {
            return;
        }
        if ( isCancelled() )
        {
            whenAsyncFinishedCallBack.onFailed(null);
        } else if ( map.size() > 0 )
        {
            whenAsyncFinishedCallBack.onSucced(map);
        } else
        {
            whenAsyncFinishedCallBack.onFailed(null);
        }
    }

    @Override
    protected void onCancelled(Map map)
    {
        super.onCancelled(map);
        if ( whenAsyncFinishedCallBack != null )
        {
            whenAsyncFinishedCallBack.onFailed(null);
        }
    }

    /**
     * Runs on the background thread; subclasses call the request helpers here and put their data
     * into result.
     */
    protected abstract void doInAsyncTask();


    /**
     * Get req
     */
    public Response GetHttpReq(String url) throws IOException
    {
        Request request = new Request.Builder()
                .url(url)
                .build();

        return mOkHttpClient.newCall(request).execute();
    }

    public Response GetHttpReqWithToken(String url, String token) throws IOException
    {
        Request request = new Request.Builder()
                .url(url)
                .header("x-access-token", token)
                .addHeader("Accept", "application/json")
                .build();

        return mOkHttpClient.newCall(request).execute();
    }

    /**
     * Post req
     */
    public Response PostHttpReq(String url) throws IOException
    {
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        return mOkHttpClient.newCall(request).execute();
    }

    public Response PostHttpReqWithToken(String url, String token) throws IOException
    {
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .header("x-access-token", token)
                .build();

        return mOkHttpClient.newCall(request).execute();
    }

    protected void getUrlString(String url, Map<String, Object> urlParameter)
    {
        StringBuilder stringBuilder = new StringBuilder();

        if ( urlParameter != null )
        {
            for ( Map.Entry<String, Object> m : urlParameter.entrySet() )
            {
                stringBuilder.append("&" + m.getKey() + "=" + m.getValue());
            }

            url = url + "?" + stringBuilder.toString();
        }

        //更新成员变量 url 参数
        this.url = url;

        LogUtils.i(TAG, "request url :" + url);
    }

    /**
     * A null map gives an empty-string body, and the body is built even when the subclass only
     * sends GET requests.
     */
    protected void getPostBody(Map<String, Object> postParameter)
    {
        String jsonStr = "";
        if ( postParameter != null )
        {
            jsonStr = GsonUtils.createJsonStr(postParameter);
        }
        LogUtils.i(TAG, "body in post:" + jsonStr);
        body = RequestBody.create(JSON, jsonStr);
    }


}
