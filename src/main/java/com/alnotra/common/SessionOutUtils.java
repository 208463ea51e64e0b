/*
 * Stores one static Runnable so that reRun can replay it later; run simply executes whatever it is
 * given.
 */
package com.alnotra.common;

public class SessionOutUtils {

    private static Runnable runnable;

    public static void setRunnable(Runnable runnable) {
        SessionOutUtils.runnable = runnable;
    }

    public static void run(Runnable r) {
        r.run();
    }

    /**
     * Does nothing until setRunnable has stored a task; a stored task runs again on every call.
     */
    public static void reRun() {
        if (runnable != null) {
            runnable.run();
        }
    }
}
