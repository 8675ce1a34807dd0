/*
 * Wraps android.util.Log behind one gate: every method logs only when AppConfig.DEBUG or showLog
 * is true. Both flags are read on each call, so flipping either takes effect at once. Most
 * overloads use the fixed tag LogUtils; the tag variants pass the caller's tag through.
 */
package com.galbetra.android.lib.util;

import android.util.Log;

import com.galbetra.android.lib.config.AppConfig;

public class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * Turns logging on in a release build (debug builds always log); HTTP logging follows it too.
     */
    public static boolean showLog = false;

    private static boolean enabled() {
        return AppConfig.DEBUG || showLog;
    }

    public static void log(String msg) {
        debug(TAG, msg);
    }

    public static void d(String msg) {
        debug(TAG, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled()) {
            // String.valueOf turns a null message into the text null, since Log rejects a null
            // message.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void verbose(String msg) {
        if (enabled()) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (enabled()) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled()) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * Logs the throwable with its stack trace.
     */
    public static void e(Throwable throwable) {
        if (enabled()) {
            // getMessage may be null, hence valueOf; the stack trace still comes from the
            // throwable.
            Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        }
    }
}
