package com.dalmelor.silknets.im;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Lets the main looper run while background (chat, OkHttp) work posts to it, until a condition holds. */
final class Wait {
    interface Condition {
        boolean holds();
    }

    static void until(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            if (condition.holds()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    private Wait() {
    }
}
