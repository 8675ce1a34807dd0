/*
 * Ids are random version-4 UUIDs, 36 characters with hyphens.
 */
package com.galbetra.android.lib.util;

import java.util.UUID;

public class DeviceIdUtils {

    /**
     * A new random id; callers keep it themselves.
     */
    public static String createDeviceId() {
        return UUID.randomUUID().toString();
    }
}
