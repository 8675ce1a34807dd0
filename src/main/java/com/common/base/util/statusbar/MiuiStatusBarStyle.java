/*
 * Switches status bar text to dark, or back, through a vendor window method found by reflection.
 * It returns false when the window is null or the vendor class, flag or method is missing. The
 * method's second argument acts as a mask: passing the flag as both value and mask sets it, while
 * 0 with the flag as mask clears only that bit.
 */
package com.common.base.util.statusbar;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MiuiStatusBarStyle implements StatusBarStyle {
    @Override
    public boolean setStatusBarLight(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object argument passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlagsMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    //黑色字体
                    setExtraFlagsMethod.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    setExtraFlagsMethod.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
