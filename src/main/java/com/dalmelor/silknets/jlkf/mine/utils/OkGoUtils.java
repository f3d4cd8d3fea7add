/*
 * Static wrappers over OkGo that send PUT, GET, POST, DELETE, multipart and JSON requests and
 * report back through OnOkGoCallBackListener. Each method first reads the network state from
 * PrefUtils; when it is 0, the method calls onFailuer("0x000") at once and sends nothing.
 * Otherwise it builds the request with an explicit cache key and
 * CacheMode.FIRST_CACHE_THEN_REQUEST, and forwards the body string to onSuccess. An error whose
 * text contains SocketTimeoutException is reported with the same "0x000" code as the offline case,
 * and any other error with the exception message. Some methods also add the stored user's token
 * header or forward upload progress.
 */
package com.dalmelor.silknets.jlkf.mine.utils;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.dalmelor.silknets.common.app.MyApplicationLike;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.other.utils.PrefUtils;
import com.dalmelor.silknets.jlkf.mine.listeners.OnOkGoCallBackListener;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Okgo网络框架封装
 */
public class OkGoUtils {
    private static final String TAG = "OkGoUtils";


    /**
     * No x-access-token header is sent here, unlike methodGet, and param must be non-null because
     * its keys are iterated.
     */
    public static void methodPut(String url, Map<String, String> param, final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike.getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            String spString = "";
            // Builds url?k1=v1&k2=v2 by appending k=v& for each entry in map iteration order and
            // then cutting the last character. Values are appended as given, without encoding, and
            // an empty map leaves just url once the trailing ? is cut.
            spString = spString + url + "?";
            for (String msg : param.keySet()) {
                spString = spString + msg + "=" + param.get(msg) + "&";
            }
            spString = spString.substring(0, spString.length() - 1);
            // The cache key is the full query URL plus api, so each distinct parameter set gets
            // its own cache entry.
            OkGo.put(spString)
                    .cacheKey(spString + "api")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // e.toString() starts with the exception's class name, which is why a
                            // text match on SocketTimeoutException picks out timeouts here.
                            if (e.toString().contains("SocketTimeoutException")) {
                                mListener.onFailuer("0x000");
                            } else {
                                mListener.onFailuer(e.getMessage());
                            }
                        }
                    });
        }
    }


    /**
     * Get请求
     *
     * @param url       请求地址
     * @param param     请求参数
     * @param mListener 监听
     */
    public static void methodGet(String url, Map<String, String> param, final OnOkGoCallBackListener mListener) {
        // param must be non-null, since its keys are iterated below.
        if (PrefUtils.getNetState(MyApplicationLike.getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            String spString = "";
            // Here the query string is built apart from the url: entries x=1 and y=2 give
            // ?x=1&y=2, and an empty map reduces the lone ? to an empty string.
            spString = spString + "?";
            for (String msg : param.keySet()) {
                spString = spString + msg + "=" + param.get(msg) + "&";
            }
            spString = spString.substring(0, spString.length() - 1);
            // The token header falls back to an empty string when no user is stored. The cache key
            // is url plus api without the query, so all GETs to one url share one cache entry
            // whatever their parameters.
            OkGo.get(url + spString)
                    .headers("x-access-token", GlobalVariable.getUserInfo() == null ? "" : GlobalVariable.getUserInfo().getToken())
                    .cacheKey(url + "api")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                            Log.d(TAG, "onSuccess: " + s);
                        }

                        @Override
                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            if (e.toString().contains("SocketTimeoutException")) {
                                mListener.onFailuer("0x000");
                            } else {
                                mListener.onFailuer(e.getMessage());
                            }
                        }
                    });
        }

    }

    /**
     * Post 请求
     *
     * @param url       地址
     * @param param     参数
     * @param mListener 监听
     */
    public static void methodPost(String url, Map<String, String> param, final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike.getInstance().getApplication(), 0) == 0) {
            mListener.onFailuer("0x000");

        } else {


            PostRequest postRequest = OkGo.post(url);
            // The map is used twice: each entry is added as a request param below, and the whole
            // map is serialized here into the JSON body sent by upJson.
            JSONObject jsonObject = new JSONObject(param);

            for (String msg : param.keySet()) {
                postRequest.params(msg, param.get(msg));
            }
            // Content-Type is set explicitly to JSON with utf-8, alongside the body supplied
            // through upJson.
            postRequest.headers("Content-Type", "application/json;charset=utf-8");
            postRequest.upJson(jsonObject.toString());
            // The token header falls back to an empty string without a stored user, and the cache
            // key is url plus api regardless of the body, so POSTs to one url share a cache entry.
            postRequest
                    .headers("x-access-token", GlobalVariable.getUserInfo() == null ? "" : GlobalVariable.getUserInfo().getToken())
                    .cacheKey(url + "api").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            if (e.toString().contains("SocketTimeoutException")) {
                                mListener.onFailuer("0x000");
                            } else {
                                mListener.onFailuer(e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Post 图片上传
     *
     * @param url       地址
     * @param param     参数(不填写则传null)
     * @param filePath  文件参数的键
     * @param path      文件路径
     * @param mListener 监听
     */
    public static void methodPostMutil(String url, Map<String, String> param, String filePath, String path, final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike.getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");

        } else {
            PostRequest postRequest = OkGo.post(url);
            // param may be null and is then skipped; the single file part is added under the key
            // named by filePath.
            if (param != null) {
                for (String msg : param.keySet()) {
                    postRequest.params(msg, param.get(msg));
                }
            }
            // new File(path) only wraps the path, and nothing here checks that the file exists
            // before the request is sent.
            postRequest.params(filePath, new File(path));
            // This upload carries no token header.
            postRequest
                    .cacheKey(url + "api").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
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
                            // Upload progress is forwarded to the listener, which the GET, PUT and
                            // DELETE wrappers do not do.
                            mListener.upProgress(currentSize, totalSize, progress, networkSpeed);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            if (e.toString().contains("SocketTimeoutException")) {
                                mListener.onFailuer("0x000");
                            } else {
                                mListener.onFailuer(e.getMessage());
                            }
                        }
                    });
        }
    }


    /***
     * 模拟网页请求
     * @param url  网络地址
     * @param param 文件参数  格式如：key：文件路径
     */
    public static void methodPostFile(String url, Map<String, String> param, final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike.getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");

        } else {
            PostRequest postRequest = OkGo.post(url);
            // Every map value is treated as a file path and sent as a file part under its key; a
            // null or empty map sends the request with no parts.
            if (param != null && param.size() > 0) {
                for (String msg : param.keySet()) {
                    postRequest.params(msg, new File(param.get(msg)));
                }
            }
            // Unlike methodPostMutil, this upload attaches the token header, or an empty one when
            // no user is stored.
            postRequest
                    .cacheKey(url + "api")
                    .headers("x-access-token", GlobalVariable.getUserInfo() == null ? "" : GlobalVariable.getUserInfo().getToken())
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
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

                            mListener.upProgress(currentSize, totalSize, progress, networkSpeed);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            if (e.toString().contains("SocketTimeoutException")) {
                                mListener.onFailuer("0x000");
                            } else {
                                mListener.onFailuer(e.getMessage());
                            }
                        }
                    });
        }
    }


    /***
     * 模拟网页请求
     * @param url  网络地址
     * @param param 参数  key--->value
     * @param fileMaps 文件参数  key--->文件路径
     */
    public static void methodPostTabsAndFiles(String url, Map<String, String> param, Map<String, String> fileMaps, final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike.getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");

        } else {
            PostRequest postRequest = OkGo.post(url);

            // param must be non-null here while fileMaps may be null or empty; plain fields are
            // added first, then one file part per path.
            for (String msg : param.keySet()) {
                postRequest.params(msg, param.get(msg));

            }
            if (fileMaps != null && fileMaps.size() > 0) {

                for (String msg : fileMaps.keySet()) {
                    postRequest.params(msg, new File(fileMaps.get(msg)));
                }
            }
            // No token header is attached to this request.
            postRequest
                    .cacheKey(url + "api")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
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
                            mListener.upProgress(currentSize, totalSize, progress, networkSpeed);

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            if (e.toString().contains("SocketTimeoutException")) {
                                mListener.onFailuer("0x000");
                            } else {
                                mListener.onFailuer(e.getMessage());
                            }
                        }
                    });
        }
    }

    public static void methodDeleted(String url, Map<String, String> param, final OnOkGoCallBackListener mListener) {
        if (PrefUtils.getNetState(MyApplicationLike.getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");

        } else {
            String spString = "";
            // The query string is built the same way as in methodPut, and the full URL is logged
            // before sending.
            spString = spString + url + "?";
            for (String msg : param.keySet()) {
                spString = spString + msg + "=" + param.get(msg) + "&";
            }
            spString = spString.substring(0, spString.length() - 1);
            Log.d(TAG, "methodDeleted: " + spString);
            // DELETE carries the token header and, like PUT, uses a cache key that includes the
            // query string.
            OkGo.delete(spString)
                    .headers("x-access-token", GlobalVariable.getUserInfo() == null ? "" : GlobalVariable.getUserInfo().getToken())
                    .cacheKey(spString + "api")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mListener.onSuccess(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            if (e.toString().contains("SocketTimeoutException")) {
                                mListener.onFailuer("0x000");
                            } else {
                                mListener.onFailuer(e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * json 上传
     *
     * @param url        地址
     * @param jsonString json内容
     * @param mListener
     */
    public static void methodPostJson(String url, String jsonString, final OnOkGoCallBackListener mListener) {

        if (PrefUtils.getNetState(MyApplicationLike.getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");

        } else {

            // The body is jsonString as given, with no token header or form params, and the cache
            // key is url plus api.
            PostRequest request = OkGo.post(url).cacheKey(url + "api").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).upJson(jsonString);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    mListener.onSuccess(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    if (e.toString().contains("SocketTimeoutException")) {
                        mListener.onFailuer("0x000");
                    } else {
                        mListener.onFailuer(e.getMessage());
                    }
                }
            });
        }

    }

    /**
     * json 上传
     *
     * @param url         地址
     * @param jsongString json内容
     * @param mListener
     */
    public static void methodUpString(String url, String jsongString, final OnOkGoCallBackListener mListener) {

        if (PrefUtils.getNetState(MyApplicationLike.getInstance().getApplication().getApplicationContext(), 0) == 0) {
            mListener.onFailuer("0x000");
        } else {
            // Works like methodPostJson, except that the request is also tagged with url, which
            // OkGo can use to find or cancel requests by tag.
            PostRequest postRequest = OkGo.post(url).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey(url + "api").tag(url)
                    .upJson(jsongString);

            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    mListener.onSuccess(s);

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    if (e.toString().contains("SocketTimeoutException")) {
                        mListener.onFailuer("0x000");
                    } else {
                        mListener.onFailuer(e.getMessage());
                    }
                }
            });

        }
    }
}
