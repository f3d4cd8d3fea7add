package com.pelnovik.hezisdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception to the SDK's crash file, then hands it to the previous handler.
 */
public class CrashHandler2 implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler2 instance = new CrashHandler2();
    private Thread.UncaughtExceptionHandler previous;
    private Context context;

    private CrashHandler2() {
    }

    public static CrashHandler2 getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            PrintWriter writer = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "hzsdk_crash.log"), true));
            writer.println(System.currentTimeMillis() + " " + thread.getName());
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            Logger.log("HzSDK crash", "" + e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
