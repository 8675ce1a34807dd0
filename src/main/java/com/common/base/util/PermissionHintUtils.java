/*
 * Checks with the system, just before a capture, that the camera permission is held, and shows the
 * caller's hint as a toast when it is not.
 */
package com.common.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.galbetra.android.lib.util.ToastUtils;

/**
 * Checks, after a permission request reported success, that the camera permission the capture
 * needs is really held (some systems report a grant the app does not get). When it is not, the
 * hint says why the permission is needed.
 */
public class PermissionHintUtils {

    public static boolean check(Context context, String hint) {
        // Only CAMERA is checked, whatever permission the earlier request asked for.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // False follows the toast, so the caller should stop the capture.
        ToastUtils.showToast(context, hint);
        return false;
    }
}
