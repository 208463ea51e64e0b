/*
 * Keeps a process-wide stack of activities so the app can finish them together or exit. One lazily
 * built instance is shared, and every stack operation is synchronized on it.
 */
package com.elnolin.firequeue.manager;

import android.app.Activity;
import android.content.Context;

import com.elnolin.firequeue.module.main.view.MainActivity;

import java.util.Stack;

/**
 * Activity栈管理：记录已创建的Activity，用于整体关闭和退出应用
 */
public class ActivityStackManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ActivityStackManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                // Checked again under the lock so two threads that both passed the first check
                // create only one instance.
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移除并结束指定的Activity
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed even if already finishing, so the stack drops its reference to it.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared only after the loop, since removing inside the for-each would throw
        // ConcurrentModificationException.
        activityStack.clear();
    }

    /**
     * 主界面是否还在堆栈中
     */
    public synchronized boolean isMainActivityExist() {
        for (Activity activity : activityStack) {
            if (activity instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        // Not synchronized itself; finishAllActivity takes the lock before the process is killed.
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
