/*
 * Stand-in for iFlytek's FlowerCollector (com.iflytek.sunflower, the SDK's usage statistics; vendor
 * SDK, not served): counts the events the app names, in memory for the process (no upload).
 */
package com.iflytek.sunflower;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FlowerCollector {

    private static final Map<String, Integer> counts = new HashMap<>();

    public static synchronized void onEvent(Context context, String eventId) {
        Integer count = counts.get(eventId);
        counts.put(eventId, count == null ? 1 : count + 1);
        Log.d("FlowerCollector", eventId + " x" + counts.get(eventId));
    }

}
