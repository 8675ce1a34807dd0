/*
 * Stand-in for the meeting SDK's us.zoom.androidlib.utils.ZmStringUtils (see us.zoom.sdk.ZoomSDK).
 */
package us.zoom.androidlib.utils;

public final class ZmStringUtils {

    private ZmStringUtils() {
    }

    public static boolean isEmptyOrNull(String text) {
        return text == null || text.isEmpty();
    }
}
