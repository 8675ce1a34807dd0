/*
 * Stand-in for the meeting SDK's us.zoom.androidlib.utils.ZmUIUtils (see us.zoom.sdk.ZoomSDK):
 * density-independent pixels to pixels on the context's display.
 */
package us.zoom.androidlib.utils;

import android.content.Context;

public final class ZmUIUtils {

    private ZmUIUtils() {
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
