/*
 * Every call fetches MMKV's default instance afresh, so MMKV.initialize must have run before any
 * of these methods.
 */
package com.galbetra.android.lib.util;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value settings, on MMKV's default instance.
 */
public class MmkvUtils {

    private static MMKV kv() {
        return MMKV.defaultMMKV();
    }

    public static String getString(String key) {
        // Null when the key is absent.
        return kv().decodeString(key);
    }

    public static String getString(String key, String defaultValue) {
        return kv().decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // encode writes at once; there is no commit or apply step.
        kv().encode(key, value);
    }

    public static int getInt(String key) {
        // An absent key reads as 0, so a stored 0 and no value look the same.
        return kv().decodeInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return kv().decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        kv().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        kv().encode(key, value);
    }

    public static void remove(String key) {
        // After removal, reads give the default value passed to the getter.
        kv().removeValueForKey(key);
    }
}
