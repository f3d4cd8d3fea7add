package com.dalmelor.silknets;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Touch gestures that the list screens' tests share. */
public final class Gestures {
    /** Pulls a refresh layout up from near its bottom to near its top, as a user does for the next page. */
    public static void pullUp(View layout) {
        float x = layout.getWidth() / 2f, h = layout.getHeight();
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {h * 0.9f, h * 0.7f, h * 0.1f, h * 0.1f};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], x, ys[i], 0));
        }
    }
}
