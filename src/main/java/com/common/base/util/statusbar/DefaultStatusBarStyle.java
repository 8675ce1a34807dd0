/*
 * Switches the status bar between dark and light icons through the decor view's system UI flags,
 * and reports whether the switch could be made.
 */
package com.common.base.util.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Android's own light-status-bar flag (6.0 and later).
 */
public class DefaultStatusBarStyle implements StatusBarStyle {

    @Override
    public boolean setStatusBarLight(Activity activity, boolean dark) {
        // The light-status-bar flag exists from API 23; false tells the caller nothing was
        // changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // dark set to true adds the flag, which gives dark icons on a light bar; OR and AND-NOT
        // keep every other flag.
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
