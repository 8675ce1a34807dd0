/*
 * Stand-in for the meeting SDK's us.zoom.androidlib.utils.ZmKeyboardUtils (see us.zoom.sdk.ZoomSDK).
 */
package us.zoom.androidlib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ZmKeyboardUtils {

    private ZmKeyboardUtils() {
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void closeSoftKeyboard(Context context, View view) {
        InputMethodManager input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null && view != null) {
            input.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
