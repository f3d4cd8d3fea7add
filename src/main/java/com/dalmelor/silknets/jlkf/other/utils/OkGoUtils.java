/*
 * Sends HTTP requests through OkGo and reports each outcome to an OnOkGoCallBackListener. Every
 * method first reads the network state saved in PrefUtils; if it is 0, the listener gets
 * onFailuer("0x000") at once and no request is made. Otherwise it builds a PUT, GET, DELETE, JSON
 * POST, form POST or multipart upload, and passes the response body to onSuccess or the exception
 * message to onFailuer. All requests use FIRST_CACHE_THEN_REQUEST with a cache key derived from
 * the api. Only methodGet, methodPost and methodPostTabsAndFiles attach the x-access-token header
 * from GlobalVariable's user info. Upload progress reaches the listener only from the upload
 * methods that forward it.
 */
package com.dalmelor.silknets.jlkf.other.utils;

import android.net.Uri;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.dalmelor.silknets.common.app.MyApplicationLike;
import com.dalmelor.silknets.common.utils.GlobalVariable;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class OkGoUtils {

    private static final String TAG = "OkGoUtils";

    /**
     * 主要应用url拼接，例如put方式 url+后面的数据
     */
    public static void methodPut(final String api, final Map<String, String> params,
                                 final OnOkGoCallBackListener mListener) {
        // The check runs before params is read, so with no network even a null map gives only the
        // "0x000" failure, delivered on the caller's thread before the method returns.
        if (PrefUtils.getNetState(MyApplicationLike.getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            // Builds "api?k1=v1&k2=v2&" and then drops the last character, so {a=1, b=2} becomes
            // "api?a=1&b=2". Values are URL-encoded.
            String url = api + "?";
            for (String key : params.keySet()) {
                url = url + key + "=" + Uri.encode(params.get(key)) + "&";
            }
            url = url.substring(0, url.length() - 1);
            // The cache key is built from the full URL, query included, so each set of parameters
            // is cached separately.
            OkGo.put(url).cacheKey(url + "api").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mListener.onFailuer(e.getMessage());
                        }
                    });
        }
    }

    //Get实现（OkGo请求的url跟上参数）
    public static void methodGet(final String api, final Map<String, String> params,
                                 final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike.getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            // Builds only the query part, with values appended as given. Empty params leave "?",
            // and the substring removes it, so the request goes to api alone. {id=5} gives
            // "?id=5&", which is trimmed to "?id=5".
            String url = "?";
            for (String key : params.keySet()) {
                url = url + key + "=" + params.get(key) + "&";
            }
            url = url.substring(0, url.length() - 1);
            // The cache key is api plus "api", without the query, so every GET to the same api
            // shares one cache entry whatever the parameters are.
            OkGo.get(api + url).headers("x-access-token",GlobalVariable.getUserInfo().getToken())
                    .cacheKey(api + "api")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                            Log.d(TAG, "onSuccess: " + s);
                        }

                        // Overridden with an empty body, so the listener's upProgress is never
                        // called for GET.
                        @Override
                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            mListener.onFailuer(e.getMessage());
                        }
                    });
        }
    }

    //Post方式一：参数以Json形式提交
    public static void methodPost(String api, final Map<String, String> params, final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike
                .getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            // params must not be null, because it is read both to build the JSON object and in the
            // loop below.
            PostRequest req = OkGo.post(api);
            JSONObject jsonObject = new JSONObject(params);

            // Each entry is added twice: once as a request parameter, and once inside the JSON
            // body that upJson sets below.
            for (String key : params.keySet())
                req.params(key, params.get(key));

            // The token is read from GlobalVariable when the request is built, so the user info
            // must already be set by then.
            req.headers("x-access-token",GlobalVariable.getUserInfo().getToken())
                    .headers("Content-Type", "application/json;charset=utf-8")
                    .upJson(jsonObject.toString())
                    .cacheKey(api + "api")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            mListener.onFailuer(e.getMessage());
                        }
                    });
        }
    }


    public static void methodPostMutil(String api, final Map<String, String> otherParams, String fileParam,final String fileUrl, final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike
                .getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            // otherParams may be null. fileParam names the single file part, and fileUrl is the
            // path wrapped in a File without checking that the file exists.
            PostRequest req = OkGo.post(api);
            if (otherParams != null)
                for (String key : otherParams.keySet())
                    req.params(key, otherParams.get(key));
            req.params(fileParam, new File(fileUrl));
            // isMultipart(true) forces a multipart body, so the text fields and the file go out as
            // separate parts.
            req.isMultipart(true).cacheKey(api + "api").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                        }
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                        }
                        @Override
                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            super.upProgress(currentSize, totalSize, progress, networkSpeed);
                            // Byte counts and speed are passed through unchanged, so callers can
                            // drive a progress bar from them.
                            mListener.upProgress(currentSize, totalSize, progress, networkSpeed);
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            mListener.onFailuer(e.getMessage());
                        }
                    });
        }
    }

    /**
     * 上传多张图片
     */
    public static void methodPostFile(String api, final Map<String, String> files, final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike
                .getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            PostRequest req = OkGo.post(api);
            // Each key becomes a part name and each value a file path. A null or empty map still
            // sends a POST with no file parts.
            if (files != null && files.size() > 0) {
                for (String key : files.keySet())
                    req.params(key, new File(files.get(key)));
            }
            req.cacheKey(api + "api").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            mListener.onFailuer(e.getMessage());
                        }

                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                        }

                        @Override
                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            // Unlike methodPostMutil, the base upProgress is not called first;
                            // only the listener receives the values.
                            mListener.upProgress(currentSize, totalSize, progress, networkSpeed);
                        }
                    });
        }
    }

    //Post可以提交表单和文件
    public static void methodPostTabsAndFiles(String api, final Map<String, String> stringMap,
                                              final Map<String, String> fileMap, final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike
                .getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            PostRequest req = OkGo.post(api);
            // stringMap is read without a null check and must be non-null; fileMap may be null or
            // empty, in which case only the text fields are sent.
            for (String key : stringMap.keySet())
                req.params(key, stringMap.get(key));
            if (fileMap != null && fileMap.size() > 0)
                for (String key : fileMap.keySet())
                    req.params(key, new File(fileMap.get(key)));
            // This is the only upload method here that also sends the access token header.
            req.headers("x-access-token",GlobalVariable.getUserInfo().getToken())
                    .cacheKey(api + "api").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            mListener.onFailuer(e.getMessage());
                        }

                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                        }

                        @Override
                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            mListener.upProgress(currentSize, totalSize, progress, networkSpeed);
                        }
                    });
        }
    }

    public static void methodDeleted(final String api, final Map<String, String> params,
                                     final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike
                .getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            // Builds the URL in the same way as methodPut but does not encode the values. An empty
            // map leaves just api, and the full URL is logged before sending.
            String url = api + "?";
            for (String key : params.keySet()) {
                url = url + key + "=" + params.get(key) + "&";
            }
            url = url.substring(0, url.length() - 1);
            Log.d(TAG, "methodDeleted: " + url);
            OkGo.delete(url).cacheKey(url + "api").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).execute(
                    new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            mListener.onFailuer(e.getMessage());
                        }
                    });
        }
    }

    /**
     * 以Json数据形式上传
     */
    public static void methodPostJson(String api,String json,final OnOkGoCallBackListener mListener){
        if (PrefUtils.getNetState(MyApplicationLike
                .getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            // The json string is passed through as given and not parsed here. The request carries
            // no token header and reports no upload progress.
            OkGo.post(api)
                    .isMultipart(true)
                    .cacheKey(api + "api")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .upJson(json)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            mListener.onFailuer(e.getMessage());
                        }
                    });
        }
    }


    /**
     * 上传Json数据
     */
    public static void methodUpString(String api, String jsongString, final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike
                .getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            // The request is tagged with api, so OkGo can cancel pending uploads by that tag. The
            // cache key also comes from api alone, not from the body.
            OkGo.post(api).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .cacheKey(api + "api")
                    .tag(api).upJson(jsongString).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    mListener.onSuccess(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    mListener.onFailuer(e.getMessage());
                }
            });
        }
    }
}
