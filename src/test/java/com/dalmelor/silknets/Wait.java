package com.dalmelor.silknets;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the main looper run, its clock moving with the time slept, while background (Rx, OkHttp,
 * chat) threads work and post to it.
 */
public final class Wait {
    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Until the condition holds, at most 10 s. */
    public static void until(Condition condition) throws Exception {
        // The deadline uses the wall clock because idleFor moves only the looper's fake clock, not
        // real time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The looper runs before each check, so results already posted from background threads
            // are seen; the sleep then gives those threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            if (condition.holds()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** Gives background work a moment and runs what it posted to the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            // The sleep comes first so background threads get real time, then idleFor runs what
            // they posted; ten rounds give about 300 ms of each.
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.MILLISECONDS);
        }
    }

    private Wait() {
    }
}
