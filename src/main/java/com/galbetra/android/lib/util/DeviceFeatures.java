/*
 * Device checks: the manufacturer name from Build, and whether an installed app can handle an
 * image-capture intent.
 */
package com.galbetra.android.lib.util;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

public class DeviceFeatures {

    /**
     * Xiaomi devices, which ship MIUI.
     */
    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * True when a camera app can take the photo (ACTION_IMAGE_CAPTURE resolves); otherwise the
     * app's own camera page is used.
     */
    public static boolean useSystemCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Resolved against the PackageManager of the application from Utils.getApp; nothing is
        // launched.
        return captureIntent.resolveActivity(Utils.getApp().getPackageManager()) != null;
    }
}
