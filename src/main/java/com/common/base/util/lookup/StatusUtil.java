/*
 * Tests a status string against fixed values. TextUtils.equals is null-safe, so a null status
 * makes every check return false. The comparison is case-sensitive, so "open" does not match
 * "OPEN".
 */
package com.common.base.util.lookup;

import android.text.TextUtils;

/**
 * 状态识别
 */
public class StatusUtil {
    public static boolean isCanceled(String status) {
        return TextUtils.equals(status, "CANCELED");
    }

    public static boolean isOpen(String status) {
        return TextUtils.equals(status, "OPEN");
    }

    public static boolean isProcessing(String status) {
        return TextUtils.equals(status, "PROCESSING");
    }

    public static boolean isResolved(String status) {
        return TextUtils.equals(status, "RESOLVED");
    }
}
