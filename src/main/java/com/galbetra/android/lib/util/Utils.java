/*
 * Holds the Application as process-wide static state: init stores it and hooks AppUtils' activity
 * tracker, and getApp hands it to helpers such as ToastUtils that take no Context.
 */
package com.galbetra.android.lib.util;

import android.app.Application;

public class Utils {

    private static Application app;

    /**
     * Called once by the Application's onCreate. Keeps the Application for the helpers that take
     * no Context, and starts tracking activities for AppUtils.getTopActivity.
     */
    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(AppUtils.ACTIVITY_TRACKER);
    }

    /**
     * Null until init has been called.
     */
    public static Application getApp() {
        return app;
    }
}
