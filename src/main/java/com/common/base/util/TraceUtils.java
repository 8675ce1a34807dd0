/*
 * Wraps android.os.Trace section calls behind an API 18 check. Each beginTrace should be matched
 * by an endTrace on the same thread.
 */
package com.common.base.util;

import android.os.Build;
import android.os.Trace;

public class TraceUtils {
    public static void beginTrace(String sectionName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endTrace() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }
}
