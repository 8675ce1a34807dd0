/*
 * Offers two ways off the caller's thread: a shared cached thread pool for background work and a
 * Handler on the main looper for delayed work on the main thread. Both are static and last as long
 * as the process.
 */
package com.galbetra.android.lib.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on a background thread.
     */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }
}
