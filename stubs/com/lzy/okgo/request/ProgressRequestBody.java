/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.request.ProgressRequestBody: wraps a request body and
 * reports the bytes written to the callback's upProgress on the main thread (at most every
 * 200 ms, and once at the end).
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.SystemClock;

import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final AbsCallback<?> callback;
    private final Handler delivery;

    ProgressRequestBody(RequestBody delegate, AbsCallback<?> callback, Handler delivery) {
        this.delegate = delegate;
        this.callback = callback;
        this.delivery = delivery;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        final long start = SystemClock.elapsedRealtime();
        Sink counting = new ForwardingSink(sink) {
            private long written;
            private long lastReport;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= 200 || written == total) {
                    lastReport = now;
                    final long current = written;
                    final float progress = total > 0 ? current * 1.0f / total : 0;
                    long elapsed = Math.max(now - start, 1);
                    final long speed = current * 1000 / elapsed;
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.upProgress(current, total, progress, speed);
                        }
                    });
                }
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        delegate.writeTo(buffered);
        buffered.flush();
    }
}
