package com.dalmelor.silknets;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Before each test, puts back two pieces of JVM-wide state that a new app process would start with,
 * as the tests of one JVM share them:
 * - ButterKnife's click debouncing, on. Its static flag is switched back only by a runnable posted
 *   to the main looper, which Robolectric drops when a test ends before idling; left off, it would
 *   swallow every ButterKnife click of the tests that follow.
 * - The default uncaught-exception handler. Each test's application chains its crash handlers
 *   (Tinker, the promotion SDK) onto the one it finds; chained onto a former test's, they would call
 *   each other without end.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onSetupApplicationState() {
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener", true,
                    Thread.currentThread().getContextClassLoader()).getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
