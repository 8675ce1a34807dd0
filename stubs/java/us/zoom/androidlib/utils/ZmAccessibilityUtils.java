/*
 * Stand-in for the meeting SDK's us.zoom.androidlib.utils.ZmAccessibilityUtils (see
 * us.zoom.sdk.ZoomSDK): whether a screen reader is on, and announcing to it.
 */
package us.zoom.androidlib.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class ZmAccessibilityUtils {

    private ZmAccessibilityUtils() {
    }

    public static boolean isSpokenFeedbackEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled()
                && !manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty();
    }

    public static void announceForAccessibilityCompat(View view, CharSequence text) {
        if (view != null && text != null) {
            view.announceForAccessibility(text);
        }
    }
}
