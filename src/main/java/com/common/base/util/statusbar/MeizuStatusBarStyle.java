/*
 * Switches status bar icons between dark and light through vendor-added members of
 * WindowManager.LayoutParams, reached by reflection. It sets or clears the flag bit in the vendor
 * flags field and then reapplies the attributes to the window. It returns true only when every
 * reflective step succeeds, and false when the window is null or the fields are missing.
 */
package com.common.base.util.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 魅族状态栏相关设置
 */
public class MeizuStatusBarStyle implements StatusBarStyle {
    @Override
    public boolean setStatusBarLight(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    // Clearing with the inverted mask keeps every other bit; e.g. flags 0b1010
                    // with bit 0b0010 become 0b1000.
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
