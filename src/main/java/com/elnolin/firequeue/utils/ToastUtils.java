/*
 * Shows short or long toasts from text or a string resource through the app context. The Safe
 * variants post the same call to a main-looper Handler, so it runs on the UI thread whatever
 * thread called it.
 */
package com.elnolin.firequeue.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司工具。show*Toast 在主线程调用；show*ToastSafe 可在任意线程调用，会切到主线程显示。
 */
public class ToastUtils {

    /**
     * Bound to the main looper at class load, so posted runnables run on the UI thread whichever
     * thread first touched the class.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShortToast(CharSequence text) {
        Toast.makeText(ContextUtils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(int resId) {
        // getText keeps any styling in the resource text rather than flattening it to a String.
        showShortToast(ContextUtils.getContext().getText(resId));
    }

    public static void showLongToast(CharSequence text) {
        Toast.makeText(ContextUtils.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(int resId) {
        showLongToast(ContextUtils.getContext().getText(resId));
    }

    public static void showShortToastSafe(final CharSequence text) {
        // The toast appears on a later pass of the main loop, after this method returns, even when
        // it is called from the main thread.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                showShortToast(text);
            }
        });
    }

    public static void showShortToastSafe(final int resId) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                showShortToast(resId);
            }
        });
    }

    public static void showLongToastSafe(final CharSequence text) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                showLongToast(text);
            }
        });
    }

    public static void showLongToastSafe(final int resId) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                showLongToast(resId);
            }
        });
    }
}
