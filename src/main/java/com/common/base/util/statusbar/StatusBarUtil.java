package com.common.base.util.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.galbetra.android.lib.util.DeviceFeatures;

/**
 * 状态栏相关
 */
public class StatusBarUtil {
    /**
     * 更改状态栏图标、文字预设的回收方法
     */
    public static boolean resetLightStatusBar(Activity activity) {
        return applyLightStatusBar(activity, false);
    }

    /**
     * 更改状态栏图标、文字颜色
     *
     * @param activity 当前Activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean applyLightStatusBar(Activity activity, boolean dark) {
        boolean result = false;
        // Below KitKat nothing is changed and false is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return result;
        }
        if (DeviceFeatures.isMiui()) {
            // This replaces every existing system UI flag: with the light flag alone when dark,
            // with none otherwise.
            // applyLightStatusBarOverlay keeps the existing flags instead.
            activity.getWindow().getDecorView().setSystemUiVisibility(dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
            result = new MiuiStatusBarStyle().setStatusBarLight(activity, dark);
        }
        // Non-MIUI devices go straight to DefaultStatusBarStyle. So do MIUI devices whose
        // reflection call returned false.
        if (!result) {
            result = new DefaultStatusBarStyle().setStatusBarLight(activity, dark);
        }
        return result;
    }

    /**
     * 在保留现有SystemUiVisibility标志的基础上更改状态栏图标、文字颜色
     */
    public static boolean applyLightStatusBarOverlay(Activity activity, boolean dark) {
        boolean result = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return result;
        }
        if (DeviceFeatures.isMiui()) {
            // The light flag is set or cleared in the current flags, so flags set earlier on the decor
            // view survive.
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            activity.getWindow().getDecorView().setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            result = new MiuiStatusBarStyle().setStatusBarLight(activity, dark);
        }
        if (!result) {
            result = new DefaultStatusBarStyle().setStatusBarLight(activity, dark);
        }
        return result;
    }

    /**
     * 更改状态栏图标、文字颜色
     *
     * @param activity 当前Activity
     * @return boolean 成功执行返回true
     */
    public static boolean enableLightStatusBar(Activity activity) {
        return applyLightStatusBar(activity, true);
    }


}
