/*
 * Limits hot-patch queries to 100 per calendar day. It keeps a counter in SharedPreferences under
 * a key for today's date. checkAndLoadPatch asks SophixManager for a new patch only while the
 * count is below the limit, then adds one to the count. Keys from earlier days are cleared on the
 * first recorded query of a new day.
 */
package com.lorvario.meeting.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.common.base.app.AppPreferences;
import com.taobao.sophix.SophixManager;

import java.util.Calendar;

public class PatchQueryLimiter {
    /**
     * Created on first use by getInstance; the constructor sets no state.
     */
    private static PatchQueryLimiter instance;
    private Application application;
    private final String prefsName = "alisophix_count";
    private final int dailyLimit = 100;

    public PatchQueryLimiter() {
    }

    private void recordQuery() {
        String key = todayKey();
        SharedPreferences prefs = getPrefs();

        int count = prefs.getInt(key, 0);

        // first query of the day: drop counters of previous days
        if (count == 0) {
            // commit finishes the clear before the new count is written, so the clear cannot erase
            // today's count.
            prefs.edit().clear().commit();
        }

        prefs.edit().putInt(key, count + 1).apply();
    }

    public static PatchQueryLimiter getInstance() {
        if (instance == null)
            instance = new PatchQueryLimiter();
        return instance;
    }

    private SharedPreferences getPrefs() {
        return AppPreferences.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private boolean underLimit() {
        String key = todayKey();
        int q = getPrefs().getInt(key, 0);
        // For example, a count of 99 still allows a query, and a count of 100 refuses it until the
        // date key changes.
        return q < dailyLimit;
    }

    private String todayKey() {
        Calendar cal = Calendar.getInstance();
        // One is added because Calendar months start at 0; parts are not zero-padded, so each date
        // gives one key.
        return cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH);
    }

    public boolean canQuery() {
        return underLimit();
    }

    public void checkAndLoadPatch() {
        if (canQuery()) {
            SophixManager.getInstance().queryAndLoadNewPatch();
            // Counted after the request is made, whatever the query returns.
            recordQuery();
        }
    }
}
