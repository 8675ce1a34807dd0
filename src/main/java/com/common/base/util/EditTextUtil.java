/*
 * Prepares an EditText for immediate typing in one static call; the class only has static members
 * and cannot be instantiated.
 */
package com.common.base.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Makes a field ready for typing: focused, cursor at the end of its text, keyboard shown.
 */
public class EditTextUtil {

    private EditTextUtil() {
    }

    public static void setupEditText(EditText editText, Context context) {
        // Focusable in touch mode as well, since on a touch screen requestFocus would otherwise
        // not take.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The selection goes after the last character, e.g. text "abc" puts the cursor at 3.
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the input method service is unavailable, the field is still focused but no keyboard
        // is requested.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
