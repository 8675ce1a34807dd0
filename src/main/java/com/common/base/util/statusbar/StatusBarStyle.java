package com.common.base.util.statusbar;

import android.app.Activity;

/**
 * 状态栏相关
 */
public interface StatusBarStyle {
    /**
     * 更改状态栏图标、文字颜色的方案
     */
    boolean setStatusBarLight(Activity activity, boolean dark);
}
