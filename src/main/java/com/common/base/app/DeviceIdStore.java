/*
 * Persists one generated device ID in its own SharedPreferences file, opened through the
 * AppPreferences context, so AppPreferences.init must run first or getContext throws. getDeviceId
 * returns null until ensureDeviceId has stored an ID, and later ensureDeviceId calls keep the
 * first value.
 */
package com.common.base.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.galbetra.android.lib.util.DeviceIdUtils;

/**
 * 负责从 SharedPreferences 读写设备号的工具类。
 */
public class DeviceIdStore {

    private static final String PREFS_NAME = "SP_NAME_DEVICE_ID";
    private static final String KEY_DEVICE_ID = "SP_KEY_DEVICE_ID";

    /**
     * 获取存储的设备号
     * @return 设备号字符串，若不存在则返回 null
     */
    public static String getDeviceId() {
        SharedPreferences prefs = AppPreferences.getInstance().getContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(KEY_DEVICE_ID, null);
    }

    /**
     * 确保设备号已存储到 SP 中。若不存在，则自动生成并存入。
     */
    public static void ensureDeviceId() {
        SharedPreferences prefs = AppPreferences.getInstance().getContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String existingId = prefs.getString(KEY_DEVICE_ID, null);
        if (existingId != null) {
            return; // 已存在，无需操作
        }

        String newDeviceId = DeviceIdUtils.createDeviceId();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_DEVICE_ID, newDeviceId);
        // apply writes to disk in the background, but the preferences object already holds the new
        // ID, so an immediate getDeviceId returns it.
        editor.apply();
    }

}
