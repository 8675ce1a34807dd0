/*
 * Records named start times in a static map shared by the whole process and reports the
 * milliseconds elapsed since each one. markStart must run for a key before elapsedSince gives a
 * real value; until then it returns -1. Marking a key again overwrites its earlier time.
 */
package com.galbetra.android.lib.util;

import java.util.HashMap;

public class StartupTimer {
    private static HashMap<String, Long> timestamps = new HashMap<>();
    public static long pageStartTime = 0;

    public static final String HOT_START_KEY = "hot_start";
    public static final String COLD_START_KEY="cold_start";
    public static final String PAGE_KEY="page";

    /**
     * 标记时间点
     */
    public static void markStart(String key) {
        long time = System.currentTimeMillis();
        timestamps.put(key, time);
    }

    /**
     * Clears only the three predefined keys and pageStartTime; entries under any other key remain.
     */
    public static void reset() {
        remove(HOT_START_KEY);
        remove(PAGE_KEY);
        remove(COLD_START_KEY);
        pageStartTime = 0;
    }

    public static void remove(String key) {
        timestamps.remove(key);
    }

    /**
     * 取得标记点到现在的耗时，未标记时返回-1
     */
    public static long elapsedSince(String key) {
        long now = System.currentTimeMillis();
        Long prev = timestamps.get(key);
        if (prev == null) {
            return -1;
        }
        return now - prev;
    }
}
