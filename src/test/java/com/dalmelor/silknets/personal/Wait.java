package com.dalmelor.silknets.personal;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Lets the main looper run, its clock moving with the time slept, while background (Rx/OkHttp) threads work. */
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

    /** Gives background work a moment and runs what it posted to the main looper. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.MILLISECONDS);
        }
    }

    private Wait() {
    }
}
