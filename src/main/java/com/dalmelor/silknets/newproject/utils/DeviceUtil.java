package com.dalmelor.silknets.newproject.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Facts about the device that the web pages need for laying out above a navigation bar.
 */
public class DeviceUtil {

    /**
     * True on Huawei devices, by manufacturer name.
     */
    public static boolean isHUAWEI() {
        // Case-insensitive, so "HUAWEI" and "Huawei" both match. A null manufacturer gives false.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase("huawei");
    }

    /**
     * Whether the device shows an on-screen navigation bar: the system setting, overridden by the
     * qemu.hw.mainkeys property ("1" no bar, "0" bar).
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the framework lacks the resource, which leaves the answer
        // false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is hidden from the SDK, so it is reached by reflection. Any failure
            // keeps the resource's answer.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The receiver is ignored for the static get. An empty or other value leaves the
            // setting alone.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * Height of the navigation bar in pixels, 0 when the system names none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Reports the system dimension even when no bar is shown, so pair it with
        // checkDeviceHasNavigationBar.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
