package com.dalmelor.silknets.jlkf.mine;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/** Lets the main looper run while OkHttp threads answer, until a condition holds (10 s at most). */
final class MineWait {
    interface Check {
        boolean holds();
    }

    static void waitFor(Check check) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.holds()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("not reached in 10 s");
    }

    private MineWait() {
    }
}
