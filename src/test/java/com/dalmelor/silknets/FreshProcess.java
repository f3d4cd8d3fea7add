package com.dalmelor.silknets;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Before each test, puts back the JVM-wide state that the tests of one JVM share and that a new app
 * process would start with:
 * - ButterKnife's click debouncing, on. Its static flag is switched back only by a runnable posted
 *   to the main looper, which Robolectric drops when a test ends before idling; left off, it would
 *   swallow every ButterKnife click of the tests that follow.
 * - The default uncaught-exception handler. Each test's application chains its crash handlers
 *   (Tinker, the promotion SDK) onto the one it finds; chained onto a former test's, they would call
 *   each other without end.
 * - The flux Dispatcher's stores, none. A store left registered by a former test's screen would take
 *   this test's actions, whose type numbers it reads as its own.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onSetupApplicationState() {
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Field stores = Class.forName("com.dalmelor.silknets.common.dispatcher.Dispatcher", true, loader)
                    .getDeclaredField("mStores");
            stores.setAccessible(true);
            ((List<?>) stores.get(null)).clear();
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener", true, loader)
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
