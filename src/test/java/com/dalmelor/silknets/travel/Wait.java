package com.dalmelor.silknets.travel;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Lets the main looper run (and its clock advance) while background (Rx/OkHttp/thread) work goes on, until a condition holds. */
final class Wait {
    interface Condition {
        boolean holds() throws Exception;
    }

    static void until(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // advances the looper's clock too, so messages posted with a delay come due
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
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Wait() {
    }
}
