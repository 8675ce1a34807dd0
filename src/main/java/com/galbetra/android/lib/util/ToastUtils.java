/*
 * Shows short toasts from any thread. Every overload ends in showToastWithIcon, which switches to
 * the application context and, when called off the main thread, posts the work to a main-looper
 * Handler. The Context-free overloads pass Utils.getApp(), so they depend on Utils.init having
 * run. The success and error variants pass a null icon, so they show as a plain toast.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.galbetra.android.lib.config.AppConfig;

public class ToastUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Uses the Application kept by Utils.init.
     */
    public static void showToast(String msg) {
        showToast(Utils.getApp(), msg);
    }

    public static void showToast(Context context, String msg) {
        showToastWithIcon(context, msg, null);
    }

    public static void showSuccessToast(Context context, String msg) {
        showToastWithIcon(context, msg, null);
    }

    /**
     * Uses the Application kept by Utils.init.
     */
    public static void showErrorToast(String msg) {
        showErrorToast(Utils.getApp(), msg);
    }

    public static void showErrorToast(Context context, String msg) {
        showToastWithIcon(context, msg, null);
    }

    /**
     * For messages about unexpected data, meant for developers: shown in debug builds only.
     */
    public static void showDataErrorToast(Context context, String msg) {
        if (AppConfig.DEBUG) {
            showErrorToast(context, msg);
        }
    }

    /**
     * A short toast with the icon above the text (no icon when null). Shown on the main thread
     * with the application context, so it may be called from any thread and outlives the page.
     */
    public static void showToastWithIcon(Context context, String msg, Drawable icon) {
        // Only the application context is captured by the lambda, so a posted toast keeps no
        // calling Activity alive.
        Context appContext = context.getApplicationContext();
        Runnable show = () -> {
            Toast toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
            if (icon != null) {
                TextView messageView = toast.getView().findViewById(android.R.id.message);
                // The icon takes the top slot of the compound drawables, which places it above the
                // message text.
                messageView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
            toast.show();
        };
        // Comparing loopers tells whether the caller is on the main thread: there the toast is
        // built and shown at once, and elsewhere the same work is queued to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN_HANDLER.post(show);
        }
    }
}
