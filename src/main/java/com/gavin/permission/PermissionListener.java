/*
 * Callback contract for permission requests: the outcome callbacks, plus hooks for asking again
 * and for opening system settings.
 */
package com.gavin.permission;

import android.app.Activity;

public interface PermissionListener {

    /**
     * 再次请求——授权成功
     */
    void onGranted();

    /**
     * 再次请求——取消授权
     */
    void onCancel();

    /**
     * 再次发起授权
     */
    void request(Activity activity, PermissionListener listener, String... permissions);

    /**
     * 开始系统设置授权
     */
    void openSettings(Activity activity);
}
