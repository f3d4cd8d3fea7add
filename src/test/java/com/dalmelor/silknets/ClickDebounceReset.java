package com.dalmelor.silknets;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Before each test, turns ButterKnife's click debouncing back on. Its static flag is switched back
 * only by a runnable posted to the main looper, which Robolectric drops when a test ends before
 * idling; left off, it would swallow every ButterKnife click of the tests that follow.
 */
public class ClickDebounceReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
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
