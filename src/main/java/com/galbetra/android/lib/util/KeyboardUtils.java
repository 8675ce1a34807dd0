/*
 * Shows and hides the soft keyboard through InputMethodManager. The Activity and Fragment variants
 * find a view whose window token identifies the window, then call hideKeyboard(View, Context).
 */
package com.galbetra.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class KeyboardUtils {

    /**
     * Hides the soft keyboard from the activity's window.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window's token.
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view, activity);
    }

    /**
     * Hides the soft keyboard from the fragment's window; nothing happens without a view.
     */
    public static void hideKeyboard(Fragment fragment) {
        View view = fragment.getView();
        // getView is null before onCreateView and after onDestroyView.
        if (view != null) {
            hideKeyboard(view, view.getContext());
        }
    }

    /**
     * Hides the soft keyboard from the window the view is in.
     */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the view and shows the soft keyboard for it.
     */
    public static void showSoftInput(View view, Context context) {
        // Focus comes first because showSoftInput acts only on the focused view; SHOW_IMPLICIT
        // marks the request as not made explicitly by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
