/*
 * Stand-in for master.flame.danmaku.ui.widget.DanmakuView (Bilibili DanmakuFlameMaster), which no
 * registry here serves. Like the library's view it keeps the danmakus it is given (the parser's and
 * each one added) on its own clock, which runs from start() and stands still while paused, and
 * draws each through the context's cache stuffer once its time comes: right-to-left ones fly
 * across in 3.8 s (divided by the speed factor), top ones stay that long, each on the first free
 * line, and one for which no line is free under the context's line limit is dropped. Only the
 * members the app calls.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanmakuView extends View {
    private static final long DURATION = 3800;

    private DrawHandler.Callback mCallback;
    private DanmakuContext mContext;
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private final List<BaseDanmaku> mWaiting = new ArrayList<>();
    private final List<BaseDanmaku> mOnScreen = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> mLines = new HashMap<>();
    private final TextPaint mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mDanmakuVisible = true;
    private boolean mDrawingCache;
    private long mBaseUptime;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    public void prepare(final BaseDanmakuParser parser, DanmakuContext config) {
        mContext = config;
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (mWaiting) {
                    mWaiting.addAll(parser.getDanmakus().getItems());
                }
                mPrepared = true;
                if (mCallback != null) {
                    mCallback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    /**
     * This only stores the flag, because drawing here never uses a cache, unlike the library.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
        mDrawingCache = enable;
    }

    public void start() {
        mStarted = true;
        mPaused = false;
        mBaseUptime = SystemClock.uptimeMillis();
        mTimer.currMillisecond = 0;
        scheduleFrame();
    }

    public long getCurrentTime() {
        if (mStarted && !mPaused) {
            mTimer.currMillisecond = SystemClock.uptimeMillis() - mBaseUptime;
        }
        return mTimer.currMillisecond;
    }

    public void addDanmaku(BaseDanmaku item) {
        synchronized (mWaiting) {
            mWaiting.add(item);
        }
        scheduleFrame();
    }

    public void show() {
        mDanmakuVisible = true;
        scheduleFrame();
    }

    public void hide() {
        mDanmakuVisible = false;
        invalidate();
    }

    public void pause() {
        if (mStarted && !mPaused) {
            getCurrentTime();
            mPaused = true;
            removeCallbacks(mFrame);
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void resume() {
        if (mStarted && mPaused) {
            mPaused = false;
            mBaseUptime = SystemClock.uptimeMillis() - mTimer.currMillisecond;
            scheduleFrame();
        }
    }

    public void release() {
        mStarted = false;
        mPrepared = false;
        removeCallbacks(mFrame);
        BaseCacheStuffer.Proxy proxy = mContext == null ? null : mContext.cacheStuffer.getProxy();
        synchronized (mWaiting) {
            if (proxy != null) {
                for (BaseDanmaku danmaku : mOnScreen) {
                    proxy.releaseResource(danmaku);
                }
            }
            mWaiting.clear();
            mOnScreen.clear();
            mLines.clear();
        }
    }

    /**
     * Frames come from the view's own posts every 16 ms on the UI thread, not from a separate
     * drawing thread as in the library.
     */
    private void scheduleFrame() {
        if (mStarted && !mPaused && mDanmakuVisible) {
            removeCallbacks(mFrame);
            postDelayed(mFrame, 16);
        }
    }

    private long duration() {
        return (long) (DURATION / (mContext.scrollSpeedFactor > 0 ? mContext.scrollSpeedFactor : 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mStarted || mContext == null) {
            return;
        }
        long now = getCurrentTime();
        if (mCallback != null) {
            mCallback.updateTimer(mTimer);
        }
        // The context's danmaku style and duplicate merging are never applied here, unlike the
        // library.
        BaseCacheStuffer stuffer = mContext.cacheStuffer;
        synchronized (mWaiting) {
            // Danmakus whose time has come get a line, or are dropped when none is free.
            for (Iterator<BaseDanmaku> it = mWaiting.iterator(); it.hasNext(); ) {
                BaseDanmaku danmaku = it.next();
                if (danmaku.getTime() > now) {
                    continue;
                }
                it.remove();
                if (now - danmaku.getTime() > duration()) {
                    continue;
                }
                paintFor(danmaku);
                stuffer.measure(danmaku, mPaint, false);
                int line = freeLine(danmaku, now);
                if (line < 0) {
                    continue;
                }
                if (stuffer.getProxy() != null) {
                    stuffer.getProxy().prepareDrawing(danmaku, false);
                }
                mLines.put(danmaku, line);
                mOnScreen.add(danmaku);
                if (mCallback != null) {
                    mCallback.danmakuShown(danmaku);
                }
            }
            for (Iterator<BaseDanmaku> it = mOnScreen.iterator(); it.hasNext(); ) {
                BaseDanmaku danmaku = it.next();
                float progress = (now - danmaku.getTime()) / (float) duration();
                if (progress > 1) {
                    it.remove();
                    mLines.remove(danmaku);
                    if (stuffer.getProxy() != null) {
                        stuffer.getProxy().releaseResource(danmaku);
                    }
                    continue;
                }
                if (!mDanmakuVisible) {
                    continue;
                }
                float left = danmaku.getType() == BaseDanmaku.TYPE_SCROLL_RL
                        ? getWidth() - progress * (getWidth() + danmaku.paintWidth)
                        : (getWidth() - danmaku.paintWidth) / 2;
                float top = mLines.get(danmaku) * danmaku.paintHeight;
                paintFor(danmaku);
                stuffer.drawDanmaku(danmaku, canvas, left, top, mPaint);
            }
            if (mOnScreen.isEmpty() && mWaiting.isEmpty()) {
                if (mCallback != null) {
                    mCallback.drawingFinished();
                }
                return;
            }
        }
        scheduleFrame();
    }

    private void paintFor(BaseDanmaku danmaku) {
        mPaint.setTextSize((danmaku.textSize > 0 ? danmaku.textSize : 25) * mContext.scaleTextSize);
        mPaint.setColor(danmaku.textColor);
    }

    /** The first line this danmaku may take, or -1. */
    private int freeLine(BaseDanmaku danmaku, long now) {
        Integer max = mContext.maximumLines.get(danmaku.getType());
        int maxLines = max != null && max > 0 ? max
                : (int) Math.max(1, getHeight() / Math.max(1, danmaku.paintHeight));
        Boolean prevent = mContext.overlappingPrevented.get(danmaku.getType());
        for (int line = 0; line < maxLines; line++) {
            boolean free = true;
            for (BaseDanmaku other : mOnScreen) {
                if (other.getType() != danmaku.getType() || mLines.get(other) != line) {
                    continue;
                }
                if (danmaku.getType() != BaseDanmaku.TYPE_SCROLL_RL) {
                    free = false;
                    break;
                }
                // A scrolling danmaku's line is free once the one before has fully come in.
                float progress = (now - other.getTime()) / (float) duration();
                float otherRight = getWidth() - progress * (getWidth() + other.paintWidth) + other.paintWidth;
                if (otherRight > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return line;
            }
        }
        return prevent != null && !prevent ? 0 : -1;
    }
}
