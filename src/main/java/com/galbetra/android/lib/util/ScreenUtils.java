/*
 * Reads screen size, status bar and cutout facts from a Context or Activity, and rescales an
 * activity's DisplayMetrics so that a fixed design width or height in dp fills the screen. The
 * density helpers read pixel sizes from the application's metrics but write only the activity's
 * metrics. The application's density therefore stays the basis for the font scale and for later
 * calls.
 */
package com.galbetra.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status_bar_height dimension in px, 0 if the system defines none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Top of the window's visible frame in px, i.e. the space the status bar takes; before the
     * window is laid out (frame top still 0) the status bar height.
     */
    public static int getWindowTop(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top > 0 ? frame.top : getStatusBarHeight(activity);
    }

    /**
     * True when the display has a cutout (API 28+, once the window is attached); false before
     * Android 9.
     */
    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // getRootWindowInsets is null until the decor view is attached, and that case reads as no
        // cutout.
        return insets != null && insets.getDisplayCutout() != null;
    }

    /**
     * Large or extra-large screen layout.
     */
    public static boolean isTablet(Context context) {
        // screenLayout packs several fields into one int; the mask keeps only the size bits, whose
        // constants rise from small through normal and large to xlarge, so large and xlarge both
        // pass.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Scales the activity's density so that the screen width is designWidthDp dp.
     */
    public static void setDensityByWidth(Activity activity, int designWidthDp) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        // The float cast keeps fractions: a 1080 px wide screen with designWidthDp 360 gives
        // density 3.0, and with 375 it gives 2.88 rather than 2.
        setDensity(activity, appMetrics, appMetrics.widthPixels / (float) designWidthDp);
    }

    /**
     * Scales the activity's density so that the screen height is designHeightDp dp.
     */
    public static void setDensityByHeight(Activity activity, int designHeightDp) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        setDensity(activity, appMetrics, appMetrics.heightPixels / (float) designHeightDp);
    }

    /**
     * Sets density, densityDpi and scaledDensity of the activity's metrics; scaledDensity keeps the
     * user's font scale from the application's metrics.
     */
    private static void setDensity(Activity activity, DisplayMetrics appMetrics, float targetDensity) {
        // scaledDensity / density is the user's font scale. With app density 2.75, scaledDensity
        // 3.3 (scale 1.2) and target 3.0, the new scaledDensity is 3.6.
        float targetScaledDensity = targetDensity * (appMetrics.scaledDensity / appMetrics.density);
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = targetScaledDensity;
        // DENSITY_DEFAULT is 160, so a target of 3.0 gives 480 dpi, while 2.88 gives 460.8,
        // truncated to 460.
        activityMetrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
    }
}
