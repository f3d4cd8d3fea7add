package com.dalmelor.silknets.jlkf;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/** Lets the main looper run while OkHttp threads work, until a condition holds (at most 10 s). */
public final class Wait {
    public interface Condition {
        boolean holds() throws Exception;
    }

    public static void until(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    private Wait() {
    }
}
