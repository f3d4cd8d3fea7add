/*
 * Stand-in for cn.finalteam.toolsfinal.CrashHandler (ToolsFinal, shipped with GalleryFinal), which
 * no registry here serves. Like the library it becomes the default uncaught-exception handler,
 * writes the crash with device details to a file under the app's files dir ("crash/"), and then
 * hands the exception on to the handler that was there before. Only the members the app calls.
 */
package cn.finalteam.toolsfinal;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            saveCrashInfo(ex);
        } catch (Throwable ignored) {
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) throws Exception {
        File dir = new File(mContext.getFilesDir(), "crash");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
        PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")));
        try {
            writer.println("MODEL=" + Build.MODEL);
            writer.println("SDK_INT=" + Build.VERSION.SDK_INT);
            writer.println("PACKAGE=" + mContext.getPackageName());
            writer.println();
            ex.printStackTrace(writer);
        } finally {
            writer.close();
        }
    }
}
