/*
 * Uploads local images to Qiniu storage through a one-shot Builder. buildAndUpload first asks the
 * backend for an upload token and an address prefix, using the logged-in user's token; upload then
 * decodes each image, sends it through a Qiniu UploadManager and collects the returned addresses
 * by position. Listener calls made after the token request are posted to the main thread, while
 * onPreUpload, and onSuccess for an empty list, run on the calling thread. Once one upload fails,
 * a shared flag makes later completions do nothing.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.okhttp.Request;
import com.dalmelor.silknets.common.interfaces.WhenAsyncFinishedCallBack;
import com.dalmelor.silknets.common.msg.ResponseMsg;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 把本地图片上传到七牛: 先取上传token和uploadOrigin, 再逐张上传(压到不超过800x800的PNG),
 * 全部成功后按原顺序回调图片地址(uploadOrigin + 返回的name)
 */
public class UpLoad2QiniuUtils {

    private static final String TAG = "UpLoad2QiniuUtils";

    /**
     * onPreUpload fires before anything starts, onUpload fires with each image's address as it
     * completes, onSuccess receives all addresses in input order, and onError receives a message.
     */
    public interface FullListener {
        void onPreUpload();

        void onUpload(String qiniuUrl);

        void onSuccess(ArrayList<String> urlList);

        void onError(String errorStr);
    }

    public static class Builder {

        private final Context mContext;
        /**
         * A main-looper handler through which upload and error results reach the listener.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private FullListener mListener;
        private List<String> mImages = new ArrayList<String>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setListener(FullListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setImage(List<String> images) {
            // The list is copied so that later changes by the caller do not alter this run, and
            // null becomes an empty list.
            mImages = images == null ? new ArrayList<String>() : new ArrayList<String>(images);
            return this;
        }

        public void buildAndUpload() {
            if (mListener != null) {
                mListener.onPreUpload();
            }
            // With no images nothing is requested, and onSuccess receives an empty list straight
            // away.
            if (mImages.isEmpty()) {
                if (mListener != null) {
                    mListener.onSuccess(new ArrayList<String>());
                }
                return;
            }
            // Without a user, OkHttpUtils sends the token header as the text "null".
            String token = GlobalVariable.getUserInfo() == null ? null : GlobalVariable.getUserInfo().token;
            OkHttpUtils.sendAsyncGetWithToken(ServerAddr.SEVEN_COW_TOKEN, null, token, new WhenAsyncFinishedCallBack() {
                @Override
                public void onSucced(String response) {
                    try {
                        // OkHttpUtils delivers this on the main thread, so upload, including
                        // bitmap decoding, also runs there; the token and the prefix sit inside
                        // the response's data object, and a parse failure is reported as an error.
                        String data = JSONUtils.getString(response, "data");
                        upload(JSONUtils.getString(data, "uploadToken"), JSONUtils.getString(data, "uploadOrigin"));
                    } catch (JSONException e) {
                        error("获取上传token失败");
                    }
                }

                @Override
                public void onFailed(Request request, IOException e, ResponseMsg response) {
                    error("获取上传token失败");
                }
            });
        }

        private void upload(String uploadToken, final String uploadOrigin) {
            // There is one slot per image, filled by index, so the results follow the input order
            // even when uploads finish out of order.
            final String[] urls = new String[mImages.size()];
            // One-element arrays let the anonymous handlers change shared counters, which plain
            // captured locals cannot do.
            final int[] done = {0};
            final boolean[] failed = {false};
            UploadManager uploadManager = new UploadManager();
            Random random = new Random();
            for (int i = 0; i < mImages.size(); i++) {
                final int index = i;
                // The key is the current time in milliseconds, then a number from 1000 to 9998
                // (nextInt(8999) gives 0 to 8998), then ".png".
                String key = System.currentTimeMillis() + "" + (random.nextInt(8999) + 1000) + ".png";
                // Each image is decoded scaled down to fit within 800 by 800; a null result stops
                // the loop, so no later images are sent.
                Bitmap bitmap = BitmapUtils.getSmallBitmapByPath(mImages.get(i), 800, 800);
                if (bitmap == null) {
                    error("图片读取失败");
                    return;
                }
                uploadManager.put(PhotoUtils.getInstance().Bitmap2Bytes(bitmap), key, uploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (failed[0]) {
                            return;
                        }
                        // The address comes from the name field of the storage response, not from
                        // the key that was sent.
                        String name = res == null ? null : res.optString("name", null);
                        if (!info.isOK() || name == null) {
                            failed[0] = true;
                            error("图片上传失败");
                            return;
                        }
                        // Each address is uploadOrigin followed directly by the returned name,
                        // with no separator added.
                        final String url = uploadOrigin + name;
                        urls[index] = url;
                        done[0]++;
                        // all is computed before posting, so only the completion that brings done
                        // up to the image count triggers onSuccess; with 3 images that is the
                        // third completion, whichever image it belongs to.
                        final boolean all = done[0] == urls.length;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener == null) {
                                    return;
                                }
                                mListener.onUpload(url);
                                if (all) {
                                    ArrayList<String> list = new ArrayList<String>();
                                    for (String item : urls) {
                                        list.add(item);
                                    }
                                    mListener.onSuccess(list);
                                }
                            }
                        });
                    }
                }, null);
            }
        }

        /**
         * Logs the message and posts onError to the main thread.
         */
        private void error(final String message) {
            LogUtils.e(TAG, message);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onError(message);
                    }
                }
            });
        }
    }
}
