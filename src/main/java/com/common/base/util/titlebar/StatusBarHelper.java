/*
 * Makes the status bar transparent with content laid out beneath it, then offers two ways to keep
 * a chosen view from being covered: letting it fit system windows, or adding the status bar height
 * to its top padding. Both overlay methods call setTransparentStatusBar first, and a null view
 * only gets that first step.
 */
package com.common.base.util.titlebar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galbetra.android.lib.util.ScreenUtils;

/**
 * Lets the content draw under a transparent status bar (5.0 and later).
 */
public class StatusBarHelper {

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status would draw its own scrim over the colour set below, so it is cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Layout fullscreen lets content go under the status bar and layout stable keeps the
        // insets steady; ORing with the current value keeps the existing flags.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * The status bar lies over the content; a given view is kept clear of it.
     */
    public static void setStatusBarOverlay(Activity activity, View view) {
        setTransparentStatusBar(activity);
        if (view != null) {
            // The view then takes the status bar inset as its padding.
            view.setFitsSystemWindows(true);
        }
    }

    /**
     * As setStatusBarOverlay, with the status bar height added to a given view's top padding.
     */
    public static void setStatusBarOverlayPadding(Activity activity, View view) {
        setTransparentStatusBar(activity);
        if (view != null) {
            // The height is added to the current padding on each call, so a second call doubles
            // the offset, e.g. 8 px padding and a 24 px bar give 32 px.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ScreenUtils.getStatusBarHeight(activity),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
