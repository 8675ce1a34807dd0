/*
 * Keeps a list of live activities through lifecycle callbacks, reads the app's own version, checks
 * installed packages and foreground state, and opens the system apk installer. ACTIVITY_TRACKER
 * must be registered with the Application before getTopActivity can return anything. It moves each
 * created or resumed activity to the end of the list and drops it when destroyed. Version lookups
 * treat a missing own package as impossible and throw rather than return a default.
 */
package com.galbetra.android.lib.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class AppUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * Live activities, the most recently resumed last.
     */
    private static final LinkedList<Activity> activities = new LinkedList<>();

    /**
     * Registered by Utils.init.
     */
    static final Application.ActivityLifecycleCallbacks ACTIVITY_TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Created activities join the list at once, so an activity is tracked even before it
            // resumes.
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resuming an activity already in the list moves it to the end; e.g. returning to A
            // while B is still alive turns [A, B] into [B, A].
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // remove does nothing for an activity that is not in the list.
            activities.remove(activity);
        }
    };

    private static void moveToTop(Activity activity) {
        // Removing first keeps each activity in the list only once.
        activities.remove(activity);
        activities.addLast(activity);
    }

    /**
     * The most recently resumed activity that is not destroyed; null before Utils.init or when no
     * activity is alive.
     */
    public static Activity getTopActivity() {
        // peekLast returns null on an empty list rather than throwing.
        return activities.peekLast();
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 request only the basic package info, which holds both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when this app's process is the foreground process.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null; that counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName)) {
                // Only the process named like the package counts, and only the exact foreground
                // importance; e.g. a foreground-service importance gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 is enough here, since only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, WECHAT_PACKAGE);
    }

    /**
     * Opens the system installer for the apk file.
     */
    public static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context, such as the application, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // writeAble is false, so the installer gets read access only.
        IntentUtils.setIntentDataAndType(context, intent, APK_MIME_TYPE, apkFile, false);
        context.startActivity(intent);
    }
}
