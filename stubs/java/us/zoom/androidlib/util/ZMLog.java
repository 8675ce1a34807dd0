/*
 * Stand-in for the meeting SDK's us.zoom.androidlib.util.ZMLog (see us.zoom.sdk.ZoomSDK): its log,
 * on Android's, with the message formatted from its arguments when there are any.
 */
package us.zoom.androidlib.util;

import android.util.Log;

public final class ZMLog {

    private ZMLog() {
    }

    public static void i(String tag, String message, Object... args) {
        Log.i(tag, args.length == 0 ? message : String.format(message, args));
    }
}
