/*
 * Closes streams in cleanup code without letting close throw.
 */
package com.galbetra.android.lib.util;

import java.io.Closeable;
import java.io.IOException;

public class DeviceFeatureUtils {

    /**
     * Closes the closeable, ignoring a null one and any IOException from close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed; a RuntimeException from close still propagates.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
