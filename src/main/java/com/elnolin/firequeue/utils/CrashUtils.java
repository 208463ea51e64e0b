/*
 * Singleton that installs itself as the default uncaught exception handler and remembers the
 * handler it replaces. On a crash it writes a text report to the crash folder, then passes the
 * same thread and throwable to the previous handler. init is idempotent through mInitialized and
 * must run before any crash, because uncaughtException uses the crashDir that init sets.
 */
package com.elnolin.firequeue.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃日志：未捕获的异常写入 缓存目录/crash/ 下的文件，再交给原来的处理器
 */
public class CrashUtils implements Thread.UncaughtExceptionHandler {

    private static final CrashUtils INSTANCE = new CrashUtils();

    private boolean mInitialized;
    private String crashDir;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashUtils() {
    }

    public static CrashUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 需先初始化 ContextUtils
     */
    public boolean init() {
        if (mInitialized) {
            return true;
        }
        Context context = ContextUtils.getContext();
        // The external cache folder is preferred; the internal cache is used when
        // getExternalCacheDir returns null, for example when external storage is not available.
        File baseDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        crashDir = baseDir.getPath() + File.separator + "crash" + File.separator;
        // The previous handler is kept so the platform's usual crash handling still runs after the
        // report is written.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        mInitialized = true;
        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The same timestamp names the file and heads the report. Two crashes in the same second
        // get the same file name, and FileWriter without append replaces the earlier report.
        String now = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date());
        File dir = new File(crashDir);
        // If the folder cannot be created, no report is written, but the crash still reaches the
        // previous handler.
        if (dir.exists() || dir.mkdirs()) {
            PrintWriter pw = null;
            try {
                pw = new PrintWriter(new FileWriter(new File(dir, "crash_" + now + ".txt")));
                Context context = ContextUtils.getContext();
                pw.println("Time: " + now);
                pw.println("App Version: " + AppUtils.getAppVersionName(context) + " (" + AppUtils.getAppVersionCode(context) + ")");
                pw.println("Device: " + Build.MANUFACTURER + " " + Build.MODEL);
                pw.println("Android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")");
                pw.println("Thread: " + thread.getName());
                throwable.printStackTrace(pw);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (pw != null) {
                    pw.close();
                }
            }
        }
        // mDefaultHandler is null when no handler was installed before init.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
