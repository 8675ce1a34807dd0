/*
 * Measures elapsed milliseconds that can be paused, resumed and, given a preferences name, kept
 * across instances in SharedPreferences under timeKey. A total has three parts: the span since
 * startTime, the in-memory savedTime and the stored value. getDuration adds them without side
 * effects, while finishTiming adds them and then clears the store. Without a preferences name the
 * stored part always reads 0.
 */
package com.common.base.util.analyse;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Objects;

public class TimingUtil {
    public static final String draftCaseKey = "DRAFT_CASE_CLINICAL_NAME";
    private final String timeKey = "SP_KEY_TIME";
    private Context context;
    private String prefName;
    private long startTime;
    private boolean paused = false;
    private long savedTime;

    public TimingUtil(Context context) {
        this(context, null);
    }

    public TimingUtil(Context context, String prefName) {
        Objects.requireNonNull(context, "context not allow null");
        this.context = context;
        this.prefName = prefName;
        startTime = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * While paused, the clock is frozen at savedTime. For example, pause at 5 s, resume at 8 s,
     * and at 10 s this gives 2000 + 5000 = 7000.
     */
    private long currentElapsed() {
        return paused ? savedTime : Calendar.getInstance().getTimeInMillis() - startTime + savedTime;
    }

    /** Milliseconds so far, with the stored total; nothing is cleared. */
    public long getDuration() {
        return currentElapsed() + readSavedTime();
    }

    /**
     * Clears the whole preferences file, not only timeKey.
     */
    public void clearSavedTime() {
        if (prefName == null) return;
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
    }

    public long finishTiming() {
        long time = currentElapsed() + readSavedTime();
        clearSavedTime();
        return time;
    }

    public long readSavedTime() {
        if (prefName == null) return 0;
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preferences.getLong(timeKey, 0);
    }

    public void pauseTiming() {
        // Moves the stored total into savedTime and empties the preferences, so the clock freezes
        // at the full total.
        savedTime = finishTiming();
        paused = true;
    }

    public void resumeTiming() {
        startTime = Calendar.getInstance().getTimeInMillis();
        paused = false;
    }

    public void saveCurrentTime() {
        saveTime(currentElapsed() + readSavedTime());
        // Once the total is stored, savedTime is zeroed so it is not counted twice; saveTime also
        // restarts startTime.
        if (prefName != null) savedTime = 0;
    }

    public void saveTime(long saveTime) {
        if (prefName == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(timeKey, saveTime);
        editor.apply();
        startTime = Calendar.getInstance().getTimeInMillis();
    }
}
