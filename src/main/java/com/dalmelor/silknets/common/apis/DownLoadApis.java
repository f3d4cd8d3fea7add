package com.dalmelor.silknets.common.apis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 下载新版本安装包,下载中回调进度(0-100), 完成后打开安装界面
 */
public class DownLoadApis {

    private static final String TAG = "DownLoadApis";

    public interface DownLoadListener {
        void onDownLoading(int progress);
    }

    /**
     * @param fileSize 安装包大小(字节), 返回头里没有长度时用它算进度
     */
    public void downloadApk(final Activity activity, String url, final String version, final long fileSize,
                            final DownLoadListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e(TAG, "download failed: " + e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    LogUtils.e(TAG, "download failed: " + response.code());
                    return;
                }
                long total = response.body().contentLength() > 0 ? response.body().contentLength() : fileSize;
                final File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                        "silknets_" + version + ".apk");
                InputStream in = response.body().byteStream();
                FileOutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                long read = 0;
                int lastProgress = -1;
                int len;
                try {
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        read += len;
                        final int progress = total > 0 ? (int) Math.min(99, read * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            postProgress(handler, listener, progress);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                postProgress(handler, listener, 100);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.e(TAG, "install: " + e);
                        }
                    }
                });
            }
        });
    }

    private static void postProgress(Handler handler, final DownLoadListener listener, final int progress) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownLoading(progress);
            }
        });
    }
}
