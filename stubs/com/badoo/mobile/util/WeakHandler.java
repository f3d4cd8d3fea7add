/*
 * Stand-in for com.badoo.mobile.util.WeakHandler (badoo android-weak-handler), which no registry
 * here serves. Like the library it wraps an android.os.Handler whose messages and runnables reach
 * the callback through weak references, while this WeakHandler keeps them alive; only the members
 * the app calls.
 */
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakHandler {
    private final Handler.Callback mCallback; // strong reference, held as long as this handler
    private final ExecHandler mExec;
    private final Map<Runnable, WeakRunnable> mRunnables = new HashMap<>();

    public WeakHandler() {
        mCallback = null;
        // On a thread without a Looper this stub falls back to the main looper, whereas the
        // library's no-argument constructor, built on Handler(), throws there.
        mExec = new ExecHandler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), null);
    }

    public WeakHandler(Handler.Callback callback) {
        mCallback = callback;
        mExec = new ExecHandler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(),
                new WeakReference<>(callback));
    }

    public final boolean post(Runnable r) {
        return mExec.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mExec.postDelayed(wrap(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        WeakRunnable w;
        synchronized (mRunnables) {
            w = mRunnables.remove(r);
        }
        if (w != null) mExec.removeCallbacks(w);
    }

    public final boolean sendEmptyMessage(int what) {
        return mExec.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mExec.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return mExec.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return mExec.sendMessageDelayed(msg, delayMillis);
    }

    public final void removeCallbacksAndMessages(Object token) {
        if (token == null) {
            synchronized (mRunnables) {
                mRunnables.clear();
            }
        }
        mExec.removeCallbacksAndMessages(token);
    }

    private WeakRunnable wrap(Runnable r) {
        if (r == null) throw new NullPointerException("Runnable can't be null");
        WeakRunnable w = new WeakRunnable(this, r);
        synchronized (mRunnables) {
            mRunnables.put(r, w);
        }
        return w;
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> mCallback;

        ExecHandler(Looper looper, WeakReference<Handler.Callback> callback) {
            super(looper);
            mCallback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mCallback == null) return;
            Handler.Callback callback = mCallback.get();
            if (callback != null) callback.handleMessage(msg);
        }
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<WeakHandler> mOwner;
        private final WeakReference<Runnable> mDelegate;

        WeakRunnable(WeakHandler owner, Runnable delegate) {
            mOwner = new WeakReference<>(owner);
            mDelegate = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            Runnable delegate = mDelegate.get();
            WeakHandler owner = mOwner.get();
            if (owner != null && delegate != null) {
                synchronized (owner.mRunnables) {
                    owner.mRunnables.remove(delegate);
                }
            }
            if (delegate != null) delegate.run();
        }
    }
}
