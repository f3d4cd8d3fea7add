/*
 * Stand-in for rx.internal.util.PlatformDependent of RxJava 1.1.0 (served), same members. The served class
 * loads android.os.Build$VERSION through the system class loader; on the JVM (Robolectric) that copy of
 * android.os.Build cannot initialise and the Error escapes its catch, so rx.schedulers.Schedulers never
 * initialises. This one catches any Throwable and then reports "not Android", as the served one means to.
 */
package rx.internal.util;

public final class PlatformDependent {

    public static final int ANDROID_API_VERSION_IS_NOT_ANDROID = 0;

    private static final int ANDROID_API_VERSION = resolveAndroidApiVersion();

    private static final boolean IS_ANDROID = ANDROID_API_VERSION != ANDROID_API_VERSION_IS_NOT_ANDROID;

    public static boolean isAndroid() {
        return IS_ANDROID;
    }

    public static int getAndroidApiVersion() {
        return ANDROID_API_VERSION;
    }

    private static int resolveAndroidApiVersion() {
        try {
            return (Integer) Class.forName("android.os.Build$VERSION", true, getSystemClassLoader()).getField("SDK_INT").get(null);
        } catch (Throwable e) {
            return ANDROID_API_VERSION_IS_NOT_ANDROID;
        }
    }

    static ClassLoader getSystemClassLoader() {
        return ClassLoader.getSystemClassLoader();
    }
}
