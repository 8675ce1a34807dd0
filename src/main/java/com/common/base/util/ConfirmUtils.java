/*
 * Shows a one-time notice and remembers, per message text, that the user accepted it, so a caller
 * can gate a step on confirm returning true. Acceptance is stored in private shared preferences,
 * and the dialog's OK button is the only thing that writes it.
 */
package com.common.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.common.base.R;

/**
 * A notice the user accepts once, before a step that needs it (e.g. why the camera is used).
 */
public class ConfirmUtils {

    /**
     * Name of the preferences file that holds one boolean per accepted message.
     */
    private static final String PREFS = "confirmed_notices";

    /**
     * True once the user has accepted the message; until then the message is shown with an OK
     * button, and the step runs when it is asked for again.
     */
    public static boolean confirm(Activity activity, String message) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The message text itself is the key, so a changed wording asks again, while an accepted
        // message returns true with no dialog.
        if (prefs.getBoolean(message, false)) {
            return true;
        }
        // Only OK stores acceptance; Cancel or dismissing the dialog leaves the flag false, so the
        // notice shows on the next call.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok, (dialog, which) -> prefs.edit().putBoolean(message, true).apply())
                .show();
        // False while the dialog is up: the caller must not run the step now and must call confirm
        // again after OK.
        return false;
    }
}
