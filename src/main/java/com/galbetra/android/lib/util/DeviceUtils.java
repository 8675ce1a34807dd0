/*
 * Two device ids: the system's ANDROID_ID, and a random fallback kept in this class's own
 * preferences file.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

public class DeviceUtils {

    private static final String PREFS_NAME = "device_utils";
    private static final String KEY_FALLBACK_DEVICE_ID = "fallback_device_id";

    /**
     * The device's ANDROID_ID; may be null or empty, callers then use getFallbackDeviceId.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * An id generated on first use and kept in SharedPreferences, so it stays the same until the
     * app's data is cleared.
     */
    public static synchronized String getFallbackDeviceId() {
        // synchronized makes two first calls agree on one id; without it, both could read null and
        // store different ids.
        SharedPreferences prefs = Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String deviceId = prefs.getString(KEY_FALLBACK_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = DeviceIdUtils.createDeviceId();
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // id, so the next call in the process reads it back.
            prefs.edit().putString(KEY_FALLBACK_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
